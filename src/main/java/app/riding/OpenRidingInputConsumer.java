package app.riding;

import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;

import io.reactivex.functions.Consumer;

/**
 * Opening riding: the "next" button can be tapped only while both the name and the document
 * number are filled in.
 */
public final class OpenRidingInputConsumer implements Consumer<Object> {
    public final OpenRidingActivity activity;

    public OpenRidingInputConsumer(OpenRidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object bothFilled) {
        activity.tvNext.setEnabled((Boolean) bothFilled);
    }
}
