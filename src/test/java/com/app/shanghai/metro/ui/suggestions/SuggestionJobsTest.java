/*
 * Covers the feedback flow with a local MetroBackend: choosing a kind in two levels, previewing a
 * suggestion's pictures, and sending a suggestion with one picture and then reading its detail.
 * setUp starts the backend on the port taken from AppConfig.SUGGEST_IMAGE_URL, because the detail
 * screen builds picture addresses from that setting. portSet records whether this class set
 * "metro.backend.url" itself. Each screen is opened through NavigateManager from a plain Activity,
 * and the intent that was started is taken to build the next screen.
 */
package com.app.shanghai.metro.ui.suggestions;

import static com.app.shanghai.metro.JobTests.shows;
import static com.app.shanghai.metro.JobTests.await;
import static com.app.shanghai.metro.JobTests.pickAndCrop;
import static com.app.shanghai.metro.JobTests.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.framework.service.common.RpcService;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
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

/** Feedback: the kind is picked in two steps; a suggestion's pictures open in the preview; one sent with a picture shows it in its detail. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionJobsTest {

    private MetroBackend backend;
    /**
     * True only when setUp itself chose the port, so tearDown clears the property only in that
     * case and leaves a value set elsewhere in place.
     */
    private boolean portSet;

    @Before
    public void setUp() throws Exception {
        // at the address the app's settings name: the feedback detail builds its pictures' addresses from it,
        // a free port unless an earlier test fixed it
        portSet = System.getProperty("metro.backend.url") == null;
        if (portSet) {
            // Port 0 makes the system pick a free port; the socket closes at the end of the try
            // block, so the backend can bind that port.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                System.setProperty("metro.backend.url", "http://127.0.0.1:" + free.getLocalPort());
            }
        }
        // AppConfig.SUGGEST_IMAGE_URL is read after the property is set, and the backend listens
        // on that URL's port.
        backend = MetroBackend.start(java.net.URI.create(AppConfig.SUGGEST_IMAGE_URL).getPort());
        RpcService.setBaseUrl(backend.baseUrl());
        AppUserInfoUitl.getInstance().saveAuthToken(backend.login("13800138000"));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        RpcService.setBaseUrl(null);
        if (portSet) {
            System.clearProperty("metro.backend.url");
        }
        AppUserInfoUitl.getInstance().saveAuthToken("");
    }

    @Test
    public void theKindIsPickedInTwoSteps() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startSuggestTypeSecondAct(home);
        Activity types = Robolectric.buildActivity(SuggestionTypeSecondAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View decor = types.getWindow().getDecorView();
        RecyclerView list = types.findViewById(R.id.recySuggestionKinds);
        // The first level is ready when "App" is shown and the list holds exactly two kinds.
        assertTrue(await(() -> shows(decor, "App") && list.getChildCount() == 2));
        list.getChildAt(1).performClick();
        // Tapping the second kind replaces the list with its sub-kinds, so "Service" is gone and
        // "Ride code" is shown.
        assertTrue(await(() -> shows(decor, "Ride code") && !shows(decor, "Service")));

        // Back at the second level returns to the first level; the activity must not finish.
        types.onBackPressed();
        assertTrue(await(() -> shows(decor, "Service")));
        assertTrue(!types.isFinishing());
        list.getChildAt(1).performClick();
        assertTrue(await(() -> shows(decor, "Other app problem")));
        list.getChildAt(0).performClick();
        Intent editor = shadowOf(types).getNextStartedActivity();
        assertEquals(SuggestionEditorAct.class.getName(), editor.getComponent().getClassName());
        SuggestionKindModel kind = editor.getParcelableExtra(NavigateManager.PARCELABLE_EXTRA_KEY);
        // Child 0 of the second kind's sub-list is the kind with id "K21", and it is passed to the
        // editor as a parcelable extra.
        assertEquals("K21", kind.kindId);
    }

    @Test
    public void aSuggestionsPicturesOpenInThePreview() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionListModel model = new SuggestionListModel();
        // The backend knows suggestion "S0" with two pictures, which the wait below expects.
        model.suggestionId = "S0";
        NavigateManager.startSuggestionDetailAct(home, model);
        SuggestionDetailAct detail = Robolectric.buildActivity(SuggestionDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> detail.mImageRecyclerView.getChildCount() == 2));
        detail.mImageRecyclerView.getChildAt(1).performClick();
        Intent previewIntent = shadowOf(detail).getNextStartedActivity();

        Activity preview = Robolectric.buildActivity(SuggestionImagePreviewAct.class, previewIntent).setup().get();
        TextView index = preview.findViewById(R.id.tvPreviewIndex);
        // The counter reads current/total, starting at 1; after moving the pager to page index 1
        // it reads "2/2".
        assertEquals("1/2", index.getText().toString());
        ((ViewPager) preview.findViewById(R.id.previewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", index.getText().toString());
    }

    @Test
    public void aSuggestionIsSentWithAPicture() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted before the picture is picked, so the picking step is not
        // held by a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SuggestionKindModel kind = new SuggestionKindModel();
        kind.kindId = "K12";
        kind.kindName = "Cleanliness";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.startSuggestionEditorAct(home, kind);
        SuggestionEditorAct editor = Robolectric.buildActivity(SuggestionEditorAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of the image list is the add-picture slot; pickAndCrop then completes the pick
        // and crop for the editor.
        editor.mImageRecyclerView.getChildAt(0).performClick();
        pickAndCrop(editor);

        ((android.widget.EditText) editor.findViewById(R.id.etProblemInfo)).setText("The floor at exit 3 is wet");
        editor.findViewById(R.id.btnSubmit).performClick();
        // The editor finishes only after the submit succeeds, so the backend should have the
        // suggestion after this point.
        assertTrue(await(editor::isFinishing));
        com.google.gson.JsonObject sent = backend.get("services/suggestions").getAsJsonArray().get(0).getAsJsonObject();
        // The first suggestion stored by the backend carries one image id, the picture that was
        // cropped.
        assertEquals(1, sent.getAsJsonArray("imgIdList").size());

        // The suggestion's detail shows the picture sent.
        SuggestionListModel model = new SuggestionListModel();
        model.suggestionId = sent.get("suggestionId").getAsString();
        NavigateManager.startSuggestionDetailAct(home, model);
        SuggestionDetailAct detail = Robolectric.buildActivity(SuggestionDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Shown means exactly one picture cell whose image view holds a loaded picture, fetched
        // through the image address built from AppConfig.
        BooleanSupplier shown = () -> detail.mImageRecyclerView.getChildCount() == 1 && picture(detail.mImageRecyclerView.getChildAt(0)
                .findViewById(R.id.iv_img)) != null;
        assertTrue(await(shown));
    }
}
