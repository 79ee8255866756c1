/*
 * When run, delivers one float player event to every listener of bridge.owner: kind 0 reports the
 * current second, kind 1 the video duration, and any other kind the loaded fraction.
 */
package unnamed;

public final class VideoEventDispatcher implements Runnable {
   public final byte kind;
   public final PlayerBridge bridge;
   public final float value;

   public VideoEventDispatcher(PlayerBridge bridge, float value, byte kind) {
      this.kind = kind;
      this.bridge = bridge;
      this.value = value;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      float value = this.value;
      PlayerBridge bridge = this.bridge;
      switch (kind) {
         case 0: {
            PlayerOwner owner = bridge.owner;
            for (PlayerListener listener : owner.getListeners()) {
               // Each listener also receives owner.getInstance(), which is called again for every
               // listener.
               listener.onCurrentSecond(owner.getInstance(), value);
            }
            return;
         }
         case 1: {
            PlayerOwner owner = bridge.owner;
            for (PlayerListener listener : owner.getListeners()) {
               listener.onVideoDuration(owner.getInstance(), value);
            }
            return;
         }
         default: {
            PlayerOwner owner = bridge.owner;
            for (PlayerListener listener : owner.getListeners()) {
               listener.onVideoLoadedFraction(owner.getInstance(), value);
            }
            return;
         }
      }
   }
}
