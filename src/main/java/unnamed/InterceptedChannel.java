/*
 * Wraps a gfc so that e is routed through an rfc interceptor, which is handed the delegate along
 * with the arguments. f is forwarded to the delegate unchanged.
 */
package unnamed;

public final class InterceptedChannel extends gfc {

   private final gfc delegate;

   private final rfc interceptor;

   @Override
   public final pfc e(pkc receivedAt, ExecutionConfig trend) {
      gfc delegate = this.delegate;
      return this.interceptor.a(receivedAt, trend, delegate);
   }

   @Override
   public final String f() {
      return this.delegate.f();
   }

   public InterceptedChannel(gfc channel, rfc interceptor) {
      this.delegate = channel;
      z6g.j(interceptor, "interceptor");
      this.interceptor = interceptor;
   }
}
