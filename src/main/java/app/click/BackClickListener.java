package app.click;

import android.app.Activity;
import android.view.View;

/** "Back" on an empty page: closes the screen. */
public final class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
