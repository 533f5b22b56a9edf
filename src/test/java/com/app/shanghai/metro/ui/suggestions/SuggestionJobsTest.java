package com.app.shanghai.metro.ui.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.output.SuggestionListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MetroBackend;

/** Feedback: the kind is picked in two steps; a suggestion's pictures open in the preview. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionJobsTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        ACache.get(RuntimeEnvironment.getApplication()).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    @Test
    public void theKindIsPickedInTwoSteps() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startSuggestTypeSecondAct(home);
        Activity types = Robolectric.buildActivity(SuggestionTypeSecondAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View decor = types.getWindow().getDecorView();
        RecyclerView list = types.findViewById(R.id.recySuggestionKinds);
        assertTrue(await(() -> shows(decor, "App") && list.getChildCount() == 2));
        list.getChildAt(1).performClick();
        assertTrue(await(() -> shows(decor, "Ride code") && !shows(decor, "Service")));

        types.onBackPressed();
        assertTrue(await(() -> shows(decor, "Service")));
        assertTrue(!types.isFinishing());
        list.getChildAt(1).performClick();
        assertTrue(await(() -> shows(decor, "Other app problem")));
        list.getChildAt(0).performClick();
        Intent editor = shadowOf(types).getNextStartedActivity();
        assertEquals(SuggestionEditorAct.class.getName(), editor.getComponent().getClassName());
        SuggestionKindModel kind = editor.getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        assertEquals("K21", kind.kindId);
    }

    @Test
    public void aSuggestionsPicturesOpenInThePreview() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionListModel model = new SuggestionListModel();
        model.suggestionId = "S0";
        NavigateManager.startSuggestionDetailAct(home, model);
        SuggestionDetailAct detail = Robolectric.buildActivity(SuggestionDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> detail.mImageRecyclerView.getChildCount() == 2));
        detail.mImageRecyclerView.getChildAt(1).performClick();
        Intent previewIntent = shadowOf(detail).getNextStartedActivity();

        Activity preview = Robolectric.buildActivity(SuggestionImagePreviewAct.class, previewIntent).setup().get();
        TextView index = preview.findViewById(R.id.tvPreviewIndex);
        assertEquals("1/2", index.getText().toString());
        ((ViewPager) preview.findViewById(R.id.previewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", index.getText().toString());
    }
}
