/*
 * Creates the map lazily. On the first createMap with a non-null callback and no existing map, it
 * initializes the toolbar layout under a class lock, builds a MapDelegate through the factory,
 * wraps it with the MapView and hands it to the callback. Callbacks queued in pendingCallbacks are
 * then passed to getMapAsync and the list is cleared.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapViewDelegate extends MapDelegateBase {

    public final MapView mapView;
    public final Context context;
    public final ArrayList pendingCallbacks = new ArrayList();
    public SharedWrapper mapCallback;
    public final GoogleMapOptions options;

    public MapViewDelegate(MapView mapView, Context context, GoogleMapOptions googleMapOptions) {
        this.mapView = mapView;
        this.context = context;
        this.options = googleMapOptions;
    }

    @Override
    public final void createMap(SharedWrapper sharedWrapper) {
        // The callback is stored even when the method returns early below.
        this.mapCallback = sharedWrapper;
        // A null callback or an existing map skips creation, so a second delegate is not built
        // while map is set.
        if (sharedWrapper == null || this.map != null) {
            return;
        }
        try {
            Context context = this.context;
            synchronized (ToolbarLayout.class) {
                ToolbarLayout.ensureInitialized(context, 0, null);
            }
            MapDelegate newMapDelegate = MapsCreatorProvider.getFactory(context, 0).newMapDelegate(new ContextWrapper2(context), this.options);
            // With no delegate, the method returns and pending callbacks stay queued for a later
            // call.
            if (newMapDelegate == null) {
                return;
            }
            this.mapCallback.setMap(new MapWrapper(this.mapView, newMapDelegate));
            ArrayList arrayList = this.pendingCallbacks;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PendingCallback pendingCallback = (PendingCallback) it.next();
                ((MapWrapper) this.map).getMapAsync(pendingCallback);
            }
            // Cleared only after every queued callback has been passed on, so none is delivered
            // twice.
            arrayList.clear();
        } catch (RemoteException e4) {
            // The RemoteException is handed to throwWrappedCause instead of returning silently.
            ExceptionThrowers.throwWrappedCause(e4);
        } catch (MapsException unused) {
            // 지도 서비스를 사용할 수 없으면 무시한다.
        }
    }
}
