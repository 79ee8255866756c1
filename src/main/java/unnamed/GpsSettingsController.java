/*
 * Drives GPS-related map actions for a MeasureMapFragment host. It holds the host together with
 * the stores, repositories and services passed in, and creates one GpsControllerListener bound to
 * itself. syncModels gathers the entities behind area, distance and point models into the host's
 * MapViewState as its active models. It then asks mapUpdater to update them, with a
 * ModelsSyncCallback as the callback. showGpsDialog shows an action sheet with allow and deny
 * choices that each run a GpsDialogAction, and openGpsSettings starts ExternalGpsSettingsActivity
 * on a chosen tab.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class GpsSettingsController {

    public final MapStore mapStore;
    public final NavigationController navigator;
    public final LocationTracker locationTracker;
    public final PreferencesStore preferences;
    public final AreaRepository areaRepository;
    public final MeasureRepository measureRepository;
    public final MapUpdater mapUpdater;
    public final Units units;
    public final GpsSource gpsSource;
    public final ModelFactory modelFactory;
    public final ResourceProvider resourceProvider;
    public final AnalyticsTracker analytics;
    public final ActionSheetDialog dialogBuilder;
    public final ObservableState selectionState;
    public final ObservableState visibilityState;
    public final TaskDispatcher dispatcher;
    public final MeasureMapFragment host;
    public final GpsControllerListener listener;
    public MapViewModel viewModel;

    public GpsSettingsController(
            androidx.fragment.app.o host, MapStore mapStore, NavigationController navigator, LocationTracker locationTracker, PreferencesStore preferences, AreaRepository areaRepository, MeasureRepository measureRepository, MapUpdater mapUpdater, Units units, GpsSource gpsSource, ModelFactory modelFactory, ResourceProvider resourceProvider, AnalyticsTracker analytics, ActionSheetDialog dialogBuilder, MutableObservableState selectionState, MutableObservableState visibilityState, TaskDispatcher dispatcher
    ) {
        // Each getClass call throws a NullPointerException at once for a null argument, before any
        // field is assigned.
        host.getClass();
        mapStore.getClass();
        navigator.getClass();
        locationTracker.getClass();
        areaRepository.getClass();
        units.getClass();
        modelFactory.getClass();
        resourceProvider.getClass();
        selectionState.getClass();
        visibilityState.getClass();
        dispatcher.getClass();
        this.mapStore = mapStore;
        this.navigator = navigator;
        this.locationTracker = locationTracker;
        this.preferences = preferences;
        this.areaRepository = areaRepository;
        this.measureRepository = measureRepository;
        this.mapUpdater = mapUpdater;
        this.units = units;
        this.gpsSource = gpsSource;
        this.modelFactory = modelFactory;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;
        this.dialogBuilder = dialogBuilder;
        this.selectionState = selectionState;
        this.visibilityState = visibilityState;
        this.dispatcher = dispatcher;
        // The host must be a MeasureMapFragment; any other fragment fails here with a
        // ClassCastException, after the other fields are already set.
        this.host = (MeasureMapFragment) host;
        // Created after every final field except listener is assigned, so the listener gets a
        // controller whose collaborators are already set.
        this.listener = new GpsControllerListener(this);
    }

    /**
     * gpsItems must hold MapModelInterface elements because the loop casts each one. startTracking
     * is not read here; it only goes to the ModelsSyncCallback that mapUpdater receives.
     */
    public final void syncModels(List gpsItems, boolean startTracking) {
        Object id;

        MeasureMapFragment host = this.host;
        MapViewState viewState = host.getMapViewState();
        List activeModelsToUpdate = new ArrayList();
        List<MapModelInterface> list = gpsItems;
        // Items that are not area, distance or point models, and models whose entity is null, add
        // nothing; for example, three items of which one is another model type give a list of two
        // entities.
        for (MapModelInterface next : list) {
            if (next instanceof AreaMapModel) {
                id = ((AreaMapModel) next).entity;
            } else if (next instanceof DistanceMapModel) {
                id = ((DistanceMapModel) next).entity;
            } else if (next instanceof PointMapModel) {
                id = ((PointMapModel) next).entity;
            } else {
                id = null;
            }
            if (id != null) {
                activeModelsToUpdate.add(id);
            }
        }
        // The new list replaces the active models, and the list passed to mapUpdater is read back
        // from the host's current view state.
        viewState.activeModels = activeModelsToUpdate;
        List activeModels = host.getMapViewState().activeModels;
        ModelsSyncCallback callback = new ModelsSyncCallback(this, startTracking);
        mapUpdater.updateModels(activeModels, callback);
    }

    /**
     * actionIndex goes to the allow item and denyAction to the deny item, each wrapped with
     * gpsComponent and this controller in a GpsDialogAction tagged with byte 0 for allow and 1 for
     * deny.
     */
    public final void showGpsDialog(final int actionIndex, final int denyAction, final GpsOptionHandler gpsComponent) {
        androidx.fragment.app.o host = this.host;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the host is attached.
        ActionSheetDialog dialog = new ActionSheetDialog(Objects.requireNonNull(host.requireContext()), (byte) 0);
        String title = host.getString(R.string.gps_advanced_userlocation_by);
        title.getClass();
        dialog.titleState.setValue(title);
        // The list holds the allow item with a check icon first and the deny item with a cross
        // icon second.
        List buttons = ListCopier.copy(ListFactory.of(new ActionSheetItem[]{
                new ActionSheetItem(Objects.requireNonNull(host.getString(R.string.gps_tracking_allow_foreground)), R.drawable.ic_check, false, new GpsDialogAction(gpsComponent, this, actionIndex, (byte) 0)),
                new ActionSheetItem(Objects.requireNonNull(host.getString(R.string.gps_tracking_deny_foreground)), R.drawable.ic_cross, false, new GpsDialogAction(gpsComponent, this, denyAction, (byte) 1)),
        }));
        dialog.itemsState.setValue(buttons);
        dialog.show();
    }

    public final void openGpsSettings(boolean isExternalGnss) {
        androidx.fragment.app.o host = this.host;
        // The int extra "tab" is 1 for an external GNSS device and 2 otherwise; requireContext
        // again needs an attached host.
        Intent intent = new Intent(host.requireContext(), ExternalGpsSettingsActivity.class).putExtra("tab", isExternalGnss ? 1 : 2);
        intent.getClass();
        host.startActivity(intent);
    }
}
