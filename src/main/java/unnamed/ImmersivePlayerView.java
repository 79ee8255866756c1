/*
 * Abstract base for a texture-backed video view that builds its own PlayerController around itself
 * and leaves playback, state queries and error display to subclasses. Progress, buffer, volume,
 * speed and quality callbacks are empty hooks, and the numeric getters report zero until a
 * subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

public abstract class ImmersivePlayerView extends TextureView {
    public final PlayerController controller;
    /**
     * Initialized before the constructor body runs, so it already exists when PlayerController
     * receives this view.
     */
    public final PlayerState stateHolder = new PlayerState((byte) 2);


    public ImmersivePlayerView(Context context) {
        super(context);
        this.controller = new PlayerController(context, this);
    }

    public abstract void setListener(PlayerListener listener);

    public String getPlayerName() {return "ImmersivePlayer";}

    public void seekTo(int ms) {
        AdLog.debug("AdImmersivePlayerView seek " + ms);
    }

    public void setPan(float left, float right) {}

    /**
     * Only the message reaches showError; the dialog options and error code are dropped unless a
     * subclass overrides this.
     */
    public void handleError(String message,
                            String[] dialogOptions,
                            Integer errorCode) {
        showError(message);
    }

    public abstract void showError(String message);

    public void onPlaybackProgress(int progressMs) {}

    public void onBufferChanged(int state) {}

    public void onVolumeChanged(int volume) {}

    public void onSpeedChanged(int speed) {}

    public void onQualityChanged(int quality) {}


    public abstract void play();
    public abstract void pause();
    public abstract void release();
    public abstract int getPlaybackState();
    public abstract int getRepeatMode();
    public abstract void prepare();

    public int getVolume() {
        return 0;
    }

    public int getBufferedPercent() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public Integer getErrorCode() {
        return null;
    }

}
