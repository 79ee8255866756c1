/*
 * Forwards the platform's predictive back callbacks to a delegate handler, wrapping each BackEvent
 * in a BackEventInfo. Start, progress and cancel reach the delegate only while the owner has an
 * active callback, but invoke is forwarded every time.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
   public final BackDispatcherOwner owner;
   public final BackEventHandler delegate;

   public BackAnimationCallbackAdapter(BackDispatcherOwner owner, BackEventHandler delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   public final void onBackCancelled() {
      if(this.owner.activeCallback != null) {
         this.delegate.onCancelled();
      }
   }

   public final void onBackInvoked() {
      // Unlike the other three callbacks, this one does not check owner.activeCallback.
      this.delegate.onInvoked();
   }

   public final void onBackProgressed(BackEvent backEvent) {
      if(this.owner.activeCallback != null) {
         this.delegate.onProgressed(new BackEventInfo(backEvent));
      }
   }

   public final void onBackStarted(BackEvent backEvent) {
      if(this.owner.activeCallback != null) {
         this.delegate.onStarted(new BackEventInfo(backEvent));
      }
   }
}
