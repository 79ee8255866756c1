/*
 * Holds the context, the callbacks and the telephony service used for network monitoring. A static
 * table folds Android's detailed connection states into the coarser NetworkState values CONNECTED,
 * CONNECTING, DISCONNECTING, DISCONNECTED and SUSPENDED. The table is keyed by DetailedState
 * ordinal, so lookups must pass ordinal() of the platform state rather than the enum itself.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public final class ConnectivityMonitor extends ContextReceiverBase {
   public static final SparseArray STATE_MAP;
   public final Context context;
   public final NetworkCallbacks listener;
   public final ConnectivityListener networkErrorHandler;
   public int state;
   public final TelephonyManager telephony;

   static {
      SparseArray states = new SparseArray();
      STATE_MAP = states;
      states.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), NetworkState.CONNECTED);
      // Authenticating, connecting, obtaining an IP address, captive-portal checks and poor-link
      // verification all count as CONNECTING.
      NetworkState networkState = NetworkState.CONNECTING;
      STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), NetworkState.DISCONNECTING);
      networkState = NetworkState.DISCONNECTED;
      // Blocked, failed, idle and scanning are treated the same as disconnected.
      STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), networkState);
      STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), NetworkState.SUSPENDED);
      STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), NetworkState.CONNECTING);
      STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), NetworkState.CONNECTING);
   }

   public ConnectivityMonitor(final Context context, final NetworkCallbacks listener, final ConnectivityListener networkErrorHandler, final CryptoInfoWrapper cryptoInfo, final Dispatcher2 dispatcher) {
      super(cryptoInfo, dispatcher);
      this.context = context;
      this.listener = listener;
      this.networkErrorHandler = networkErrorHandler;
      // "phone" is the system service name for TelephonyManager, so the cast matches the returned
      // object.
      this.telephony = (TelephonyManager)context.getSystemService("phone");
   }
}
