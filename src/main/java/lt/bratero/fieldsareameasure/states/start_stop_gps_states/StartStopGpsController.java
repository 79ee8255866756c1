/*
 * Drives GPS measuring for the start/stop button. Raw fixes from the public provider arrive in
 * onLocationChanged, which keeps the latest one and recentres the camera while tracking. Only
 * while the state is StopGps and a measurement exists does it pass them to the validator.
 * Validated fixes come back through onLocationUpdate, which appends them to the current shape
 * while measuring is on and thins the last three points of line models. addPoint adds the latest
 * fix by hand, and the StartGps and StopGps states replace the state and flip isMeasuring on each
 * press.
 */
package lt.bratero.fieldsareameasure.states.start_stop_gps_states;

import android.content.Context;
import android.location.Location;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.external_gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.models.measurements.LineGPSModel;
import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.gps.GPSCoordinatesValidator;
import lt.bratero.fieldsareameasure.utils.gps.OnValidatorLocationUpdateListener;
import lt.bratero.fieldsareameasure.utils.gps.RealTimeShapeOptimizer;

public class StartStopGpsController implements LocationSource.OnLocationChangedListener, OnValidatorLocationUpdateListener {
    /**
     * When true, each raw fix recentres the map camera; addPoint and StartGps.doAction turn it on.
     */
    private Boolean isUserTracked = false;

    private StartStopGps state;

    private ImageView button;
    private TextView text;

    /**
     * Set by StartGps and StopGps on each press; onLocationUpdate appends points only while it is
     * true.
     */
    private Boolean isMeasuring;

    /**
     * Marker for the first point placed by addPoint, removed once later points are added.
     */
    private Marker marker;

    public AppLocationProvider.AppCustomLocationSource provider = new AppLocationProvider.AppCustomLocationSource();
    private RealTimeShapeOptimizer realTimeShapeOptimizer;
    private GPSCoordinatesValidator gpsCoordinatesValidator;
    /**
     * Latest raw fix from onLocationChanged; addPoint reads it and does nothing while it is null.
     */
    private Location location;

    public StartStopGpsController(ImageView button, TextView text) {
        this.button = button;
        this.text = text;

        // The validator is built before the provider listener is set, so fixes reaching
        // onLocationChanged find it already in place.
        gpsCoordinatesValidator = new GPSCoordinatesValidator();
        gpsCoordinatesValidator.addValidatorLocationUpdateListener(this);

        realTimeShapeOptimizer = new RealTimeShapeOptimizer(7d, 0.3d, 20);

        provider.setLocationListener(this);
    }

    public StartStopGps getState() {
        return state;
    }

    public void setIsMeasuring(boolean isMeasuring) {
        this.isMeasuring = isMeasuring;
    }

    public void setIsUserTracked(boolean isUserTracked) {
        this.isUserTracked = isUserTracked;
    }

    public void setState(StartStopGps state) {
        this.state = state;
    }

    public ImageView getButton() {
        return button;
    }

    public TextView getText() {
        return text;
    }

    @Override
    public void onLocationChanged(Location location) {
        Data data = Data.getInstance();
        MeasurementModelInterface measurementModel = data.getCurrentMeasuring();

        this.location = location;
        if (isUserTracked) {
            data.getMap().animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }

        // Only feed the validator while GPS measuring is running
        if (location != null && measurementModel != null && state instanceof StopGps) {
            gpsCoordinatesValidator.onLocationUpdate(location);
        }
    }

    /**
     * Adds the latest fix to the current shape by hand and turns tracking on. An empty shape gets
     * the point plus a centred marker; otherwise the point is added only if it differs from the
     * last one, and the marker is removed. With no measurement, a short error toast is shown if a
     * context is given.
     */
    public void addPoint(Context context) {
        if (location != null) {
            isUserTracked = true;

            Data data = Data.getInstance();
            MeasurementModelInterface measurementModel = data.getCurrentMeasuring();

            if (measurementModel != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                if (measurementModel.getHelper().getShape().getPoints().size() > 0) {
                    LatLng lastShapePoint = measurementModel.getHelper().getLastShapePoint();
                    // Exact comparison: pressing twice with the same fix, for example both at
                    // 54.9, 23.9, adds nothing the second time.
                    if (lastShapePoint.latitude != latLng.latitude || lastShapePoint.longitude != latLng.longitude) {
                        measurementModel.getHelper().addShapePoint(latLng);
                        removeMarker();
                    }
                } else {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .icon(
                                    BitmapDescriptorFactory.fromResource(R.drawable.ic_point_maker)
                            )
                            .anchor(0.5f, 0.5f);
                    marker = data.getMap().addMarker(markerOptions);
                    measurementModel.getHelper().addShapePoint(latLng);
                }
            } else {
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.error_general_system_error_description), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Removes the first-point marker from the map; the field keeps its reference afterwards.
     */
    public void removeMarker() {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Receives the fixes the validator accepted. Nothing is recorded without a current measurement
     * or while measuring is off.
     */
    @Override
    public void onLocationUpdate(Location location) {
        MeasurementModelInterface measurementModel = Data.getInstance().getCurrentMeasuring();

        if (measurementModel != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            if (isMeasuring) {
                if (measurementModel.getHelper().getLastShapePoint() != null) {
                    Mathematics.distanceBetween(measurementModel.getHelper().getLastShapePoint(), latLng);
                }
                measurementModel.getHelper().addShapePoint(latLng);

                List<LatLng> gpsPoints = measurementModel.getHelper().getCoordinateList();
                // This holds the list size, not an index: with 5 points the checked ones are at 2,
                // 3 and 4, and the middle one, index 3, is removed.
                int lastPointIndex = gpsPoints.size();

                // Drop the middle of the last three points when the optimizer deems it redundant
                if (lastPointIndex >= 3) {
                    // Only LineGPSModel is thinned here, so other shapes keep every validated
                    // point.
                    if (measurementModel instanceof LineGPSModel) {
                        if (realTimeShapeOptimizer.checkThreeLastPoints(
                                gpsPoints.get(lastPointIndex - 3),
                                gpsPoints.get(lastPointIndex - 2),
                                gpsPoints.get(lastPointIndex - 1)
                        )) {
                            ((LineGPSModel) measurementModel).removePoint(lastPointIndex - 2);
                        }
                    }
                }

                // Once tracked points follow, the first-point marker is taken off the map.
                removeMarker();
            }
        }
    }
}
