/*
 * A tap on any picture collects the path of every item in the adapter's data, in list order, and
 * opens the preview screen with that list.
 */
package app.suggestion;

import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/** SuggestionDetailAct: a picture tapped opens the preview of all the suggestion's pictures. */
public final class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final SuggestionDetailAct activity;

    public ImageItemClickListener(SuggestionDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is not passed on, so the preview always gets the whole list; three
        // pictures give three paths whichever one was tapped.
        ArrayList<String> urls = new ArrayList<>();
        for (Object item : adapter.getData()) {
            // Every adapter item must be an ImageItem, or this cast throws.
            urls.add(((ImageItem) item).path);
        }
        NavigateManager.startSuggestionImagePreviewAct(activity, urls);
    }
}
