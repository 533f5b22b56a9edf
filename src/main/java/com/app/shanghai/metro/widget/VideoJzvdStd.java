package com.app.shanghai.metro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.library.video2.JzvdStd;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.NetUtil;

/**
 * The ad video player: starts muted, says so when it plays over mobile data.
 */
public class VideoJzvdStd extends JzvdStd {
    private boolean muted = true;

    public VideoJzvdStd(Context context) {
        super(context);
    }

    public VideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (mediaPlayer != null && muted) mediaPlayer.setVolume(0f, 0f);
    }

    /** On mobile data a playing video is paused and the user told why. */
    public void checkIs4G(Context context) {
        String net = NetUtil.getNetWorkStatus(context);
        if (!"wifi".equals(net) && !"none".equals(net) && state == STATE_PLAYING) {
            pause();
            ToastUtils.showToast(context.getString(R.string.lib_video_mobile_data));
        }
    }

    /** Restores the sound for the next playback. */
    public void restVolince() {
        muted = false;
        if (mediaPlayer != null) mediaPlayer.setVolume(1f, 1f);
    }
}
