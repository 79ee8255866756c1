/*
 * Adapts a subscribe callback into an observable: each subscription wraps the subscriber in an
 * emitter, hands it to the subscriber first, then runs the source with it.
 */
package unnamed;

public final class CreateObservable extends ObservableBase {
   public final SubscribeAction source;

   public CreateObservable(SubscribeAction source) {
      this.source = source;
   }

   @Override
   public final void subscribeActual(Subscriber subscriber) {
      EmitterImpl emitter = new EmitterImpl(subscriber);
      subscriber.onSubscribe(emitter);

      try {
         this.source.subscribe(emitter);
      } catch (Throwable error) {
         // Non-fatal errors reach the subscriber, then the emitter is disposed; if already
         // disposed, they go to the global hook instead.
         MathUtils.throwIfFatal(error);
         if ((Disposable) emitter.get() == DisposableState.DISPOSED) {
            ErrorHooks.onError(error);
            return;
         }

         try {
            emitter.subscriber.onError(error);
         } finally {
            DisposableState.dispose(emitter);
         }
      }
   }
}
