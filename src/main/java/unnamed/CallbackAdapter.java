/*
 * Relays ad events from the stub's callbacks to a single listener fixed at construction. The
 * listener may be null, in which case every event is dropped. Six events are forwarded unchanged,
 * while left-application, load-failed-with-code and swipe-click events never reach the listener.
 */
package unnamed;

/** Forwards callbacks to an optional listener. */
public final class CallbackAdapter extends AdListenerStub {
   public final AdEventListener listener;

   public CallbackAdapter(AdEventListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onLoadFailed(ResponseInfoParcel parcel) {
      AdEventListener listener = this.listener;
      if (listener != null) {
         // The parcel is converted only when a listener exists; if a listener exists and the
         // parcel is null, this throws NullPointerException.
         listener.onLoadFailed(parcel.toResponseInfo());
      }

   }

   @Override
   public final void onClosed() {
      AdEventListener listener = this.listener;
      if (listener != null) {
         listener.onClosed();
      }

   }

   @Override
   public final void onClicked() {
      AdEventListener listener = this.listener;
      if (listener != null) {
         listener.onClicked();
      }

   }

   @Override
   public final void onLeftApplication() {
   }

   @Override
   public final void onLoaded() {
      AdEventListener listener = this.listener;
      if (listener != null) {
         listener.onLoaded();
      }

   }

   @Override
   public final void onOpened() {
      AdEventListener listener = this.listener;
      if (listener != null) {
         listener.onOpened();
      }

   }

   @Override
   public final void onLoadFailedWithCode(int code) {
   }

   @Override
   public final void onSwipeClicked() {
   }

   @Override
   public final void onImpression() {
      AdEventListener listener = this.listener;
      if (listener != null) {
         listener.onImpression();
      }

   }
}
