/*
 * Forwards position and duration setters to the inherited player, cast to ControlledPlayer, with
 * ensureReady called before each one.
 */
package unnamed;

public final class PlayerControllerAdapter extends ControllerBase {

    public PlayerControllerAdapter(GeneratedMessage4 useCase) {
        super(useCase);
    }

    public final void setPosition(int timeMs) {
        ensureReady();
        ((ControlledPlayer) player).seekTo(timeMs);
    }

    /**
     * The argument is passed to setDuration unchanged, with no unit conversion.
     */
    public final void setDurationMillis(long durationUs) {
        ensureReady();
        ((ControlledPlayer) player).setDuration(durationUs);
    }
}
