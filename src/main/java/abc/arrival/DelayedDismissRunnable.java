package abc.arrival;

import android.view.View;

import com.app.shanghai.metro.ui.view.ArriveTimeHomeViewNew3;

/**
 * Runs a moment after the status popup closed: hides the notice text and lets the next tap on a
 * status icon show the popup again (clears isOnce).
 */
public final class DelayedDismissRunnable implements Runnable {
    public final ArriveTimeHomeViewNew3 view;

    public DelayedDismissRunnable(ArriveTimeHomeViewNew3 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvAlarm.setVisibility(View.GONE);
        view.isOnce = false;
    }
}
