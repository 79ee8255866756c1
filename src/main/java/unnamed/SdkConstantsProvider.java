/*
 * Produces an SdkConstants object from injected suppliers. It takes the context and a
 * CuiPingSender, creates a service client for them on the shared executor, and opens a remote
 * session by the method name shown, with ParamConstants.DEFAULT as both bundles. The session is
 * then wrapped with the context, the executor and SdkClock.DEFAULT.
 */
package unnamed;

import android.content.Context;

public final class SdkConstantsProvider implements SdkConstantsSupplier {
  public final ContextSupplier contextProvider;
  public final SdkSupplier sdkProvider;

  public SdkConstantsProvider(ContextSupplier contextSupplier, SdkSupplier sdkSupplier) {
    this.contextProvider = contextSupplier;
    this.sdkProvider = sdkSupplier;
  }

  @Override
  public final SdkConstants get() {
    Context context = contextProvider.getContext();
    CuiPingSender bridge = (CuiPingSender) sdkProvider.get();
    CrashConfig executor = SdkClock.DEFAULT;
    // Fails early if the default clock is null, before any client is created.
    Checks.checkNotNull(executor);
    AppServices client = AppServices.INSTANCE;
    client.bitmapCodec.createClient(context, ExecutorHolder.executor(), bridge);
    ServiceClient connection = client.bitmapCodec.createClient(context, ExecutorHolder.executor(), bridge);
    ParamBundle emptyBundle = ParamConstants.DEFAULT;
    RemoteCall session =
        connection.createSession("google.afma.sdkConstants.getSdkConstants", emptyBundle, emptyBundle);
    return new SdkConstants(context, session, ExecutorHolder.executor(), executor);
  }
}
