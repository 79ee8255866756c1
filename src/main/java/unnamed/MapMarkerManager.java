/*
 * Keeps a queue of marker requests, markers by id and a list of snapshot views. flushPending hands
 * queued requests to views that have no start time. For each request, drainQueue either gives the
 * view the request's id and callback or, when the id is already known, reports it to the listener
 * along with the cache. applyMapType records a map type and pushes it to every listed view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.LinkedBlockingDeque;

public final class MapMarkerManager {

    public final LinkedHashMap markersById = new LinkedHashMap();
    public final LinkedBlockingDeque markerQueue = new LinkedBlockingDeque();
    public int mapType = 4;
    public volatile BiDirectionMap2 markerCache = new BiDirectionMap2(new IndexedFunction((byte) 16));
    public List pendingMarkers = new ArrayList();
    public ComposeLambda mapListener;

    /**
     * Drains until the queue is empty, but stops at the first request with an unknown id after
     * handing it to the view, so each call gives a view at most one request. Known ids go to the
     * listener, when one is set, and the loop continues.
     */
    public final void drainQueue(MapSnapshotView mapSnapshotView) {
        while (!this.markerQueue.isEmpty()) {
            try {
                MarkerRequest markerRequest = (MarkerRequest) this.markerQueue.pop();
                if (this.markersById.get(markerRequest.id) == null) {
                    mapSnapshotView.showSnapshot(markerRequest.id, markerRequest.callback);
                    return;
                }
                ComposeLambda composeLambda = this.mapListener;
                if (composeLambda != null) {
                    composeLambda.invoke(markerRequest.id, null, markerCache);
                }
            } catch (NoSuchElementException e) {
                // pop throws NoSuchElementException on an empty deque, which can happen if another
                // thread empties it after the isEmpty check. This ends the drain.
                e.printStackTrace();
                return;
            }
        }
    }

    public final void applyMapType(int i) {
        this.mapType = i;
        Iterator it = this.pendingMarkers.iterator();
        while (it.hasNext()) {
            ((MapSnapshotView) it.next()).setMapType(this.mapType);
        }
    }

    /**
     * Synchronized so that concurrent flushes do not interleave their passes over the views. Only
     * views whose getTaskStartedAt is null receive requests.
     */
    public final synchronized void flushPending() {
        if (!this.markerQueue.isEmpty()) {
            for (MapSnapshotView mapSnapshotView : (List<MapSnapshotView>) this.pendingMarkers) {
                if (mapSnapshotView.getTaskStartedAt() == null) {
                    drainQueue(mapSnapshotView);
                }
            }
        }
    }
}
