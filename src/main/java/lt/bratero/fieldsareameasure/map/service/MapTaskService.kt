/*
 * A foreground service that records the location track of the task held in
 * StartedTaskInfo.sStartedTaskInfo. onCreate injects dependencies, builds the distance renderer
 * and line metrics updater, and starts two collectors. onStartCommand then dispatches on the
 * intent action: START posts the ongoing notification and, with location permission, registers and
 * activates the task location source with this service as its listener. While the session is
 * RUNNING, each location from that source is appended to the session. The session's coordinate
 * flow feeds the metrics updater, whose perimeter becomes the renderer's value and then the
 * notification text. STOP, or a start with no session, removes the source and stops the service.
 */
package lt.bratero.fieldsareameasure.map.service

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.IBinder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.LocationSource
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider
import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory

class MapTaskService:Service(), LocationSource.OnLocationChangedListener, GeneratedComponentManager<Any> {
    companion object{
        /**
         * Set true in onCreate and false in onDestroy; isRunning reads this same flag, so callers
         * can check the service without binding to it.
         */
        var running = false

        fun isRunning(): Boolean = running
    }

    /**
     * The commands the record states send as the intent action (the enum's name).
     */
    enum class Actions {
        /**
         * onStartCommand compares the action against string literals, so a renamed constant would
         * match no branch and that command would be silently ignored.
         */
        START, PAUSE, RESUME, ADD_SINGLE_COORDINATE, STOP
    }
    // Scope of the coroutines started by this service, cancelled in onDestroy
    val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    var injected = false
    val componentLock = Any()
    @Volatile
    var componentManager: ServiceComponentManager?=null
    /**
     * Same double-checked locking as above: one ServiceComponentManager per service instance.
     */
    override fun generatedComponent(): Any {
        if(componentManager == null){
            synchronized(componentLock){
                if(componentManager == null){
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    @Inject lateinit var appLocationProvider: AppLocationProvider
    /**
     * The most recent location, kept even while paused. It stays null until the first fix, so
     * ADD_SINGLE_COORDINATE does nothing before then.
     */
    var lastLocation:Location? = null
    @Inject lateinit var locationSource: AppLocationProvider.AppCustomLocationSource
    @Inject lateinit var calculation: MetricsCalculation
    @Inject lateinit var renderersFactory: UnitsRenderersFactory
    @Inject lateinit var mPreferencesManager: PreferencesManager
    lateinit var distanceRenderer:UnitVariableRenderer
    lateinit var mLineMetricsUpdater: LineMetricsUpdater
    lateinit var foregroundHelper: NotificationManagerCompat
    // The foreground notification; its text shows the recorded distance once there is one
    var notificationBuilder: NotificationCompat.Builder? = null
    fun injectIfNecessary() {
        if (!injected) {
            injected = true
            (generatedComponent() as MapTaskService_GeneratedInjector).injectMapTaskService(this)
        }
        // Service.onCreate is called here rather than in onCreate, so it still runs once per
        // creation through injectIfNecessary.
        super.onCreate()
    }
    override fun onCreate() {
        injectIfNecessary()
        running = true
        Log.d("MapTaskService", "Running: $running")
        foregroundHelper = NotificationManagerCompat.from(this)
        // Built only after injection, because it needs the injected calculation.
        mLineMetricsUpdater = LineMetricsUpdater(calculation)
        distanceRenderer = renderersFactory.newInstanceOfUnitRenderer()
        // Two tasks (0 and 1) started in serviceScope, so cancelling that scope in onDestroy stops
        // both.
        // Task 0 keeps the renderer on the user's distance units; task 1 feeds every recorded
        // line to the metrics updater.
        serviceScope.launch {
            mPreferencesManager.getSelectedDistanceUnits().collect { distanceRenderer.units = it }
        }
        serviceScope.launch {
            // If no session exists when the service is created, the safe call gives null and this
            // coroutine ends at once. A session created later is not collected by this instance.
            StartedTaskInfo.sStartedTaskInfo?.latestCoordinates?.collect { mLineMetricsUpdater.pushNewSet(it) }
        }
        // builder is null until START, so value changes before then update nothing. Notifying with
        // id 1 replaces the foreground notification posted by startForeground, and this is skipped
        // without POST_NOTIFICATIONS permission.
        distanceRenderer.valueChangedListener = { value ->
            notificationBuilder?.let { builder ->
                builder.setContentText("${value.roundedValue} ${value.unitString}")
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    foregroundHelper.notify(1, builder.build())
                }
            }
        }
        // The perimeter is wrapped as meters and handed to the renderer, which expresses it in the
        // user's selected distance units.
        mLineMetricsUpdater.onAreaUpdate = { metric ->
            distanceRenderer.value = UnitVariable(metric.perimeter, mPreferencesManager.units.METER, "#.##")
        }
    }
    override fun onDestroy() {
        running = false
        Log.d("MapTaskService", "Running: $running")
        // Cancelling the scope stops both collectors. The location source is then deactivated and
        // unregistered so no further locations reach this service.
        serviceScope.cancel("service destroyed")
        locationSource.active = false
        appLocationProvider.locationSources.remove("TASK_SOURCE")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // With no session there is nothing to record, so any action is ignored and the service
        // stops.
        if(StartedTaskInfo.sStartedTaskInfo == null){
            appLocationProvider.locationSources.remove("TASK_SOURCE")
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }else{
            when(intent?.action){
                "START"->{
                    // Tapping the notification opens the app's launch activity.
                    // FLAG_UPDATE_CURRENT reuses the pending intent with request code 0 and
                    // refreshes its contents.
                    val actionIntent = packageManager.getLaunchIntentForPackage("lt.bratero.fieldsareameasure")
                    val pendingIntent = PendingIntent.getActivity(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val builder = NotificationCompat.Builder(this@MapTaskService, "tasks")
                    builder.setSmallIcon(R.drawable.ic_notification_map)
                    builder.setContentTitle(getString(R.string.map_task_notification_title))
                    builder.setContentText(getString(R.string.map_task_notification_text))
                    builder.setSilent(true)
                    builder.setOnlyAlertOnce(true)
                    builder.setOngoing(true)
                    builder.setContentIntent(pendingIntent)
                    notificationBuilder = builder
                    val notification = builder.build()
                    // Id 1 is shared with the renderer listener's notify, so text updates replace
                    // this notification.
                    startForeground(1, notification)
                    // Both permissions are required. Without them the service stays in the
                    // foreground but no source is registered, so nothing is recorded.
                    if(
                        ContextCompat.checkSelfPermission(this@MapTaskService, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this@MapTaskService, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        appLocationProvider.startMeasuring()
                        appLocationProvider.locationSources["TASK_SOURCE"] = locationSource
                        locationSource.activate(this@MapTaskService)

                    }
                }
                "PAUSE"->{
                    // Pausing only changes the state. Locations still arrive, but
                    // onLocationChanged skips adding them.
                    StartedTaskInfo.sStartedTaskInfo?.let { session ->
                        session.state = StartedTaskInfo.State.PAUSED
                    }
                }
                "RESUME"->{
                    StartedTaskInfo.sStartedTaskInfo?.let { session ->
                        session.state = StartedTaskInfo.State.RUNNING
                    }
                }
                "ADD_SINGLE_COORDINATE"->{
                    // The coordinate is added whatever the session state, so this works while
                    // paused too.
                    lastLocation?.let { location->
                        StartedTaskInfo.sStartedTaskInfo?.addCoordinate(LatLng(location.latitude, location.longitude), location.bearing)
                    }
                }
                "STOP"->{
                    appLocationProvider.locationSources.remove("TASK_SOURCE")
                    // Clearing the shared session makes any further location callbacks add
                    // nothing. onDestroy then deactivates the source.
                    StartedTaskInfo.sStartedTaskInfo = null
                    stopSelf()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onLocationChanged(location: Location) {
        val session = StartedTaskInfo.sStartedTaskInfo

        //Add location to the session while it is running
        if(session != null && session.state == StartedTaskInfo.State.RUNNING){
            session.addCoordinate(LatLng(location.latitude, location.longitude), location.bearing)
        }
        // Updated on every fix, including while paused or with no session, for
        // ADD_SINGLE_COORDINATE to use.
        lastLocation = location
    }
}
