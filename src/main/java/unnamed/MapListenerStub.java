/*
 * Adapts map listener and callback objects to a Binder stub, so map events arriving as
 * transactions reach the wrapped object. Each constructor passes a fixed byte and an interface
 * descriptor to the superclass, then stores the listener with a type code that records which
 * interface it serves. dispatchTransaction switches first on that stored code and then on the int
 * transaction code. It reads arguments from the data parcel, invokes the listener or a static
 * GoogleMapController dispatcher, and writes a no-exception header, plus any result, to the reply
 * parcel. Unrecognised transaction codes return false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import lt.aldeto.libraries.basemap.MapTouchManager;
import lt.aldeto.libraries.map.google.GoogleMapController;

/**
 * Binder stub that forwards Google Maps listener callbacks to the wrapped listener, chosen by
 * the type set in the constructor.
 */
public final class MapListenerStub extends AbstractProtoBase {

  // The listener implementation being wrapped.
  public final Object listener;
  // The type of listener.
  public final byte type;

  /**
   * Type code 3 routes transaction 1 to onLoaded with no arguments read.
   */
  public MapListenerStub(GoogleMapHandle object, MapLoadedCallback listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    this.type = 3;
    this.listener = listener;
  }

  /**
   * Type code 0 expects a marker delegate binder in transaction 1 and replies with whether the
   * click was consumed.
   */
  public MapListenerStub(GoogleMapHandle object, MarkerClickListener listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
    this.type = 0;
    this.listener = listener;
  }

  /**
   * Type code 5 routes polyline clicks to GoogleMapController through the controller and touch
   * manager held by the ControllerBinding.
   */
  public MapListenerStub(GoogleMapHandle object, ControllerBinding listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnPolylineClickListener");
    this.type = 5;
    this.listener = listener;
  }

  /**
   * The trailing byte only gives this overload a signature distinct from the polyline constructor,
   * which takes the same listener type; type code 4 selects the polygon branch.
   */
  public MapListenerStub(GoogleMapHandle object, ControllerBinding listener, byte dummy) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnPolygonClickListener");
    this.type = 4;
    this.listener = listener;
  }

  /**
   * Type code 6 accepts a snapshot either as a parcelled Bitmap in transaction 1 or as a wrapped
   * object in transaction 2.
   */
  public MapListenerStub(GoogleMapHandle object, SnapshotCallback listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    this.type = 6;
    this.listener = listener;
  }

  /**
   * Type code 11 forwards transaction 1 to onCameraIdle.
   */
  public MapListenerStub(GoogleMapHandle object, CameraIdleListener listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnCameraIdleListener");
    this.type = 11;
    this.listener = listener;
  }

  /**
   * Type code 9 forwards transaction 1 to onMove.
   */
  public MapListenerStub(GoogleMapHandle object, CameraMoveListener listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnCameraMoveListener");
    this.type = 9;
    this.listener = listener;
  }

  /**
   * Type code 8 passes the int read from the parcel to onMoveStarted.
   */
  public MapListenerStub(GoogleMapHandle object, CameraMoveStartedListener listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    this.type = 8;
    this.listener = listener;
  }

  /**
   * Type code 10 uses only the controller field of the ControllerRef when a camera move is
   * cancelled.
   */
  public MapListenerStub(GoogleMapHandle object, ControllerRef listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    this.type = 10;
    this.listener = listener;
  }

  /**
   * The byte separates this map-click overload from the camera-move-canceled one above. Type code
   * 12 has no case of its own and is served by the default branch.
   */
  public MapListenerStub(GoogleMapHandle object, ControllerRef listener, byte dummy) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnMapClickListener");
    this.type = 12;
    this.listener = listener;
  }

  /**
   * Type code 1; on a long click, the Listener's first and second fields are cast to the
   * controller and touch manager.
   */
  public MapListenerStub(GoogleMapHandle object, Listener listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.IOnMapLongClickListener");
    this.type = 1;
    this.listener = listener;
  }

  /**
   * Type code 7: transaction 1 activates the location source with a change listener, and
   * transaction 2 deactivates it.
   */
  public MapListenerStub(GoogleMapHandle object, LocationSourceAdapter listener) {
    super((byte) 5, "com.google.android.gms.maps.internal.ILocationSourceDelegate");
    this.type = 7;
    this.listener = listener;
  }

  /**
   * Type code 2 is the only one built without a map handle; transaction 1 reports that the
   * animation finished and transaction 2 that it was cancelled.
   */
  public MapListenerStub(AnimationCallback2 callback) {
    super((byte) 5, "com.google.android.gms.maps.internal.ICancelableCallback");
    this.type = 2;
    this.listener = callback;
  }

  /**
   * Returns true only when the transaction code matches a call of the stored listener type. For
   * example, a marker-click stub with type 0 that receives code 2 returns false and leaves the
   * reply untouched.
   */
  @Override
  public final boolean dispatchTransaction(int type, Parcel data, Parcel code) {
    switch (this.type) {
      case 0:
        if (type != 1) {
          return false;
        } else {
          MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
          // Every branch that reads arguments calls checkFullyRead after its last read and before
          // invoking the listener.
          ParcelHelper.checkFullyRead(data);
          boolean consumed = ((MarkerClickListener) this.listener).onMarkerClick(
              new DelegateBase2(marker));
          code.writeNoException();
          // The boolean result is sent as an int: 1 when the listener consumed the click, 0
          // otherwise.
          code.writeInt(consumed ? 1 : 0);
          return true;
        }
      case 1:
        if (type != 1) {
          return false;
        } else {
          LatLng point = (LatLng) ParcelHelper.readTyped(data, LatLng.CREATOR);
          ParcelHelper.checkFullyRead(data);
          Listener pair =
              ((Listener)
                  this.listener);
          GoogleMapController.dispatchMapLongClick((GoogleMapController) pair.first,
              (MapTouchManager) pair.second, point);
          code.writeNoException();
          return true;
        }
      case 2:
        AnimationCallback2 callback =
            (AnimationCallback2) this.listener;
        switch (type) {
          case 1:
            callback.onFinish();
            code.writeNoException();
            return true;
          case 2:
            callback.onCancel();
            code.writeNoException();
            return true;
        }
        // Transaction codes other than 1 and 2 fall out of the inner switch to here.
        return false;
      case 3:
        if (type != 1) {
          return false;
        } else {
          ((MapLoadedCallback) this.listener).onLoaded();
          code.writeNoException();
          return true;
        }
      case 4:
        if (type != 1) {
          return false;
        } else {
          PolygonDelegate iobjectwrapper;
          IBinder binder = data.readStrongBinder();
          // A null binder yields a null delegate, which is still wrapped in a PolygonHandle.
          if (binder == null) {
            iobjectwrapper = null;
          } else {
            // queryLocalInterface returns the local implementation when the delegate lives in this
            // process; otherwise the binder is wrapped in a proxy for the same descriptor.
            IInterface localInterface =
                binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            iobjectwrapper =
                localInterface instanceof PolygonDelegate
                    ? (PolygonDelegate) localInterface
                    : new BinderProxy2(binder,
                        "com.google.android.gms.maps.model.internal.IPolygonDelegate", (byte) 4);
          }
          ParcelHelper.checkFullyRead(data);
          PolygonHandle polygon = new PolygonHandle(iobjectwrapper);

          ControllerBinding listener =
              (ControllerBinding) this.listener;
          GoogleMapController.dispatchPolygonClick(listener.controller, listener.touchManager,
              polygon);
          code.writeNoException();
          return true;
        }
      case 5:
        if (type != 1) {
          return false;
        } else {
          ProtoInterface iobjectwrapper0;
          IBinder binder0 = data.readStrongBinder();
          if (binder0 == null) {
            iobjectwrapper0 = null;
          } else {
            IInterface localInterface =
                binder0.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            // This uses the same lookup as the polygon branch, but with the polyline descriptor
            // and proxy class.
            iobjectwrapper0 =
                localInterface instanceof ProtoInterface
                    ? (ProtoInterface) localInterface
                    : new PolylineDelegateProxy(binder0,
                        "com.google.android.gms.maps.model.internal.IPolylineDelegate", (byte) 4);
          }
          ParcelHelper.checkFullyRead(data);
          PolylineHandle polyline = new PolylineHandle(iobjectwrapper0);

          ControllerBinding listener0 =
              (ControllerBinding) this.listener;
          GoogleMapController.dispatchPolylineClick(listener0.controller, listener0.touchManager,
              polyline);
          code.writeNoException();
          return true;
        }
      case 6:
        SnapshotCallback snapshot =
            (SnapshotCallback) this.listener;
        switch (type) {
          case 1:
            Bitmap bitmap = (Bitmap) ParcelHelper.readTyped(data, Bitmap.CREATOR);
            ParcelHelper.checkFullyRead(data);
            snapshot.onSnapshot(bitmap);
            code.writeNoException();
            return true;
          case 2:
            // In transaction 2 the bitmap arrives inside a wrapped object, which ContextWrapper2
            // unwraps before the cast.
            WrappedObject wrapped = ContextWrapper2.asInterface(data.readStrongBinder());
            ParcelHelper.checkFullyRead(data);
            snapshot.onSnapshot((Bitmap) ContextWrapper2.unwrap(wrapped));
            code.writeNoException();
            return true;
        }
        return false;
      case 7:
        LocationSourceAdapter source =
            (LocationSourceAdapter) this.listener;
        switch (type) {
          case 1: {
            IBinder binder1 = data.readStrongBinder();
            LocationChangeListenerProxy iobjectwrapper1 = null;
            if (binder1 != null) {
              IInterface localInterface = binder1
                  .queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
              // The location change listener is resolved like the delegates above, and a null
              // binder leaves it null.
              iobjectwrapper1 =
                  localInterface instanceof LocationChangeListenerProxy
                      ? (LocationChangeListenerProxy) localInterface
                      : new LocationChangeListenerProxy(binder1,
                          "com.google.android.gms.maps.internal.IOnLocationChangeListener", (byte) 4);
            }

            ParcelHelper.checkFullyRead(data);
            // The bridge holds this stub together with the resolved listener and is handed to the
            // source on activation.
            source.activate(new LocationChangeBridge(this, iobjectwrapper1));
            code.writeNoException();
            return true;
          }
          case 2:
            // Transaction 2 carries no arguments, so nothing is read or checked.
            source.deactivate();
            code.writeNoException();
            return true;
        }
        return false;
      case 8:
        if (type != 1) {
          return false;
        } else {
          // The reason int is passed to the listener exactly as read, with no range check here.
          int reason = data.readInt();
          ParcelHelper.checkFullyRead(data);
          ((CameraMoveStartedListener) this.listener).onMoveStarted(reason);
          code.writeNoException();
          return true;
        }
      case 9:
        if (type != 1) {
          return false;
        } else {
          ((CameraMoveListener) this.listener).onMove();
          code.writeNoException();
          return true;
        }
      case 10:
        if (type != 1) {
          return false;
        } else {
          GoogleMapController.dispatchCameraMoveCanceled(((ControllerRef) this.listener).controller);
          code.writeNoException();
          return true;
        }
      case 11:
        if (type != 1) {
          return false;
        } else {
          ((CameraIdleListener) this.listener).onCameraIdle();
          code.writeNoException();
          return true;
        }
      // Only type code 12 reaches this branch, because every other code a constructor sets has its
      // own case.
      default:
        if (type != 1) {
          return false;
        } else {
          LatLng clickPoint = (LatLng) ParcelHelper.readTyped(data, LatLng.CREATOR);
          ParcelHelper.checkFullyRead(data);
          GoogleMapController.dispatchMapClick(((ControllerRef) this.listener).controller,
              clickPoint);
          code.writeNoException();
          return true;
        }
    }
  }
}
