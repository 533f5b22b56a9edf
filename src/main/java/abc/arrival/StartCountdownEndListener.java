package abc.arrival;

import android.view.View;
import android.widget.TextView;

import com.app.shanghai.library.countdownview.CountdownViewNormal;

/**
 * When the start side's countdown runs out: the countdown goes, the arrive text shows and
 * the "arrives in" tips go.
 */
public final class StartCountdownEndListener implements CountdownViewNormal.OnCountdownEndListener {
    public final TextView arriveView;
    public final TextView tipsView;

    public StartCountdownEndListener(TextView arriveView, TextView tipsView) {
        this.arriveView = arriveView;
        this.tipsView = tipsView;
    }

    @Override
    public void onEnd(CountdownViewNormal cv) {
        cv.setVisibility(View.GONE);
        arriveView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
    }
}
