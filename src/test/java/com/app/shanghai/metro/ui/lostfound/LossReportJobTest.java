/*
 * Drives the lost-item form against a local backend as a signed-in user whose auth token is put in
 * ACache before each test and removed after. lossOfAPhoneOnLine2 builds the form, waits for the
 * user's name, and sets by hand the view tags and child kind that the line and kind pickers would
 * leave. Each test then sets a date and submits. It reads the result from the app's own screens or
 * from what the backend holds under "services/apply". The last test drives the real date and
 * start-time pickers instead of setting the date text.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.bean.CodeBean;
import app.lostfound.LossChildTypePickListener;
import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;
import com.app.shanghai.metro.ui.lostfound.queryorder.showlist.LossQueryListActivity;
import com.app.shanghai.metro.widget.DatePickYMDDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Lost and found: the signed-in user reports a loss, then finds the report by name and phone. */
@RunWith(RobolectricTestRunner.class)
public class LossReportJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The token the backend issues for this phone number is stored under AUTHTOKEN; tearDown
        // removes it so no other test starts signed in.
        ACache.get(RuntimeEnvironment.getApplication()).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    /** The form once the user's name has come, with what the line and kind pickers leave behind. */
    private static LossActivity lossOfAPhoneOnLine2() throws Exception {
        LossActivity loss = Robolectric.buildActivity(LossActivity.class, new Intent()).setup().get();
        // Waiting for text in etLossName shows the user's details have loaded before the rest of
        // the form is set.
        assertTrue(await(() -> loss.etLossName.getText().length() > 0));
        // The pickers' results live in view tags: line "2", an empty station and parent kind "C1".
        loss.tvLine2.setTag("2");
        loss.tvLossStation2.setTag("");
        loss.tvLossTypeParent.setTag("C1");
        CodeBean phone = new CodeBean();
        phone.setKey("C1-1");
        phone.setValue("Mobile phone");
        // The tag lists the child kind's detail names separated by "/"; the second test finds
        // "Brand" as the first detail sent.
        phone.setTag("Brand/Colour/详细信息");
        // Calling the listener directly does what picking "Mobile phone" in the dialog does; the
        // second test afterwards finds the first detail's input in lay_type_list.
        new LossChildTypePickListener(loss).onPick(phone, 0);
        return loss;
    }

    @Test
    public void aReportedLossIsFoundByNameAndPhone() throws Exception {
        LossActivity loss = lossOfAPhoneOnLine2();
        // What the date picker leaves behind.
        loss.tvLossTime.setText("2026-12-15");
        loss.tvSubmit.performClick();
        // The confirmation comes in a dialog after the request returns, so the latest dialog is
        // polled until it shows the message.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your lost item report was submitted.")));

        // The result list is opened straight from an intent with name and phone extras; "phone" is
        // the extra LossQueryActivity sends in LostFoundJobsTest.
        Intent query = new Intent().putExtra("name", "Zhang Wei").putExtra("phone", "13800138000");
        Activity list = Robolectric.buildActivity(LossQueryListActivity.class, query).setup().get();
        // Seeing the status "submitted" means the backend kept the report just sent and returns it
        // for this name and phone.
        assertTrue(await(() -> shows(list.getWindow().getDecorView(), "submitted")));
    }

    /** A detail typed with a comma in it is sent as typed, beside the other details. */
    @Test
    public void aDetailWithACommaIsSentAsTyped() throws Exception {
        LossActivity loss = lossOfAPhoneOnLine2();
        loss.tvLossTime.setText("2026-12-15");
        ((EditText) loss.lay_type_list.getChildAt(0).findViewById(R.id.edtLossType)).setText("Apple, black");
        loss.tvSubmit.performClick();
        // backend.get reads what the backend holds under "services/apply"; it stays null until the
        // form's request has arrived, so it is polled.
        assertTrue(await(() -> backend.get("services/apply") != null));
        // categoryDetail is itself a JSON string, an array of name/value objects, so it is parsed
        // a second time; the comma in the value must come through both levels unchanged.
        String details = backend.get("services/apply").getAsJsonArray().get(0).getAsJsonObject().get("categoryDetail").getAsString();
        JsonObject brand = JsonParser.parseString(details).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Brand", brand.get("name").getAsString());
        assertEquals("Apple, black", brand.get("value").getAsString());
    }

    /** A loss on the day picked, between 8:00 and 10:00: the report carries that day and those times. */
    @Test
    public void aLossIsReportedForTheTimePicked() throws Exception {
        LossActivity loss = lossOfAPhoneOnLine2();
        // Tapping the time row opens a DatePickYMDDialog; its current date is read before
        // confirming, so the test does not depend on which day it runs.
        loss.lyLossTime.performClick();
        DatePickYMDDialog date = (DatePickYMDDialog) ShadowDialog.getLatestDialog();
        String day = date.getDateString();
        date.findViewById(R.id.btnSure).performClick();
        loss.lyLossStartTime.performClick();
        // The start-time dialog's list is the first child of its content view, and its adapter
        // items are strings such as "8:00".
        ListView times = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The index of "8:00" is searched for rather than fixed, so the list's first entry does
        // not matter; if "8:00" were absent, getItem would run past the end.
        int eight = 0;
        while (!"8:00".equals(times.getAdapter().getItem(eight))) eight++;
        times.performItemClick(null, eight, eight);
        // Picking 8:00 as the start also shows 10:00 on the form, so the end is set two hours
        // later without a second pick.
        assertTrue(shows(loss.getWindow().getDecorView(), day) && shows(loss.getWindow().getDecorView(), "10:00"));

        loss.tvSubmit.performClick();
        assertTrue(await(() -> backend.get("services/apply") != null));
        JsonObject sent = backend.get("services/apply").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(day, sent.get("lostDate").getAsString());
        // The form shows the day with dashes; lostTime uses slashes and two-digit hours, so a day
        // Y-M-D is sent as "Y/M/D 08:00:00-Y/M/D 10:00:00".
        String slashed = day.replace('-', '/');
        assertEquals(slashed + " 08:00:00-" + slashed + " 10:00:00", sent.get("lostTime").getAsString());
    }
}
