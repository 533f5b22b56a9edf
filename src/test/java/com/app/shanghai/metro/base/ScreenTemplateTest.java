/*
 * Builds a minimal BaseActivity subclass with Robolectric, and each hook adds its name to a shared
 * list. The test checks the order of the hooks, the title text and whether the left view finishes
 * the screen. It also checks that the presenter's view is cleared on destroy.
 */
package com.app.shanghai.metro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.shanghai.metro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screen template screens rely on: the order of its steps, the presenter's life, the title bar. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTemplateTest {

    /**
     * Static because Robolectric constructs the Screen itself; the test clears it first, since a
     * static field outlives each test.
     */
    static final List<String> steps = new ArrayList<>();

    public static class Screen extends BaseActivity<BasePresenter<Screen>> {
        final BasePresenter<Screen> presenter = new BasePresenter<Screen>() { };

        public int getContentLayout() { steps.add("layout"); return 0; }
        public void initInjector() { steps.add("inject"); }
        /**
         * The view is attached before the presenter is returned, so initView's "view true" shows
         * the attachment happened before initView ran.
         */
        public BasePresenter<Screen> setPresenter() { presenter.attachView(this); steps.add("presenter"); return presenter; }
        public void setActionBar() { steps.add("actionbar"); setActivityTitle("Stations"); }
        public void initView() { steps.add("view " + (presenter.mView == this)); }
        public void initData() { steps.add("data"); }
    }

    @Test
    public void screenRunsItsStepsInOrderAndLetsGoOfItsPresenter() {
        steps.clear();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[layout, inject, presenter, actionbar, view true, data]", steps.toString());
        assertEquals("Stations", ((TextView) screen.findViewById(R.id.core_tv_title)).getText().toString());

        // The left view of the title bar finishes the screen; destroying it afterwards must set
        // the presenter's mView back to null.
        screen.findViewById(R.id.core_tv_left).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertEquals(null, screen.presenter.mView);
    }
}
