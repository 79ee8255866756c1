/*
 * Reacts to player callbacks according to the kind byte fixed at construction. Kind 1 handles the
 * first ready event, and kind 0 handles changes into the PLAYING state. Any other kind, or any
 * callback that a kind does not handle, is passed to the base listener.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class PlayerStateListener2 extends AbstractPlayerListener {
    public final byte callbackKind;
    public final PlayerOwner owner;

    public PlayerStateListener2(PlayerOwner playerOwner, byte b) {
        super();
        this.callbackKind = b;
        this.owner = playerOwner;
    }

    @Override
    public void onReady(PlayerApi playerApi) {
        // Only kind 1 acts on readiness. Every other kind falls through to the inherited
        // behaviour.
        switch (this.callbackKind) {
            case 1:
                PlayerOwner playerOwner = this.owner;
                // The owner is flagged ready before its pending set is examined, so the flag is
                // set even when the next step throws.
                playerOwner.setYouTubePlayerReady$core_release(true);
                HashSet hashSet = playerOwner.pendingCallbacks;
                Iterator it = hashSet.iterator();
                // A non-empty pending set makes this throw with its iterator before the set is
                // cleared and before the listener is removed. Only an empty set reaches the clear
                // and the unregister.
                if (it.hasNext()) {
                    throw CallbackErrors.unhandled(it);
                }
                hashSet.clear();
                ((PlayerImpl) playerApi).listeners.remove(this);
                return;
            default:
                super.onReady(playerApi);
                return;
        }
    }

    @Override
    public void onStateChange(PlayerApi playerApi, PlayerState playerState) {
        switch (this.callbackKind) {
            case 0:
                if (playerState == PlayerState.PLAYING) {
                    PlayerOwner playerOwner = this.owner;
                    // No action is posted while the owner is suppressed or its settings request
                    // autoplay.
                    if (playerOwner.suppressed || playerOwner.settings.autoPlay) {
                        return;
                    }
                    PlayerImpl playerImpl = (PlayerImpl) playerApi;
                    // The action is posted to the player's handler instead of being run within
                    // this state callback.
                    playerImpl.handler.post(new PostedAction(playerImpl, (byte) 0));
                    return;
                }
                return;
            default:
                super.onStateChange(playerApi, playerState);
                return;
        }
    }
}
