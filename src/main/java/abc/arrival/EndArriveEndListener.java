package abc.arrival;

import android.view.View;
import android.widget.TextView;

import com.app.shanghai.library.countdownview.CountdownViewNormal;

/**
 * When the end side's countdown runs out: the countdown goes and the arrive text shows.
 */
public final class EndArriveEndListener implements CountdownViewNormal.OnCountdownEndListener {
    public final TextView arriveView;

    public EndArriveEndListener(TextView arriveView) {
        this.arriveView = arriveView;
    }

    @Override
    public void onEnd(CountdownViewNormal cv) {
        cv.setVisibility(View.GONE);
        arriveView.setVisibility(View.VISIBLE);
    }
}
