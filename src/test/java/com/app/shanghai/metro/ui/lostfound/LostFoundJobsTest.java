/*
 * Three lost-and-found journeys against a local backend, signed in through AppUserInfoUitl. Paging
 * is read from the main screen's adapter count. The query test seeds one report, then follows the
 * intents from the main screen to LossQueryActivity and on to LossQueryListActivity. The report
 * test picks two lines in the line dialog and checks the line numbers the backend receives. Waits
 * use JobTests.await, since results come from RPC callbacks.
 */
package com.app.shanghai.metro.ui.lostfound;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;
import com.app.shanghai.metro.ui.lostfound.main.LostFindMainActivity;
import com.app.shanghai.metro.ui.lostfound.queryorder.lossquery.LossQueryActivity;
import com.app.shanghai.metro.ui.lostfound.queryorder.showlist.LossQueryListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import app.lostfound.LossChildTypePickListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Lost and found: the kinds list pages on; "find my reports" asks for name and phone; a loss is reported on lines picked in LineLossDialog. */
@RunWith(RobolectricTestRunner.class)
public class LostFoundJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The session is saved through AppUserInfoUitl here; tearDown saves an empty token so none
        // carries into the next test.
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        LostFindMainActivity main = Robolectric.buildActivity(LostFindMainActivity.class, new Intent()).setup().get();
        // the head, then the first page of ten kinds
        assertTrue(await(() -> main.recyclerView.getAdapter().getItemCount() == 11));
        // loadMore fetches the next page and appends it: 11 items become 13, so two more kinds
        // follow the first ten.
        main.loadMore();
        assertTrue(await(() -> main.recyclerView.getAdapter().getItemCount() == 13));
        // refresh reloads from the first page and replaces the list rather than adding to it, so
        // the count goes back to 11.
        main.refresh();
        assertTrue(await(() -> main.recyclerView.getAdapter().getItemCount() == 11));
    }

    @Test
    public void findMyReportsByNameAndPhone() throws Exception {
        JsonObject report = new JsonObject();
        report.addProperty("applyId", "LF-1");
        report.addProperty("userName", "Zhang Wei");
        report.addProperty("mobile", "13800138000");
        report.addProperty("status", "submitted");
        report.addProperty("createTime", "2026-12-15 09:00:00");
        JsonArray reports = new JsonArray();
        reports.add(report);
        // The seeded report is put under "services/apply", the same key the report tests read
        // submissions from, so the query list can return it.
        backend.put("services/apply", reports);

        LostFindMainActivity main = Robolectric.buildActivity(LostFindMainActivity.class, new Intent()).setup().get();
        // The query entry exists only once the screen has built it, so it is awaited before the
        // click.
        assertTrue(await(() -> main.findViewById(R.id.linearLayout_query) != null));
        main.findViewById(R.id.linearLayout_query).performClick();
        Intent queryIntent = shadowOf(main).getNextStartedActivity();
        LossQueryActivity query = Robolectric.buildActivity(LossQueryActivity.class, queryIntent).setup().get();
        // The form opens filled with the signed-in user's details in masked form: 13800138000
        // shows as 138****8000, first three and last four digits kept, and the name keeps only its
        // last character.
        assertTrue(await(() -> query.etLossQueryPhone.getText().toString().equals("138****8000")));
        assertEquals("********i", query.etLossQueryName.getText().toString());

        // An empty name must stop the query with the loss_input_name toast; idling lets the posted
        // toast appear.
        query.etLossQueryName.setText("");
        query.findViewById(R.id.tvQuery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(query.getString(R.string.loss_input_name), ShadowToast.getTextOfLatestToast());

        // With the full name typed, the intent must carry the full phone 13800138000, not the
        // masked text the field shows, so the list can match the seeded report.
        query.etLossQueryName.setText("Zhang Wei");
        query.findViewById(R.id.tvQuery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent listIntent = shadowOf(query).getNextStartedActivity();
        assertEquals("13800138000", listIntent.getStringExtra("phone"));
        Activity list = Robolectric.buildActivity(LossQueryListActivity.class, listIntent).setup().get();
        assertTrue(await(() -> shows(list.getWindow().getDecorView(), "LF-1")));
    }

    @Test
    public void aLossIsReportedOnTheLinesPicked() throws Exception {
        LossActivity loss = Robolectric.buildActivity(LossActivity.class, new Intent()).setup().get();
        assertTrue(await(() -> loss.etLossName.getText().length() > 0));
        // the line picker exists once the lines have come from the backend; a tap before does nothing
        assertTrue(await(() -> {
            loss.lyLossLine.performClick();
            return ShadowDialog.getLatestDialog() != null;
        }));
        Dialog lines = ShadowDialog.getLatestDialog();
        RecyclerView list = lines.findViewById(R.id.recyLine);
        // The dialog's list is awaited until it holds two rows; both are tapped before btnSure,
        // selecting two lines.
        assertTrue(await(() -> list.getChildCount() == 2));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        lines.findViewById(R.id.btnSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form joins the picked lines' names with a comma and no space.
        assertEquals("Line 1,Line 2", loss.tvLine1.getText().toString());

        // The kind and date are set directly, as LossReportJobTest does, to complete the form.
        loss.tvLossTypeParent.setTag("C1");
        CodeBean phone = new CodeBean();
        phone.setKey("C1-1");
        phone.setValue("Mobile phone");
        phone.setTag("Brand/Colour/详细信息");
        new LossChildTypePickListener(loss).onPick(phone, 0);
        loss.tvLossTime.setText("2026-12-15");
        loss.tvSubmit.performClick();
        assertTrue(await(() -> backend.get("services/apply") != null));
        // The request carries the lines as two-digit numbers joined by a comma, "01,02", not their
        // display names.
        assertEquals("01,02", backend.get("services/apply").getAsJsonArray().get(0).getAsJsonObject().get("lineNo").getAsString());
    }
}
