/*
 * Mirrors each "description not empty" flag onto SuggestionEditorAct's submit button, and hands
 * the subscription to the activity through addResource.
 */
package abc.filter;

import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** SuggestionEditorAct: the submit button is enabled only while the description is not empty. */
public final class TextChangeObserver implements Observer<Boolean> {

    private final SuggestionEditorAct activity;

    public TextChangeObserver(SuggestionEditorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addResource(d);
    }

    @Override
    public void onNext(Boolean notEmpty) {
        activity.mBtnSubmit.setEnabled(notEmpty);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
