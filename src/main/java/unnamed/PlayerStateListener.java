/*
 * Keeps the most recent values a video player reports in public fields: the current second, the
 * video id, a playing flag, and an error only when it is HTML_5_PLAYER. The getClass() calls throw
 * NullPointerException for null arguments.
 */
package unnamed;

public final class PlayerStateListener extends AbstractPlayerListener {
    public float currentSecond;
    public PlayerError error;
    public boolean playing;
    public String videoId;
    public boolean enabled;

    @Override
    public final void onCurrentSecond(VideoPlayer player, float f) {
        player.getClass();
        this.currentSecond = f;
    }

    @Override
    public final void onError(VideoPlayer player, PlayerError playerError) {
        player.getClass();
        playerError.getClass();
        if (playerError == PlayerError.HTML_5_PLAYER) {
            this.error = playerError;
        }
    }

    @Override
    public final void onStateChange(VideoPlayer player, PlayerState state) {
        player.getClass();
        // Ordinal 3 sets playing, ordinals 2 and 4 clear it, and every other state leaves it
        // unchanged.
        int ordinal = state.ordinal();
        if (ordinal == 2) {
            this.playing = false;
            return;
        }
        if (ordinal == 3) {
            this.playing = true;
        } else {
            if (ordinal != 4) {
                return;
            }
            this.playing = false;
        }
    }

    @Override
    public final void onVideoId(VideoPlayer player, String str) {
        player.getClass();
        str.getClass();
        this.videoId = str;
    }
}
