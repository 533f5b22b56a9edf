/*
 * Opens the test menu and follows its entries, running Robolectric with native graphics. The first
 * test commits an entry on the ride-record screen, so the local store then says the rider is
 * inside. It makes a QR image from text on the H5 test screen and checks the UnionPay test
 * screen's title. The second test signs in, commits an entry and waits until the backend holds the
 * phone's rides. It then expects the riding-record screen to list that station. Each test gets its
 * own MetroBackend, as in the other screen tests.
 */
package com.app.shanghai.metro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.JobTests;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.ui.ridingrecord.RidingRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.MetroBackend;

/** The test menu and the test screens it opens: an entry record (listed among the riding records once uploaded), a QR code made from text, the UnionPay test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestScreensJobTest {

    /**
     * Replaced in every setUp and stopped in every tearDown.
     */
    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Finishes posted main-thread work while the backend still answers, before it is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
    }

    /**
     * Clicks a menu entry and returns the intent it started, or null if the click started nothing.
     */
    private static Intent opened(TestActivity menu, int entry) {
        menu.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void theTestMenuOpensItsScreensAndTheyWork() throws Exception {
        // Built without an intent; the menu needs no extras.
        TestActivity menu = Robolectric.buildActivity(TestActivity.class).setup().get();

        RecordTestActivity record = Robolectric.buildActivity(RecordTestActivity.class, opened(menu, R.id.tvRideRecord)).setup().get();
        record.recordTypeRadioGroup.check(R.id.inRecordButton);
        record.stationCodeEd.setText("0225");
        record.stationNameEd.setText("People's Square");
        // No entry may be open before the commit, so the check after it shows what the commit
        // changed.
        assertFalse(RidingRecordDao.checkLastIsIn(record));
        record.recordCommitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The commit has stored an entry as the newest record on the phone.
        assertTrue(RidingRecordDao.checkLastIsIn(record));

        HtmlTestAct html = Robolectric.buildActivity(HtmlTestAct.class, opened(menu, R.id.tvTestActivies)).setup().get();
        html.edit.setText("METRO-QR-0001");
        // The make button is taken as the second child of the edit field's layout, so it depends
        // on that layout's order.
        Button make = (Button) ((LinearLayout) html.edit.getParent()).getChildAt(1);
        make.performClick();
        // At most 100 rounds of 20 ms real time plus 50 ms of looper time; the image is polled
        // until it appears.
        for (int i = 0; i < 100 && html.iv.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(html.iv.getDrawable());

        Activity yl = Robolectric.buildActivity(YLTestAct.class, opened(menu, R.id.tvYLTest)).setup().get();
        // The UnionPay test screen is recognised by the title text it sets.
        assertEquals("银联测试", ((TextView) yl.findViewById(R.id.core_tv_title)).getText().toString());
    }

    @Test
    public void anEntryRecordedOnThePhoneIsListedAsAnEntryOnceUploaded() throws Exception {
        // Signs in first, so the upload is stored under this phone's key.
        JobTests.signIn(backend, "13800138000");
        TestActivity menu = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecordTestActivity record = Robolectric.buildActivity(RecordTestActivity.class, opened(menu, R.id.tvRideRecord)).setup().get();
        record.recordTypeRadioGroup.check(R.id.inRecordButton);
        record.stationCodeEd.setText("0101");
        record.stationNameEd.setText("Riverside");
        record.recordCommitBtn.performClick();
        // The rides appear on the backend only once the entry has been uploaded.
        assertTrue(JobTests.await(() -> backend.get("rides/13800138000") != null));

        // Starts the riding-record screen as the app does, with an empty extra.
        NavigateManager.startRidingRecordAct(record, "");
        RidingRecordActivity records = Robolectric.buildActivity(RidingRecordActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        // Riverside is the station committed above, now read back through the backend.
        assertTrue(JobTests.waitFor(records, "Riverside"));
    }
}
