/*
 * Shows live GPS coordinates in a bar while the map is in drawing mode. setGui switches the map's
 * click handlers to drawing mode, slides in an inflated coordinates bar and registers this object
 * with the app location provider. Each location update is stored and posted to the main thread to
 * refresh the CoordinatesBar singleton. clearGui undoes all of this: it drops the location source,
 * puts the provider and map handlers back in free mode and destroys the bar singleton. setGui must
 * run before clearGui, because clearGui uses the context, root view and bar that setGui stores.
 */
package lt.bratero.fieldsareameasure.gui;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.LocationSource;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.MapClick;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.external_gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.utils.Animations;
import lt.bratero.fieldsareameasure.views.components.CoordinatesBar;

public class PoiGpsGui implements Gui, LocationSource.OnLocationChangedListener {
    private static final String TAG = "PoiGpsGui";

    private Context context;
    private FrameLayout rootView;
    private View calculationsBar;
    private Location location;
    private CoordinatesBar bar;
    /**
     * The same instance is added in setLocationChangeListener and removed in clearGui, so it must
     * not be replaced between those calls.
     */
    AppLocationProvider.AppCustomLocationSource locationSource = new AppLocationProvider.AppCustomLocationSource();

    /**
     * Bound to the main looper, so bar updates run on the UI thread whichever thread delivers the
     * location.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void setGui(Context context, FrameLayout frameLayout, MeasurementModelInterface measure) {
        this.context = context;
        this.rootView = frameLayout;

        // Setup click listeners for drawing mode.
        Data.getInstance().getMap().setOnMarkerClickListener(MapClick.getDrawingMarkerClickListener());
        Data.getInstance().getMap().setOnMapClickListener(MapClick.getDrawClick());
        // Polygon and polyline clicks are turned off while drawing; clearGui restores the
        // free-mode handlers.
        Data.getInstance().getMap().setOnPolygonClickListener(null);
        Data.getInstance().getMap().setOnPolylineClickListener(null);
        addCoordinatesBar();
        setLocationChangeListener();
    }

    @Override
    public void clearGui() {
        Animations.topUp(context, calculationsBar);
        rootView.removeView(calculationsBar);
        // Removing the source first stops updates from reaching this object before the provider
        // goes back to free mode.
        App.getLocationProvider().getLocationsources().remove(locationSource);
        App.getLocationProvider().startFree();
        Data.getInstance().getMap().setOnMarkerClickListener(MapClick.getFreeModeMarkerClickListener());
        Data.getInstance().getMap().setOnMapClickListener(MapClick.getFreeModeClick());
        Data.getInstance().getMap().setOnPolygonClickListener(MapClick.getFreeModeClickPolygon());
        Data.getInstance().getMap().setOnPolylineClickListener(MapClick.getFreeModeClickPolyline());
        CoordinatesBar.destroyInstance();
    }

    @Override
    public void clearGuiWithMeasure() {
        // No measurement is held here, so clearing with a measure does the same as clearGui.
        clearGui();
    }

    private void addCoordinatesBar() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        calculationsBar = inflater.inflate(R.layout.poi_coordinates_bar, null);
        rootView.addView(calculationsBar);
        Animations.topDown(context, calculationsBar);
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // A copy is stored, so the kept fix is separate from the object the caller passed in.
            this.location = new Location(location);
            handler.post(() -> CoordinatesBar.getInstance(false)
                    .setCoordinates(location.getLatitude(), location.getLongitude()));

        }

    }

    public void setLocationChangeListener() {
        // Without a map the user sees an error and nothing is registered, so no updates arrive.
        if (Data.getInstance().getMap() == null) {
            Toast.makeText(App.getContext(), R.string.error_happen, Toast.LENGTH_LONG).show();
            return;
        }
        // The listener is attached and the source activated before it joins the provider's list,
        // so it is ready for the first delivered update.
        locationSource.setLocationListener(this);
        locationSource.setActive(true);
        App.getLocationProvider().startMeasuring();
        App.getLocationProvider().getLocationsources().add(locationSource);
        // The last known fix fills the bar at once instead of waiting for the first live update.
        App.getLocationProvider().getLastLocation(location -> {
            this.location = location;
            handler.post(() -> CoordinatesBar.getInstance(true)
                    .setCoordinates(location.getLatitude(), location.getLongitude()));
            return null;
        });
    }

}
