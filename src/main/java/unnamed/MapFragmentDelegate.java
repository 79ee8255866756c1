/*
 * Forwards a map fragment's lifecycle to a remote delegate over Binder. Each method obtains a
 * Parcel from the stub, writes its arguments and sends them under its own transaction code, either
 * one-way or waiting for a reply. Methods that carry saved state copy the caller's Bundle into a
 * fresh one with AppUtils.copyMapOptions, send that copy and copy it back afterwards, so the
 * caller's Bundle is never written to the Parcel itself. A RemoteException in any call is passed
 * to ExceptionThrowers.rethrow. getMapAsync sends a CallbackBridge that wraps this delegate and
 * the listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegate implements LifecycleDelegate {
    public final androidx.fragment.app.Fragment fragment;
    public final MapFragmentStub delegate;

    public MapFragmentDelegate(MapHostFragment fragment, MapFragmentStub delegate) {
        this.delegate = delegate;
        // The fragment passes through Preconditions2.checkNotNull before it is stored.
        Preconditions2.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override // unnamed.LifecycleDelegate
    public final void onInflate(Activity parent, Bundle attrs, Bundle savedInstanceState) {
        // getParcelable yields null when the key is absent, and that null is written to the Parcel
        // as it is.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle intermediate = new Bundle();
            AppUtils.copyMapOptions(savedInstanceState, intermediate);
            BaseStub baseStub = this.delegate;
            ContextWrapper2 contextWrapper2 = new ContextWrapper2(parent);
            Parcel data = baseStub.obtainParcel();
            // Arguments go in this fixed order: the wrapped activity, the options, then the staged
            // state.
            ParcelCodec.writeStrongInterface(data, contextWrapper2);
            ParcelCodec.writeParcelable(data, googleMapOptions);
            ParcelCodec.writeParcelable(data, intermediate);
            baseStub.transactOneway(2, data);
            // Copying back after the call keeps savedInstanceState in step with the staged Bundle.
            AppUtils.copyMapOptions(intermediate, savedInstanceState);
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onCreate(Bundle savedInstanceState) {
        try {
            Bundle intermediate = new Bundle();
            AppUtils.copyMapOptions(savedInstanceState, intermediate);
            Bundle arguments = this.fragment.getArguments();
            // The fragment's MapOptions argument, when present, travels in the staged Bundle under
            // the same key.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                AppUtils.putMapParcelable(intermediate, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            BaseStub baseStub = this.delegate;
            Parcel data = baseStub.obtainParcel();
            ParcelCodec.writeParcelable(data, intermediate);
            baseStub.transactOneway(3, data);
            // As in onInflate, the staged Bundle is copied back into savedInstanceState after the
            // transaction.
            AppUtils.copyMapOptions(intermediate, savedInstanceState);
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle intermediate = new Bundle();
            AppUtils.copyMapOptions(savedInstanceState, intermediate);
            StrictMode.ThreadPolicy allowDiskReads = StrictMode.getThreadPolicy();
            // StrictMode checks are lifted for the view-creating transaction, and the finally
            // block restores the saved policy even if the call throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(allowDiskReads).permitAll().build());
            IObjectWrapper view = null;
            try {
                BaseStub baseStub = this.delegate;
                ContextWrapper2 contextWrapper2 = new ContextWrapper2(inflater);
                ContextWrapper2 contextWrapper22 = new ContextWrapper2(container);
                Parcel data = baseStub.obtainParcel();
                ParcelCodec.writeStrongInterface(data, contextWrapper2);
                ParcelCodec.writeStrongInterface(data, contextWrapper22);
                ParcelCodec.writeParcelable(data, intermediate);
                // This call waits for a reply, whose strong binder is turned into an
                // IObjectWrapper before the reply Parcel is recycled.
                Parcel reply = baseStub.transactForReply(4, data);
                view = ContextWrapper2.asInterface(reply.readStrongBinder());
                reply.recycle();
            } finally {
                StrictMode.setThreadPolicy(allowDiskReads);
            }
            AppUtils.copyMapOptions(intermediate, savedInstanceState);
            // Unwraps the remote wrapper into the View that is returned to the fragment.
            return (View) ContextWrapper2.unwrap(view);
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
            // Reached only when rethrow returns normally.
            return null;
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onStart() {
        try {
            BaseStub baseStub = this.delegate;
            // Calls without arguments send an empty Parcel one-way, here with code 15; onStop,
            // onResume, onPause, onDestroyView, onDestroy and onLowMemory use 16, 5, 6, 7, 8 and 9
            // in the same way.
            baseStub.transactOneway(15, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onStop() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(16, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onResume() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(5, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onPause() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(6, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onDestroyView() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(7, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onDestroy() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(8, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onLowMemory() {
        try {
            BaseStub baseStub = this.delegate;
            baseStub.transactOneway(9, baseStub.obtainParcel());
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    @Override // unnamed.LifecycleDelegate
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle intermediate = new Bundle();
            AppUtils.copyMapOptions(savedInstanceState, intermediate);
            BaseStub baseStub = this.delegate;
            Parcel data = baseStub.obtainParcel();
            ParcelCodec.writeParcelable(data, intermediate);
            // Unlike onCreate, this call waits for a reply.
            Parcel reply = baseStub.transactForReply(10, data);
            // A nonzero int in the reply marks a Bundle that follows; on zero the staged Bundle
            // keeps the copied input state.
            if (reply.readInt() != 0) {
                intermediate.readFromParcel(reply);
            }
            reply.recycle();
            // The result is copied back into the caller's Bundle, which the fragment then saves.
            AppUtils.copyMapOptions(intermediate, savedInstanceState);
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }

    public final void getMapAsync(MapReadyListener callback) {
        try {
            BaseStub baseStub = this.delegate;
            // The bridge holds this delegate and the listener, and it is written with
            // writeStrongInterface under code 12.
            CallbackBridge callbackBridge = new CallbackBridge(this, callback, (byte) 1);
            Parcel data = baseStub.obtainParcel();
            ParcelCodec.writeStrongInterface(data, callbackBridge);
            baseStub.transactOneway(12, data);
        } catch (RemoteException e) {
            ExceptionThrowers.rethrow(e);
        }
    }
}
