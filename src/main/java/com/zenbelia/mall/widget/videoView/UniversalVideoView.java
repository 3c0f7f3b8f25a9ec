package com.zenbelia.mall.widget.videoView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays one video on a SurfaceView with the framework's MediaPlayer. setVideoURI only names the
 * video; openVideo loads it (once the surface exists) and start plays it as soon as it is ready.
 * closePlayer releases the player, as does the surface going away.
 */
public class UniversalVideoView extends SurfaceView implements SurfaceHolder.Callback {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private Uri uri;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /** openVideo was called before the surface existed; it runs when the surface is created. */
    private boolean openPending;
    private boolean autoRotation;

    private UniversalMediaController mediaController;
    private VideoViewCallback videoViewCallback;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public UniversalVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    /**
     * When true, the screen follows the device's rotation while a video plays.
     */
    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public void setMediaController(UniversalMediaController controller) {
        if (mediaController != null) {
            mediaController.setVideoView(null);
        }
        mediaController = controller;
        if (controller != null) {
            controller.setVideoView(this);
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.videoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * The listener's answer is passed on to the player: false makes it report completion too.
     */
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /**
     * Names the video to play. Nothing is loaded until openVideo.
     */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    /**
     * Loads the named video into a new player. Without a surface yet, loading waits for it.
     */
    public void openVideo() {
        if (uri == null) {
            return;
        }
        if (surfaceHolder == null) {
            openPending = true;
            return;
        }
        openPending = false;
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // The player never started, so it reports nothing itself: tell the listeners as it
            // would, completion included when the error listener does not handle the error.
            releasePlayer();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            updateController();
            boolean handled = onErrorListener != null
                    && onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            if (!handled && onCompletionListener != null) {
                onCompletionListener.onCompletion(null);
            }
        }
    }

    /**
     * Plays now if the video is ready, else as soon as it is.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            followRotation(true);
            if (videoViewCallback != null) {
                videoViewCallback.onStart(mediaPlayer);
            }
            updateController();
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (videoViewCallback != null) {
                videoViewCallback.onPause(mediaPlayer);
            }
            updateController();
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * Stops and releases the player. The video stays named, so openVideo can load it again.
     */
    public void closePlayer() {
        openPending = false;
        releasePlayer();
        targetState = STATE_IDLE;
        followRotation(false);
        updateController();
    }

    /**
     * The controller's close button: the callback decides what closing means, and without one the
     * player is simply released.
     */
    void close() {
        if (videoViewCallback != null) {
            videoViewCallback.onClose();
        } else {
            closePlayer();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = STATE_IDLE;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    private void followRotation(boolean playing) {
        if (autoRotation && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(playing
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void updateController() {
        if (mediaController != null) {
            mediaController.updatePlayState(isPlaying());
        }
    }

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            followRotation(false);
            updateController();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            updateController();
            // False makes the player go on to report completion.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (openPending) {
            openVideo();
        } else if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releasePlayer();
        updateController();
    }

    public interface VideoViewCallback {
        void onStart(MediaPlayer mediaPlayer);

        void onPause(MediaPlayer mediaPlayer);

        void onClose();
    }
}
