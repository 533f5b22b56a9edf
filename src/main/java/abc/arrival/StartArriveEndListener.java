package abc.arrival;

import android.view.View;
import android.widget.TextView;

import com.app.shanghai.library.countdownview.CountdownViewNormal;

/**
 * When the start side's countdown runs out: the countdown goes and the arrive text shows.
 */
public final class StartArriveEndListener implements CountdownViewNormal.OnCountdownEndListener {
    public final TextView arriveView;

    public StartArriveEndListener(TextView arriveView) {
        this.arriveView = arriveView;
    }

    @Override
    public void onEnd(CountdownViewNormal cv) {
        cv.setVisibility(View.GONE);
        arriveView.setVisibility(View.VISIBLE);
    }
}
