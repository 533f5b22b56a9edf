/*
 * Video view that stacks a TextureView under a cover ImageView and drives a MediaPlayer through a
 * small state machine of IDLE, PREPARING, PLAYING, PAUSE and ERROR. setUp stores the source and
 * shows the cover. startVideo builds a fresh player and prepares it asynchronously, and the
 * prepared callback starts playback and hides the cover. The texture listener hands its Surface to
 * whatever player exists, whether the surface arrives before or after startVideo. reset releases
 * the player, and detaching from the window calls it.
 */
package com.app.shanghai.library.video2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;

/**
 * A video player view: a cover image (thumbImageView) until playback starts, then the video on a
 * TextureView through MediaPlayer. A tap pauses or resumes.
 */
public class JzvdStd extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_ERROR = 4;

    public ImageView thumbImageView;
    protected TextureView textureView;
    protected MediaPlayer mediaPlayer;
    protected JZDataSource dataSource;
    protected int state = STATE_IDLE;
    protected int screen;
    /**
     * Wraps the TextureView's texture; non-null only between the available and destroyed
     * callbacks.
     */
    private Surface surface;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The texture view is added first and the cover second, so the cover draws on top until it
        // is set GONE.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing pauses, paused resumes, and any other state (idle, preparing, error)
                // starts playback again from scratch.
                if (state == STATE_PLAYING) pause();
                else if (state == STATE_PAUSE) resume();
                else startVideo();
            }
        });
    }

    public void setUp(JZDataSource source, int screen) {
        // Releases an existing player so it does not keep playing the old source.
        if (mediaPlayer != null) reset();
        this.dataSource = source;
        this.screen = screen;
        state = STATE_IDLE;
        thumbImageView.setVisibility(VISIBLE);
    }

    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    public int getState() {
        return state;
    }

    public void startVideo() {
        if (dataSource == null || dataSource.url == null) return;
        // Any previous player is released first, so each call starts from a new MediaPlayer in its
        // idle state.
        reset();
        mediaPlayer = new MediaPlayer();
        try {
            if (dataSource.isAsset()) {
                // A URL without "://" is opened from the assets by file descriptor, with the
                // asset's offset and length.
                AssetFileDescriptor afd = getContext().getAssets().openFd(dataSource.url);
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // Closing here is allowed because MediaPlayer does not need the descriptor
                    // after setDataSource returns.
                    afd.close();
                }
            } else {
                mediaPlayer.setDataSource(getContext(), Uri.parse(dataSource.url));
            }
        } catch (IOException | RuntimeException e) {
            // On failure no listeners are set and prepare is never called; the next startVideo or
            // reset releases this player.
            state = STATE_ERROR;
            return;
        }
        mediaPlayer.setLooping(dataSource.looping);
        // Set now only if the texture is already available; otherwise onSurfaceTextureAvailable
        // attaches the surface later.
        if (surface != null) mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            // Runs once prepareAsync finishes; the cover stays visible until playback actually
            // starts.
            state = STATE_PLAYING;
            thumbImageView.setVisibility(GONE);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // At the end of playback the cover returns and the state is IDLE, so a tap starts a
            // new playback.
            state = STATE_IDLE;
            thumbImageView.setVisibility(VISIBLE);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // The state is set before prepareAsync; the prepared callback later moves it to PLAYING.
        state = STATE_PREPARING;
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
        }
    }

    public void resume() {
        if (mediaPlayer != null && state == STATE_PAUSE) {
            mediaPlayer.start();
            state = STATE_PLAYING;
        }
    }

    /** Back to the start: position 0, cover shown. */
    public void myResetProgressAndTime() {
        // Seeks only when the player is playing or paused and leaves the state unchanged, so a
        // playing video keeps playing from 0 under the cover.
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSE)) mediaPlayer.seekTo(0);
        thumbImageView.setVisibility(VISIBLE);
    }

    /** Stops and releases the player. */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Set to IDLE even when there was no player, so a later tap calls startVideo.
        state = STATE_IDLE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        // Attaches the surface to a player created before the texture was ready.
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the surface is released; returning true tells TextureView
        // it may release the SurfaceTexture.
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player when the view leaves the window.
        reset();
    }
}
