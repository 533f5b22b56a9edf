/*
 * Submits one suggestion of kind "K21" against a local MetroBackend, signed in through the token
 * in ACache. A SuggestionTypeAct is used only as the context for
 * NavigateManager.startSuggestionEditorAct; the intent that starts is used to build the editor.
 * The test writes a text, taps submit, waits for the editor to finish and checks the final toast.
 */
package com.app.shanghai.metro.ui.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.MetroBackend;

/** Feedback: a suggestion of a chosen kind is written and submitted; the editor then closes. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionSubmitJobTest {

    private MetroBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MetroBackend.start(0);
        RpcService.setBaseUrl(backend.baseUrl());
        // The signed-in state comes from this ACache entry, which tearDown removes.
        ACache.get(RuntimeEnvironment.getApplication()).put("AUTHTOKEN", backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        backend.stop();
        RpcService.setBaseUrl(null);
        ACache.get(RuntimeEnvironment.getApplication()).remove("AUTHTOKEN");
    }

    @Test
    public void submittedFeedbackClosesTheEditor() throws Exception {
        Activity types = Robolectric.buildActivity(SuggestionTypeAct.class, new Intent()).setup().get();
        com.app.shanghai.metro.output.SuggestionKindModel kind = new com.app.shanghai.metro.output.SuggestionKindModel();
        kind.kindId = "K21";
        kind.kindName = "Ride code";
        NavigateManager.startSuggestionEditorAct(types, kind);
        Intent intent = shadowOf(types).getNextStartedActivity();

        SuggestionEditorAct editor = Robolectric.buildActivity(SuggestionEditorAct.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.etProblemInfo)).setText("The gate at exit 2 is slow");
        editor.findViewById(R.id.btnSubmit).performClick();
        // Each pass sleeps 20 ms of real time so the backend's answer can arrive, then runs 100 ms
        // of main-looper time; 200 passes allow about 4 s of real time before the check below.
        for (int i = 0; i < 200 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(editor.isFinishing());
        // The toast is compared exactly and only after the editor has finished.
        assertEquals("Feedback submitted", ShadowToast.getTextOfLatestToast());
    }
}
