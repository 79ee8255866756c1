/*
 * Declares what a map state can ask of its hosting screen: permission checks and requests, camera
 * moves and zoom, lookup of displayed measures, switching between states, dialogs and lists, GPS
 * receiver control, and the lifecycle and saved-state owners needed to build view-bound
 * components. MapState calls same-named methods such as checkPermissions, requestPermission,
 * centerMeasure and centerBounds on its MapStatesManager. Every member is abstract, so an
 * implementor must supply all of them.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface

interface MapStateHostInterface {
    /**
     * MapState calls these only after a grant; a denial never reaches them.
     */
    fun notificationPermissionGiven()
    fun locationPermissionGiven()

    fun requestPermission(permissions: Array<String>)
    fun requestImportFields()
    fun launchLocationSettings()
    fun backAwayFromRequest()
    fun launchGoogleMapsForLocation(latLng: LatLng)
    /**
     * Results are keyed by permission name; MapState needs every requested key in the map, or its
     * non-null checks throw.
     */
    fun checkPermissions(permissions: Array<String>): Map<String, Boolean>

    /**
     * Callers can pass the first value of MapState.externalGPsState to open the settings for the
     * matching Bluetooth or USB connection.
     */
    fun requestShowExternalGpsSettings(isBluetooth: Boolean)

    fun changeMeasureTypeVisibility(key: String, visible: Boolean)
    fun changeCapability(capability: String, on: Boolean)


    fun attemptToConnectExternalGPSReceiver()
    fun forgetExternalGpsReceiver()

    fun requestShowGroupList()

    /**
     * Both accept null, so an implementation must handle a missing measure or missing bounds.
     */
    fun centerMeasure(measure: MapModelInterface?)
    fun centerBounds(bounds: LatLngBounds?)

    fun requestEditFieldInfo(model: FieldMapModel?)
    fun requestShareFields(
        selectedMeasureModels: List<MapModelInterface>,
        listener: () -> Unit
    )

    fun requestAssignGroup(selectedMeasureModels: List<MeasurementModelInterface>?)
    fun clusterOverride(value: Boolean?)

    fun getVisibleMeasures(): List<MapMeasure<*>>

    fun getMeasureLabel(key: String): Marker?
    fun onCameraMove()
    fun onCameraIdle()

    fun defaultMapLocationEnable(on: Boolean)
    fun requestEditPoiInfo(model: PoiMapModel?)
    fun requestKeepScreenOn(enable: Boolean)
    /**
     * Pairs with getFieldsActiveState, which reads back the value set here.
     */
    fun changeFieldsActiveState(state: Int)
    fun getFieldsActiveState(): Int
    fun zoomIn()
    fun zoomOut()

    fun requestEditDistanceInfo(model: DistanceMapModel?)
    fun getDisplayedMeasure(roomMeasure: MapModelInterface?): MapMeasure<*>?
    fun getAllMeasures(): List<MapModelInterface>
    /**
     * Kotlin picks among these four overloads by the static type of the map object, and each
     * returns the matching measure type or null.
     */
    fun getMapMeasureFromAdapter(marker: Marker): POIMeasure?
    fun getMapMeasureFromAdapter(polyline: Polyline): PolylineMeasure?
    fun getMapMeasureFromAdapter(polygon: Polygon): PolygonMeasure?
    fun getMapMeasureFromAdapter(circle: Circle): CircleMeasure?

    fun changeStateTo(
        mapStateType: MapStateType,
        argument: Bundle?,
        clearStack: Boolean = true,
        addToBackstack: Boolean = true
    )

    /**
     * Returns a Boolean, so callers can tell whether a previous state was popped.
     */
    fun popBackStack(): Boolean
    fun quitApplication()
    fun getMapViewRaw(): MapView
    fun getMap(): GoogleMap
    fun provideFragmentManager(): FragmentManager
    fun clearFilter()

    fun requestCompleted(requestKey: String, result: Bundle)
    fun requestShowFieldsList()
    fun requestShowFieldInfo(mapModel: MapModelInterface)
    fun requestShowImageFullScreen(picturePosition: Int, attachments: List<PictureItemInterface>)

    fun requestShowPremiumPicturesDialog()
    fun requestShowPremiumDialog(features: List<FeatureGuard.FAM_FEATURE>)

    /**
     * These three owners let a state build components bound to the host's view tree lifecycle,
     * view models and saved state.
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner
    fun getViewTreeLifecycleOwner(): LifecycleOwner
    fun getViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner
    fun getMapType(): Int
    /**
     * Pairs with getMapType, which reads the value set here.
     */
    fun setMapType(id: Int)
    fun lockTilt()
    fun unLockTilt()
    fun onDrawerMenuIconClicked()
    fun navigationDrawerLocked(isLocked: Boolean)

    /**
     * true is light theme of system so system bar backround and views consors should be dark
     * false it's night mode when backgrounds and views should be light color
     */
    fun setLightSystemBars(isTrue: Boolean)
    fun requestShowWMSListNew(name: String, url: String, cacheFile: String)
    fun requestShowWMSList(wmsProviderId: String)
    fun centerAllMeasures()
}
