package com.app.shanghai.metro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide overlay shows once; it is left by "Got it" or by the way to the ride code. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GuideActivity openGuide() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startGuideAct(home);
        Intent guide = shadowOf(home).getNextStartedActivity();
        // A second start request yields no intent, so the guide shows once however often it is
        // asked for here.
        NavigateManager.startGuideAct(home);
        assertNull(shadowOf(home).getNextStartedActivity());
        return Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
    }

    @Test
    public void gotItClosesTheGuide() {
        GuideActivity guide = openGuide();
        guide.findViewById(R.id.tvFinish).performClick();
        assertTrue(guide.isFinishing());
        // Leaving by "Got it" starts no other activity.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void theRideCodeWayOpensTheQrCodeLink() {
        GuideActivity guide = openGuide();
        guide.findViewById(R.id.layQrcode).performClick();
        assertTrue(guide.isFinishing());
        assertEquals("metro://qrcode", shadowOf(guide).getNextStartedActivity().getDataString());
    }
}
