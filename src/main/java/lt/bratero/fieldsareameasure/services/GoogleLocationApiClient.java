/*
 * Wraps a fused-location GoogleApiClient and serves as the map's LocationSource, pushing every
 * non-null fix to the map listener and to one extra listener while caching it as the last
 * location. initGoogleApiClient must run before onStart and onStop, which use the client without a
 * null check; onConnected then requests balanced updates and pushes the last known fix. When the
 * Bluetooth flag is set, fused fixes are dropped and only fixes arriving through
 * onExternalLocationChanged reach the listeners.
 */
package lt.bratero.fieldsareameasure.services;

import android.Manifest;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.LocationSource;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.external_gps.GPSLocationMaker;
import lt.bratero.fieldsareameasure.states.start_stop_gps_states.StartStopGpsController;
import lt.bratero.fieldsareameasure.states.start_stop_gps_states.StopGps;

public class GoogleLocationApiClient implements  GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener , LocationSource, LocationListener, GPSLocationMaker.LocationUpdateListener {

    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Used by requestHighAccuracy: asks for a fix every 500 ms and skips fixes that moved less
     * than 1 metre.
     */
    private static final LocationRequest REQUEST_HIGH_ACCURACY =
            LocationRequest.create()
                    .setInterval(500)
                    .setSmallestDisplacement(1)
                    .setPriority (LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * Issued on every connect: a fix every 5000 ms, never faster than every 2000 ms, with a 1
     * metre minimum move.
     */
    private static final LocationRequest REQUEST_BALANCED_POWER_ACCURACY =
            LocationRequest.create()
                    .setFastestInterval(2000)
                    .setInterval(5000)
                    .setSmallestDisplacement(1)
                    .setPriority (LocationRequest.PRIORITY_HIGH_ACCURACY);

    public static int API_STATE_NULL = 0;
    public static int API_STATE_SERVICE_DISCONNECTED = 1;
    public static int API_STATE_NETWORK_LOST = 2;
    public static int API_STATE_RECREATING = 3;
    public static int API_STATE_UP_AND_RUNNING = 4;
    /**
     * Request code handed to startResolutionForResult, so the hosting activity's onActivityResult
     * sees the resolution outcome under this code.
     */
    public static int RESOLUTION_FOR_GOOGLE_API_CLIENT = 51;
    /**
     * Goes NULL, then RECREATING in initGoogleApiClient, then UP_AND_RUNNING in onConnected;
     * suspension sets one of the two suspended codes, and only UP_AND_RUNNING lets update requests
     * through.
     */
    private int apiState = API_STATE_NULL;
    private int retryCount = 0;

    private OnLocationChangedListener mapLocationChangedListener;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds a single listener; addLocationListener and bindGpsStateIfMeasuringActive both
     * overwrite whatever was held before.
     */
    private OnLocationChangedListener locationChangedListeners;
    private Activity mContext;
    private Location lastUpdatedLocation = null;

    /**
     * When true, onLocationChanged ignores fused fixes and updateLastMapLocation replays the
     * cached fix instead.
     */
    private boolean isExternalBluetoothGPS = false;

    public GoogleLocationApiClient(Activity context) {
        isExternalBluetoothGPS  = false;
        this.mContext = context;
    }

    @Override
    public void activate(OnLocationChangedListener mapLocationChangedListener) {
        this.mapLocationChangedListener = mapLocationChangedListener;

        // Pushes a known position straight away so the map need not wait for the next update.
        updateLastMapLocation();
    }

    /**
     * Allows to listen location changes.
     * Do not forget to remove listener or call deactivate()
     * @param listener
     */
    public void addLocationListener(OnLocationChangedListener listener) {
        this.locationChangedListeners = listener;
        Log.i("GoogleLocationApiClient","  location listener added size ");
    }

    /**
     * Binds the GPS measuring controller as location listener if GPS measuring is active.
     */
    public void bindGpsStateIfMeasuringActive() {
        StartStopGpsController state = Data.getInstance().getStartStopGpsController();

        // Only when the controller's current state is a StopGps is the controller itself made the
        // extra listener, replacing any listener added earlier.
        if(state != null && state.getState() != null && state.getState() instanceof StopGps) {
            locationChangedListeners = state;
        }
    }

    /**
     * Sets flag Gps type to internal in order to listen location new locations of Google Api client instead of external gps.
     */
    public void cancelBluetoohState() {
        this.isExternalBluetoothGPS = false;
    }

    @Override
    public void deactivate() {
        this.mapLocationChangedListener = null;
    }

    /**
     * The argument is ignored: only the extra listener is cleared, while the map listener stays
     * until deactivate() is called.
     */
    public void deactivate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListeners = null;
        Log.i("GoogleLocationApiClient","  location listener removed ");
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public Location getLastLocation() {
        return lastUpdatedLocation;
    }

    public void initGoogleApiClient() {
        apiState = API_STATE_RECREATING;
        // Builds the client without connecting; connection happens in onStart, and update requests
        // made before onConnected show an error toast.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    @Override
    public void onConnected(Bundle bundle) {
        apiState = API_STATE_UP_AND_RUNNING;
        // Requesting again with the same listener replaces the earlier request, so each reconnect
        // restores the balanced settings even after requestHighAccuracy.
        setRequestBalancedPowerAccuracy();

        bindGpsStateIfMeasuringActive();
        if(isExternalBluetoothGPS == false) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // getLastLocation can return null; updateLocation ignores null, so listeners are
                // then simply not called.
                lastUpdatedLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                onLocationChanged(lastUpdatedLocation);

            }

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("GoogleLocationApiClient","  onConnectionFailed  " + connectionResult.getErrorMessage());

        // With a resolution, the system UI is launched and the result is returned to the activity
        // under code 51; a failed launch is only printed.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(mContext, RESOLUTION_FOR_GOOGLE_API_CLIENT);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {

            Toast.makeText(mContext, mContext.getString(R.string.error) + " " + connectionResult.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Any other cause leaves apiState unchanged; either recorded state blocks update requests
        // until onConnected runs again.
        if (i == CAUSE_SERVICE_DISCONNECTED) {
            apiState = API_STATE_SERVICE_DISCONNECTED;
        } else if (i == CAUSE_NETWORK_LOST) {
            apiState = API_STATE_NETWORK_LOST;
        }
    }


    @Override
    public void onExternalLocationChanged(Location location) {
        // External fixes skip the Bluetooth flag check and always reach updateLocation.
        updateLocation(location);
    }

    @Override
    public void onLocationChanged(Location location) {
        if(isExternalBluetoothGPS == false) {
            updateLocation(location);
        }
    }


    /**
     * Connects only if coarse or fine permission is held; without either, onConnected never runs
     * and no updates are requested.
     */
    public void onStart(Activity context) {
        this.mContext = context;
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleApiClient.connect();
        }
    }

    public void onStop() {
        mGoogleApiClient.disconnect();
    }

    public void requestHighAccuracy() {

        // Requires fine permission; if it is missing, nothing happens and no toast is shown.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if(apiState == API_STATE_UP_AND_RUNNING && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, REQUEST_HIGH_ACCURACY, this);
            }else {
                Toast.makeText(mContext, "Error : Balanced power accuracy failed to set due to suspended or disconnected GoogleApiClient  ", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sets flag Gps type to external bluetooth gps to prevent from internal gps updates.
     */
    public void setApiStateBluetooth() {
        this.isExternalBluetoothGPS = true;
    }


    /**
     * Swapping the client leaves apiState as it was, so requests still depend on the earlier
     * connect state.
     */
    public void setGoogleApiClient (GoogleApiClient client) {
        this.mGoogleApiClient = client;
    }
    /**
     * Sets or resets location request accuracy after it has been changed by other requests.
     */
    public void setRequestBalancedPowerAccuracy () {

        // Only coarse permission is checked here; if it is missing, the call silently does
        // nothing.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if(apiState == API_STATE_UP_AND_RUNNING && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, REQUEST_BALANCED_POWER_ACCURACY, this);
            }else {
                Toast.makeText(mContext, "Error : Balanced power accuracy failed to set due to suspended or disconnected GoogleApiClient  ", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * This updates last location on map.
     * Called by activate().
     */
    public void updateLastMapLocation () {

        // In Bluetooth mode with a cached fix, that fix goes through updateLocation to both
        // listeners; with no cache yet, control falls through to the fused last location.
        if(isExternalBluetoothGPS == true){

            if(lastUpdatedLocation != null){
                updateLocation(lastUpdatedLocation);
                return;
            }
        }

        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            // Overwrites the cache even with null, and only the map listener is notified here, not
            // the extra listener.
            lastUpdatedLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if(lastUpdatedLocation != null && mapLocationChangedListener != null) {
                mapLocationChangedListener.onLocationChanged(lastUpdatedLocation);
            }
        }

    }

    /**
     * Distributes location object to all listener guys.
     * @param location
     */
    public void updateLocation(Location location) {
        // Dropping null keeps the last valid fix cached, so getLastLocation never loses a position
        // to an empty update.
        if(location == null){
            return;
        }

        lastUpdatedLocation = location;

        // The map listener is called first, then the extra listener; a fix at 54.9, 23.9 reaches
        // the map and then, for example, a StopGps-state controller bound during measuring.
        if(mapLocationChangedListener != null ) {
            mapLocationChangedListener.onLocationChanged(lastUpdatedLocation);
        }

        if(locationChangedListeners != null){
            locationChangedListeners.onLocationChanged(location);
        }
    }
}
