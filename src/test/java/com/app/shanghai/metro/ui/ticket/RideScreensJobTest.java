/*
 * Opens the ride screens (riding code, payment settings, entry and exit results, self-service
 * entry update) with a user signed in through ACache against a local MetroBackend. Each test
 * builds one activity directly, waits with JobTests.settle for the data it loads, and checks the
 * views that show it. shows() matches a TextView's whole text, and the entry and exit test saves
 * local ride records through RidingRecordDao before the screens read them.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.metro.JobTests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.ui.bom.BomActivity;
import com.app.shanghai.metro.ui.bom.inStation.InActivity;
import com.app.shanghai.metro.ui.payset.PaySetActivity;
import com.app.shanghai.metro.ui.ticket.insuccess.InSuccessActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.outsuccess.OutSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.MetroBackend;

/** The ride screens as the app starts them, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideScreensJobTest {

    private MetroBackend backend;
    /**
     * The application context, kept so that tearDown removes the token from the same ACache the
     * test wrote.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        ACache.get(context).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(context).remove("AUTHTOKEN");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; a partial match
     * does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void anUnverifiedUserOpeningTheRideCodeIsAskedForADocument() throws Exception {
        OpenRidingActivity screen = Robolectric.buildActivity(OpenRidingActivity.class).setup().get();
        // The wait needs both the document block shown and the type's tag set, because the tag is
        // read right after.
        JobTests.settle(() -> screen.layCeritType.getVisibility() == View.VISIBLE && screen.tvCeritTypeName.getTag() != null);
        assertEquals("IDENTITY_CARD", screen.tvCeritTypeName.getTag());
    }

    @Test
    public void paySettingsListTheUsersChannels() throws Exception {
        // A rider who opened riding with Alipay.
        ACache.get(context).put("AUTHTOKEN", backend.login("13900139000"));
        PaySetActivity screen = Robolectric.buildActivity(PaySetActivity.class).setup().get();
        JobTests.settle(() -> screen.recyPaySet.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand at 720 by 1280 so the RecyclerView creates row
        // views that shows() can search; without layout it has no children.
        screen.recyPaySet.measure(0, 0);
        screen.recyPaySet.layout(0, 0, 720, 1280);
        assertTrue(shows(screen.recyPaySet, "UnionPay"));
        assertEquals("Alipay", screen.tvPayStatus.getText().toString());
    }

    @Test
    public void entryAndExitScreensNameTheStation() throws Exception {
        TravelRecordModel ride = new TravelRecordModel();
        ride.mobile = "13800138000";
        ride.inNumber = "0112";
        ride.outNumber = "0209";
        // The same model is saved twice, first marked as an entry and then as an exit, so both
        // result screens find a record for this phone.
        ride.mark = RidingRecordDao.MARK_IN;
        RidingRecordDao.saveRidingRecord(context, ride);
        ride.mark = RidingRecordDao.MARK_OUT;
        RidingRecordDao.saveRidingRecord(context, ride);
        Bundle bundle = new Bundle();
        bundle.putString("stName", "People's Square");
        bundle.putString("stationId", "0112");
        // Both screens read the station from a Bundle placed under PARCELABLE_EXTRA_KEY, and they
        // get the same intent.
        Intent intent = new Intent().putExtra(NavigateManager.PARCELABLE_EXTRA_KEY, bundle);

        Activity in = Robolectric.buildActivity(InSuccessActivity.class, intent).setup().get();
        Activity out = Robolectric.buildActivity(OutSuccessActivity.class, intent).setup().get();
        // The condition is always false, so nothing ends the wait early and both screens get the
        // whole wait before their texts are read.
        JobTests.settle(() -> false);
        assertTrue(((TextView) in.findViewById(R.id.tvInStationName)).getText().toString().contains("People's Square"));
        assertTrue(((TextView) out.findViewById(R.id.tvOutName)).getText().toString().contains("People's Square"));
    }

    @Test
    public void theSelfServiceUpdateOfAMissedEntryGoesToTheEntryForm() {
        BomActivity screen = Robolectric.buildActivity(BomActivity.class).setup().get();
        // Tapping vOut opens a confirmation dialog; its tvSure button leads to the entry form.
        screen.vOut.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
