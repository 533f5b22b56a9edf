/*
 * Checks the pages shown after a gate: InSuccessActivity listing the next trains for the entry,
 * and OutSuccessActivity, whose rating dialog sends a score to the backend. The test saves one
 * ride through RidingRecordDao marked in, opens the entry page, then adds the exit to the same
 * model, saves it marked out and opens the exit page. Both pages get their station from the intent
 * built by opened. The rating sent is read back from the backend's scores/<mobile> array.
 */
package com.app.shanghai.metro.ui.ticket.outsuccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.ui.ticket.insuccess.InSuccessActivity;
import com.app.shanghai.metro.ui.ticket.outsuccess.dialog.EvaluateDialog;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MetroBackend;

/** The pages after the gates: the entry page's next trains, and the exit page's trip rating sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensJobTest {
    private MetroBackend backend;
    /**
     * The application context is shared by ACache and RidingRecordDao.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs while the backend is still up, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    /** The intent the ride tab builds when a gate reports the entry or exit (OpenDoorSuccess). */
    private static Intent opened(String station, String id) {
        // The station name and id travel in a Bundle under PARCELABLE_EXTRA_KEY, under the keys
        // stName and stationId.
        Bundle args = new Bundle();
        args.putString("stName", station);
        args.putString("stationId", id);
        return new Intent().putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, args);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, checking the view
     * itself before its children; returns null when none matches.
     */
    private static View child(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = child(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theEntryPageShowsTheNextTrainsAndTheExitPageSendsATripRating() throws Exception {
        TravelRecordModel ride = new TravelRecordModel();
        ride.mobile = "13800138000";
        ride.inNumber = "010301";
        ride.inStationName = "Central Square 010301";
        // The same model is saved twice: first marked in with only the entry, later with the exit
        // added and marked out.
        ride.mark = RidingRecordDao.MARK_IN;
        RidingRecordDao.saveRidingRecord(context, ride);
        InSuccessActivity in = Robolectric.buildActivity(InSuccessActivity.class, opened("Central Square", "0103")).setup().get();
        // North Park is expected among the next trains the entry page shows for Central Square.
        assertTrue(JobTests.waitFor(in, "North Park"));

        ride.outNumber = "090601";
        ride.outStationName = "Xujiahui 090601";
        ride.mark = RidingRecordDao.MARK_OUT;
        RidingRecordDao.saveRidingRecord(context, ride);
        OutSuccessActivity out = Robolectric.buildActivity(OutSuccessActivity.class, opened("Xujiahui", "0906")).setup().get();
        // The award list must hold two items before rows are created by laying it out at 720 by
        // 400.
        assertTrue(JobTests.await(() -> out.recyAward.getAdapter().getItemCount() == 2));
        out.recyAward.measure(0, 0);
        out.recyAward.layout(0, 0, 720, 400);
        for (int i = 0; i < out.recyAward.getChildCount(); i++) {
            // Clicks each row showing Rate it, which opens the EvaluateDialog read back below.
            if (JobTests.shows(out.recyAward.getChildAt(i), "Rate it")) out.recyAward.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        EvaluateDialog dialog = (EvaluateDialog) ShadowDialog.getLatestDialog();
        ((BaseRatingBar) dialog.findViewById(R.id.simpleRatingBar)).setRating(5);
        View tags = dialog.findViewById(R.id.recyTab);
        // The tag list fills after a reply, so each poll lays it out again before searching for
        // the Quiet tag.
        assertTrue(JobTests.await(() -> {
            tags.measure(0, 0);
            tags.layout(0, 0, 720, 400);
            return child(tags, "Quiet") != null;
        }));
        ((CheckBox) child(tags, "Quiet")).setChecked(true);
        dialog.findViewById(R.id.tvKnow).performClick();
        assertTrue(JobTests.await(() -> backend.get("scores/13800138000") != null && ShadowToast.getTextOfLatestToast() != null));
        // The first stored score must carry rating 5, the checked tags as a JSON array string,
        // Xujiahui as the exit station and line number 09, the first two characters of the exit's
        // ids.
        JsonObject score = backend.get("scores/13800138000").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(5, score.get("score").getAsInt());
        assertEquals("[\"Quiet\"]", score.get("scoreMessage").getAsString());
        assertEquals("Xujiahui", score.get("outStation").getAsString());
        assertEquals("09", score.get("lineNo").getAsString());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }
}
