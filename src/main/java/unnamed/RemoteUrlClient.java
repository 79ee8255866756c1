/*
 * Starts a remote fetch when the service connects and otherwise fails the shared future with a
 * LocalFallback. onConnected acts only on the first connection, guarded by lock and the connected
 * flag. Mode 2 fetches by the stored request, mode 3 by url, and any other mode fails at once. A
 * config flag chooses whether results go to a callback that completes the future directly or to
 * one wrapping this client.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteUrlClient
        extends RemoteClientBase {
  public String url;
  public byte connectionMode;

  /**
   * A lost connection fails the future with a LocalFallback instead of retrying.
   */
  @Override
  public final void onServiceDisconnected(Location2 result) {
    int level = AdLog.level;
    AdLog.log("Cannot connect to remote service, fallback to local instance.");
    LocalFallback fallback = new LocalFallback(1);
    future.setError(fallback);
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
    synchronized (lock) {
      if (!this.connected) {
        this.connected = true;
        try {
          // keeps the RemoteException handler reachable for the compiler
          if (false) {
            throw (RemoteException) null;
          }
          byte mode = this.connectionMode;
          if (mode == 2) {
            RemoteService service = (RemoteService) client.getService();
            RequestParcel request = this.request;
            ConfigFlag flag = ConfigKeys.CALLBACK_MODE;
            service.fetchForRequest(request,
                    ((Boolean) ConfigHolder2.INSTANCE.flags.get(flag)).booleanValue()
                            ? new DirectResultCallback(future, this.request)
                            : new TaskResultCallback(this));
          } else if (mode == 3) {
            RemoteService service = (RemoteService) client.getService();
            String url = this.url;
            ConfigFlag flag = ConfigKeys.CALLBACK_MODE;
            service.fetchForUrl(url,
                    ((Boolean) ConfigHolder2.INSTANCE.flags.get(flag)).booleanValue()
                            ? new DirectResultCallback(future, this.request)
                            : new TaskResultCallback(this));
          } else {
            future.setError(new LocalFallback(1));
          }
        } catch (RemoteException | IllegalArgumentException cause) {
          future.setError(new LocalFallback(1));
        } catch (Throwable cause) {
          AdRuntime.INSTANCE.crashReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", cause);
          future.setError(new LocalFallback(1));
        }
      }
    }
  }
}
