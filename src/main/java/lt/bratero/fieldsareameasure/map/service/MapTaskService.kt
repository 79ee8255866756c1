package lt.bratero.fieldsareameasure.map.service

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.IBinder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.bratero.fieldsareameasure.R
import unnamed.ActionState
import unnamed.AppLocationProvider
import unnamed.CancellationExceptions
import unnamed.ComponentImpl
import unnamed.ComponentManager
import unnamed.CoroutineLauncher
import unnamed.CoroutineUtils
import unnamed.DispatcherHolder
import unnamed.ForegroundHelper
import unnamed.GeneratedComponentOwner
import unnamed.JobFactory
import unnamed.LocationSource
import unnamed.MathHelper
import unnamed.NotificationBuilder
import unnamed.PermissionHelper
import unnamed.PreferencesViewModel
import unnamed.ScopeFactory
import unnamed.ServiceEntryPoint
import unnamed.ServiceListener
import unnamed.ServiceTask
import unnamed.SessionState
import unnamed.TrackingListener
import unnamed.TrackingSession
import unnamed.TypedHelper
import unnamed.WorkDispatcher

class MapTaskService:Service(), TrackingListener, GeneratedComponentOwner {
    companion object{
        /**
         * Process-wide flag, true between onCreate and onDestroy.
         */
        var running = false
    }
    // Scope of the coroutines started by this service, cancelled in onDestroy
    val serviceScope = ScopeFactory.create(CoroutineUtils.plus(DispatcherHolder.dispatcher, JobFactory.create()))
    var injected = false
    val componentLock = Any()
    @Volatile
    var componentManager: ComponentManager?=null
    override fun generatedComponent(): Any? {
        if(componentManager == null){
            synchronized(componentLock){
                if(componentManager == null){
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    lateinit var appLocationProvider: AppLocationProvider
    var lastLocation:Location? = null
    lateinit var locationSource:LocationSource
    lateinit var calculation: MathHelper
    lateinit var renderersFactory: TypedHelper
    lateinit var settingsStore: PreferencesViewModel
    lateinit var distanceRenderer:UnitVariableRenderer
    lateinit var mLineMetricsUpdater:ActionState
    lateinit var foregroundHelper: ForegroundHelper
    fun injectIfNecessary() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as ServiceEntryPoint as ComponentImpl).appComponent
            appLocationProvider = appComponent.appLocationProviderProvider.get() as AppLocationProvider
            locationSource = LocationSource()
            calculation = appComponent.calculationProvider.get() as MathHelper
            renderersFactory = TypedHelper(20)
            settingsStore = appComponent.preferencesProvider.get() as PreferencesViewModel
        }
        super.onCreate()
    }
    override fun onCreate() {
        // Must run first, because the lines below use calculation and renderersFactory, which are
        // only set here.
        injectIfNecessary()
        running = true
        Log.d("MapTaskService", "Running: $running")
        foregroundHelper = ForegroundHelper(this)
        mLineMetricsUpdater = ActionState(calculation)
        distanceRenderer = renderersFactory.run { UnitVariableRenderer() }
        // Two tasks (0 and 1) started in serviceScope, so cancelling that scope in onDestroy stops
        // both.
        CoroutineLauncher.launch(serviceScope, WorkDispatcher.INSTANCE, null, ServiceTask(this, null, 0), 2)
        CoroutineLauncher.launch(serviceScope, WorkDispatcher.INSTANCE, null, ServiceTask(this, null, 1), 2)
        // Listener 0 is attached to distanceRenderer and listener 1 to mLineMetricsUpdater.
        distanceRenderer.setValueChangedListener(ServiceListener(this, 0))
        mLineMetricsUpdater.listener = ServiceListener(this, 1)
    }
    override fun onDestroy() {
        running = false
        Log.d("MapTaskService", "Running: $running")
        val cancellation = CancellationExceptions.create("service destroyed", null)
        // Cancelling the scope ends both launched tasks before the location source is switched off
        // and detached.
        ScopeFactory.cancel(serviceScope, cancellation)
        locationSource.active = false
        appLocationProvider.locationSources.remove("TASK_SOURCE")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Without a current session every action is ignored, START included, and the service stops
        // itself.
        if(TrackingSession.current == null){
            appLocationProvider.locationSources.remove("TASK_SOURCE")
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }else{
            when(intent?.action){
                "START"->{
                    val actionIntent = packageManager.getLaunchIntentForPackage("lt.bratero.fieldsareameasure")
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                    // PendingIntent instead of creating another one.
                    val pendingIntent = PendingIntent.getActivity(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val builder = NotificationBuilder(this@MapTaskService, "tasks")
                    builder.notification.icon = R.drawable.ic_notification_map
                    builder.contentTitle = NotificationBuilder.limitLength(getString(2132017916))
                    builder.contentText = NotificationBuilder.limitLength(getString(2132017917))
                    builder.silent = true
                    builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                    builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                    builder.contentIntent = pendingIntent
                    val notification = builder.build()
                    // The notification id must be non-zero for startForeground, and it is called
                    // before the permission check, so the service goes foreground even when
                    // location is not granted.
                    startForeground(1, notification)
                    // Both fine and coarse location must be granted; if either is missing, no
                    // location source is registered and no fixes arrive.
                    if(
                        PermissionHelper.checkSelfPermission(this@MapTaskService, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        PermissionHelper.checkSelfPermission(this@MapTaskService, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        appLocationProvider.relayEnabled = true
                        appLocationProvider.activateGps(2)
                        // The same "TASK_SOURCE" key is removed on STOP, in onDestroy and when no
                        // session exists.
                        appLocationProvider.locationSources["TASK_SOURCE"] = locationSource
                        locationSource.activate(this@MapTaskService)

                    }
                }
                "PAUSE"->{
                    // state and stateHolder are both set so the two stay equal; onLocationChanged
                    // reads state.
                    TrackingSession.current?.let { session ->
                        session.state = SessionState.PAUSED
                        session.stateHolder.set(SessionState.PAUSED)
                    }
                }
                "RESUME"->{
                    TrackingSession.current?.let { session ->
                        session.state = SessionState.RUNNING
                        session.stateHolder.set(SessionState.RUNNING)
                    }
                }
                "ADD_SINGLE_COORDINATE"->{
                    // Does nothing until a first fix has arrived, and adds the point even while
                    // the session is paused.
                    lastLocation?.let { location->
                        TrackingSession.current?.addCoordinate(LatLng(location.latitude, location.longitude))
                    }
                }
                "STOP"->{
                    appLocationProvider.locationSources.remove("TASK_SOURCE")
                    // Clearing the session sends any later command down the no-session path, which
                    // stops the service.
                    TrackingSession.current = null
                    stopSelf()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onLocationChanged(location: Location) {
        val session = TrackingSession.current

        //Add location to the session while it is running
        if(session != null && session.state == SessionState.RUNNING){
            session.addCoordinate(LatLng(location.latitude, location.longitude))
        }
        lastLocation = location
    }
}
