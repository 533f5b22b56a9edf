/*
 * Keeps the rating dialog's checkedScoreTags list in step with one tag's check box: checking adds
 * the tag, unchecking removes it.
 */
package abc.listener;

import android.widget.CompoundButton;

import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.ui.ticket.outsuccess.dialog.EvaluateDialog;

/**
 * Rating dialog: ticking a tag adds it to the dialog's ticked tags, unticking removes it.
 */
public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EvaluateDialog dialog;
    public final TravelScoreTag tag;

    public TagCheckListener(EvaluateDialog dialog, TravelScoreTag tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // The contains check keeps a tag from being added twice when the box reports checked
            // again.
            if (!dialog.checkedScoreTags.contains(tag)) {
                dialog.checkedScoreTags.add(tag);
            }
        } else {
            // Removing a tag that isn't in the list leaves the list unchanged.
            dialog.checkedScoreTags.remove(tag);
        }
    }
}
