/*
 * Hosts a MapView inside a LinearLayout and shows one map entry per request, tagged by a uuid.
 * showSnapshot parks the request in pendingPair while no map is set. Once a map is set, it runs f
 * on it, adds the entry's builder by kind, passes a camera position to l, registers a Listener for
 * the uuid and posts failRunnable with a 4000 ms delay. The constructor builds the MapView from
 * getOptions, starts it and hands it a MapReadyLambda, and onDetachedFromWindow shuts it down.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import lt.aldeto.libraries.map.utils.RenderingHelperKt;

public final class MapSnapshotView extends LinearLayout {

   public ComposableFunction3 onSnapshotReady;

   public lb3 onSnapshotFailed;

   public LatLongPair pendingPair;

   public final MapView mapView;

   public int mapType;

   public GoogleMapHandle map;

   public InvokeRunnable failRunnable;

   public Long taskStartedAt;

   public final void showSnapshot(String uuid, MapOverlayBuilder mapEntry) {
      uuid.getClass();
      mapEntry.getClass();
      // Only the latest parked request survives; a second call before a map is set overwrites the
      // first.
      if (this.map == null) {
         this.pendingPair = new LatLongPair(uuid, mapEntry);
         return;
      }

      // The start time is taken only when rendering begins, not when a request is parked.
      this.taskStartedAt = System.currentTimeMillis();
      this.pendingPair = null;

      GoogleMapHandle map = this.map;
      if (map != null) {
         map.f();
      }

      GoogleMapHandle map2 = this.map;
      if (map2 != null) {
         // kind 0 expects a dg5 builder, 1 a PolygonOptionsParcel and any other value an ar6; a
         // mismatch fails the cast.
         byte type = mapEntry.kind;
         map2.getClass();

         switch (type) {
            case 0:
               map2.a((dg5) mapEntry.builder);
               break;
            case 1:
               map2.b((PolygonOptionsParcel) mapEntry.builder);
               break;
            default:
               map2.c((ar6) mapEntry.builder);
               break;
         }
      }

      GoogleMapHandle map3 = this.map;
      if (map3 != null) {
         GoogleCameraPosition cameraPosition;
         switch (mapEntry.kind) {
            case 0:
               // Kind 0 data is a single LatLng, passed with 17.0 to vh5.e.
               cameraPosition = vh5.e((LatLng) mapEntry.data, 17.0f);
               break;
            // Kind 1 and every other kind read data as a LatLng list, gather all its points into
            // one bounds and pad it by 2 converted with getPx.
            case 1: {
               BoundsBuilder boundsBuilder = new BoundsBuilder();
               Iterator<LatLng> it = ((ArrayList<LatLng>) mapEntry.data).iterator();
               while (it.hasNext()) {
                  boundsBuilder.b(it.next());
               }
               cameraPosition = vh5.c(boundsBuilder.a(), RenderingHelperKt.getPx(2));
               break;
            }
            default: {
               BoundsBuilder boundsBuilder = new BoundsBuilder();
               Iterator<LatLng> it = ((ArrayList<LatLng>) mapEntry.data).iterator();
               while (it.hasNext()) {
                  boundsBuilder.b(it.next());
               }
               cameraPosition = vh5.c(boundsBuilder.a(), RenderingHelperKt.getPx(2));
               break;
            }
         }
         map3.l(cameraPosition);
      }

      GoogleMapHandle map4 = this.map;
      if (map4 != null) {
         map4.u(new Listener(this, uuid, (byte) 15));
      }

      // With no Handler, as when the view is not attached to a window, the 4000 ms timeout is
      // never posted.
      this.failRunnable = new InvokeRunnable(uuid, new DispatchingLambda2(this, (byte) 0));
      Handler handler = this.getHandler();
      if (handler != null) {
         handler.postDelayed(this.failRunnable, 4000L);
      }
   }

   /**
    * Returning false without calling super keeps touches from reaching the map; the two touch
    * handlers below also return false.
    */
   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      return false;
   }

   public final InvokeRunnable getFailRunnable() {
      return this.failRunnable;
   }

   public final GoogleMapHandle getMap() {
      return this.map;
   }

   public final int getMapType() {
      return this.mapType;
   }

   public final MapView getMapView() {
      return this.mapView;
   }

   public final lb3 getOnSnapshotFailed() {
      return this.onSnapshotFailed;
   }

   public final ComposableFunction3 getOnSnapshotReady() {
      return this.onSnapshotReady;
   }

   public final GoogleMapOptions getOptions() {
      // Options are rebuilt on each call from the current mapType. The start camera is at 0,0 with
      // zoom 10, tilt 0 and bearing 0.
      GoogleMapOptions options = new GoogleMapOptions();
      options.c = this.mapType;
      options.r = false;
      options.h = false;
      options.n = false;
      options.f = false;
      options.m = false;
      options.k = false;
      options.p = false;
      options.q = true;
      LatLng latLng = new LatLng(0.0, 0.0);
      options.e = new CameraPosition(latLng, 10.0f, 0.0f, 0.0f);
      return options;
   }

   public final LatLongPair getPendigPair() {
      return this.pendingPair;
   }

   public final Long getTaskStartedAt() {
      return this.taskStartedAt;
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      MapView mapView = this.mapView;
      mapView.c();
      mapView.f();
      vw1 lifecycleHelper = mapView.a;
      eu4 delegate = lifecycleHelper.a;
      // When the delegate exists it is destroyed directly; otherwise c(1) is called on the
      // lifecycle helper.
      if (delegate != null) {
         delegate.onDestroy();
         return;
      }

      lifecycleHelper.c(1);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }

   public final void setFailRunnable(InvokeRunnable runnable) {
      this.failRunnable = runnable;
   }

   public final void setMap(GoogleMapHandle map) {
      this.map = map;
   }

   public final void setMapType(int value) {
      this.mapType = value;
      // A live map gets the new type at once; the field also keeps it for later reads by
      // getOptions.
      GoogleMapHandle map = this.map;
      if (map != null) {
         map.n(value);
      }
   }

   public final void setOnSnapshotFailed(lb3 value) {
      this.onSnapshotFailed = value;
   }

   public final void setOnSnapshotReady(ComposableFunction3 value) {
      this.onSnapshotReady = value;
   }

   public final void setPendigPair(LatLongPair pair) {
      this.pendingPair = pair;
   }

   public final void setTaskStartedAt(Long time) {
      this.taskStartedAt = time;
   }

   public MapSnapshotView(Context context) {
      super(context);
      // mapType must be set before getOptions runs, so the initial options carry type 4.
      this.mapType = 4;
      GoogleMapOptions options = this.getOptions();
      MapView mapView = new MapView(context, options);
      this.mapView = mapView;
      // A random content description gives every instance its own label.
      mapView.setContentDescription(UUID.randomUUID().toString());
      this.addView(this.mapView);

      mapView.b(null);
      mapView.e();
      mapView.d();
      mapView.a(new MapReadyLambda(this, (byte) 0));
   }
}
