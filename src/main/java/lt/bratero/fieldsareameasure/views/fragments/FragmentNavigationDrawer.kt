/*
 * Builds the app's side navigation drawer: a fixed list of NavigationAction entries shown through
 * a DrawerAdapter, plus an account button and a premium purchase button. Tapping an entry closes
 * the drawer, runs that entry's action (an analytics event and, for some entries, login or
 * feature-lock checks), and, if the entry carries a fragment, sends a fresh instance of it through
 * AppEvents for the host to open. The host calls setUp to hand over the DrawerLayout and container
 * view; until then, closing the drawer and toggle handling are skipped. LiveData observers on
 * account, feature locks and sync state, a Realm change listener and EventBus user events keep the
 * rows, badge and buttons current while the view exists.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData

import coil3.ImageLoader

import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import io.realm.Realm

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.runBlocking

import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.synchronization.Synchronizer
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.events.AppEvents
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.login.AccountUpdater
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter
import lt.bratero.fieldsareameasure.models.NavigationAction
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.utils.ContactUs
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity
import lt.bratero.fieldsareameasure.views.adapters.DrawerAdapter
import lt.bratero.fieldsareameasure.views.components.account_button.AccountButton

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FragmentNavigationDrawer: Hilt_FragmentNavigationDrawer(), DataChangesListener {

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var synchronizer: Synchronizer

    @Inject
    lateinit var uIAnalytics: UIAnalytics

    @Inject
    @field:Named("genericImageLoader")
    lateinit var loader: ImageLoader

    @Inject
    lateinit var accountUpdater: AccountUpdater

    @Inject
    lateinit var mFamUserPrefs: FamUserPrefs

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mLoginSuggestionDialog: LoginSuggestionDialog

    @Inject
    lateinit var mSyncTask: SyncTask

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mMeasurementImporter: MeasurementImporter

    /**
     * Opened in onCreateView and closed in onDestroyView, so it lives only as long as the
     * fragment's view; its change listener redraws the list on every committed write.
     */
    private lateinit var realm: Realm

    /**
     * Receives the unsynchronized-change count that the adapter reports through
     * onNotificationsChanged; the forwarding is wired in onCreateView.
     */
    var notificationCountChangesListener:((notificationCount:Long) -> Unit)? = null

    /**
     * Set only by setUp; null before that, which is why every drawer call checks mDrawerLayout
     * first.
     */
    private var mFragmentContainerView: View? = null
    private var mDrawerLayout: DrawerLayout? = null
    private var mDrawerToggle: ActionBarDrawerToggle? = null

    lateinit var navigationDrawerList: ListView
    private lateinit var mDrawerAdapter: DrawerAdapter
    lateinit var account_button: AccountButton
    lateinit var buyPremiumButton: ConstraintLayout
    lateinit var buyPremiumText: TextView
    lateinit var drawerInsetBottom: CustomHeightView
    lateinit var drawerInsetTop: CustomHeightView
    /**
     * False until setUp has run; after that, mFragmentContainerView is expected to be non-null
     * because setUp found it by id.
     */
    private val isDrawerOpen: Boolean
        get() = if (mDrawerLayout != null) mDrawerLayout!!.isDrawerOpen(mFragmentContainerView!!) else false

    /**
     * Has no fragment, so selecting it only sends OpenMapFragment and logs the click. Like the
     * other items, it is built with the fragment, but its lambda runs only on selection.
     */
    private val MAP_ITEM = NavigationAction(
        R.string.drawer_map,
        R.drawable.ic_map_black_24dp,
        action = {
            AppEvents.send(AppEvents.OpenMapFragment(null,true, false))
            onMapClick()
        }
    )

    /**
     * The fragment here is only a template: selectItem creates a new instance of its class through
     * the no-argument constructor on each selection, so that class needs a public no-arg
     * constructor.
     */
    private val LIST_ITEM = NavigationAction(
        R.string.drawer_list,
        R.drawable.ic_view_list_black_24dp,
        fragment = MeasureMultiSelectFragment2(),
        action = {
            onListClick()
        }
    )

    private val GROUPS_ITEM = NavigationAction(
        R.string.drawer_groups,
        R.drawable.ic_dashboard_black_24dp,
        fragment = FragmentGroups.newInstance(),
        action = {
            onGroupsClick()
        }
    )

    /**
     * The checks run in order and the first match wins. Subscribed but logged out shows the login
     * suggestion. Logged out otherwise shows the pro ad. Logged in with an expired session
     * re-authenticates. A valid session with CLOUD_SYNC locked and a previous sync time above 0
     * shows the pro ad. Anything else synchronizes, including a locked user whose last sync time
     * is 0.
     */
    private val SYNC_ITEM = object : NavigationAction(
        R.string.drawer_synchronize,
        R.drawable.ic_sync_black_24dp,
        action = {
            onSyncClick()
            val prefs = LastSyncSharedPreference(requireContext().getSharedPreferences("lt.bratero.synchronization", Context.MODE_PRIVATE))
            val lastSuccessfulSync = prefs.lastSynchronizationTime
            val neededFeature = listOf(FeatureGuard.FAM_FEATURE.CLOUD_SYNC)
            val features = mFeatureLockManager.syncAvailability.value
            val subs = mFeatureLockManager.subscriptionStatus.value

            if (subs is FeatureLockManager.SubscriptionStatus.Subscribed && !account.isLoggedIn()) {
                mLoginSuggestionDialog.setOnLoginAction { onLoginOpen() }
                mLoginSuggestionDialog.show()
            }
            else if (!account.isLoggedIn()) {
                ProAdDialogFragment.show(requireActivity(), neededFeature)
            }
            else if (account.isSessionExpired()) {
                LoginActivity.reAuthenticate(requireActivity())
            }
            else if (!mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.CLOUD_SYNC) && lastSuccessfulSync > 0)
                ProAdDialogFragment.show(requireActivity(), neededFeature)
            else
                mSyncTask.synchronize()
        }
    ) {
        // Adds a pending-changes badge to the base row setup. The count comes from the
        // synchronizer's change count when logged in, otherwise from the local database. For
        // example, 3 shows "3"; 0 hides the badge with GONE.
        override fun initOrUpdate(view: View) {
            super.initOrUpdate(view)
            val badge = view.findViewById<TextView>(R.id.notificationCount)
            val notSendThings = if (account.isLoggedIn()) synchronizer.synchronizationDatabase.allChangesCount.toLong() else rlDbProviderLive.getNotSynchronizedThingsCount()
            setNotificationCount(notSendThings)
            badge.text = notSendThings.toString()
            badge.visibility = if (notSendThings > 0) View.VISIBLE else View.GONE
        }
    }

    private val CONTACT_ITEM = NavigationAction(
        R.string.g_contact_us_btn,
        R.drawable.ic_chat_black_24dp,
        action = {
            onContactClick()
        }
    )

    private val SETTINGS_ITEM = NavigationAction(
        R.string.drawer_settings,
        R.drawable.ic_settings_black_24dp,
        fragment = FragmentSettings2.newInstance(),
        action = {
            onSettingsClick()
        }
    )

    /**
     * The click is logged before the lock check, so it is recorded even when only the pro ad
     * appears; the import starts only when the KML feature is enabled.
     */
    private val IMPORT_ITEM = NavigationAction(
        R.string.g_import_btn,
        R.drawable.ic_import_export_black_24dp,
        action = {
            onImportClick()
            val neededFeature = listOf(FeatureGuard.FAM_FEATURE.KML)
            if (mFeatureLockManager.isFeaturesEnabled(neededFeature)) {
                mMeasurementImporter.requestImport(requireActivity())
            } else {
                ProAdDialogFragment.show(requireActivity(), neededFeature)
            }
        }
    )

    /**
     * Lazy, so it is first built when NAVIGATION_LIST is read in onViewCreated, when a context
     * exists. The label is computed once at construction: "New" when the drawerTagImFarmer
     * preference's updated flag is true, otherwise null. Clicking sets that tag's current value to
     * false, and a toast is shown if no activity can open the store link.
     */
    private val OUR_PRODUCTS by lazy { OurProductsNavigationAction(
        productsIntent = {
            try {
                uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_FARMER_APPS_PROMO_ITEM_CLICK)
                context?.applicationContext?.let {
                    FAMApp.getPreferenceManager(it)?.drawerTagImFarmer?.updateCurrent { false }
                }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=lt.bratero.farmisfieldnavigator.free")))
            } catch (e : ActivityNotFoundException){
                Toast.makeText(this.context, getString(R.string.play_store_not_found), Toast.LENGTH_SHORT).show()
            }
        },
        action = runBlocking {
            val imFarmer =
                context?.applicationContext?.let { FAMApp.getPreferenceManager(it)?.drawerTagImFarmer }
            return@runBlocking if (imFarmer?.updated ?: false) "New" else null
        }
    ) }

    /**
     * The order fixes the list positions. selectItem finds the checked row with indexOf, and
     * position 0 (MAP_ITEM) matches the initial setItemChecked(0) in onViewCreated.
     */
    private val NAVIGATION_LIST by lazy { listOf(MAP_ITEM, LIST_ITEM, GROUPS_ITEM, SYNC_ITEM, SETTINGS_ITEM, CONTACT_ITEM, OUR_PRODUCTS, IMPORT_ITEM) }

    override fun onPurchasesUpdated() {}

    /**
     * A data change forces a full account refresh, unlike onResume's lighter update.
     */
    override fun onDataChanged() {
        loadUserData(true)
    }

    override fun onResume() {
        super.onResume()
        loadUserData(false)
    }

    /**
     * Registration lasts from onStart to onStop, so onUserModifiedEvent is delivered only while
     * the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        AppEvents.register(this)
    }

    override fun onStop() {
        AppEvents.unregister(this)
        super.onStop()
    }

    /**
     * When the Play Services check fails, the drawer is locked closed; in that case setUp must
     * already have supplied mDrawerLayout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        if(!Utils.checkPlayServices(activity)){
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the view, creates the adapter, looks up the child views and opens the Realm
        // instance. The adapter and view references must exist before onViewCreated uses them.
        val view =
            inflater.inflate(R.layout.fragment_navigation_drawer, container, false)
        mDrawerAdapter = DrawerAdapter(requireActivity())
        mDrawerAdapter.onNotificationsChanged = { count-> notificationCountChangesListener?.invoke(count) }
        account_button = view.findViewById(R.id.account_button)
        navigationDrawerList = view.findViewById(R.id.navigationDrawerList)
        buyPremiumButton = view.findViewById(R.id.buyPremiumButton)
        buyPremiumText = view.findViewById(R.id.buyPremiumText)
        drawerInsetTop = view.findViewById(R.id.drawerInsetTop)
        drawerInsetBottom = view.findViewById(R.id.drawerInsetBottom)
        realm = rlDbProviderLive.database.realmInstance
        // Any Realm write redraws the rows, which lets the sync badge recount unsent items through
        // initOrUpdate.
        realm.addChangeListener { mDrawerAdapter.notifyDataSetChanged() }
        // The top spacer takes the system bars' top inset and the bottom spacer the navigation
        // bar's bottom inset. Returning the insets unchanged leaves them available to the rest of
        // the hierarchy.
        ViewCompat.setOnApplyWindowInsetsListener(view){v,insets->
            val insetBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val insetTop = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val systemBar = insetBottom.bottom
            val min = getPx(30)
            val bottom = insetBottom.bottom
            drawerInsetTop.setViewHeight(insetTop.top)
            drawerInsetBottom.setViewHeight(bottom)
            insets
        }
        return view
    }

    override fun onDestroyView() {
        // Pairs with the instance opened in onCreateView, whose change listener was registered on
        // it.
        realm.close()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Account
        if (account.isLoggedIn())
            // Logged-out users get their analytics properties reset later, in onResume's
            // loadUserData call.
            loadUserData(false)
        mDrawerAdapter.setDrawerItemList(NAVIGATION_LIST)
        navigationDrawerList.setAdapter(mDrawerAdapter)
        navigationDrawerList.setItemChecked(0, true)
        // The adapter reports a clicked row, and selectItem closes the drawer and runs that row's
        // action.
        mDrawerAdapter.setOnClickListener { position -> selectItem(position) }
        val accountLive = account.liveAccount
        // Each account emission redraws the button with the user's info and, for an expired
        // session, the session-expired error text.
        accountLive.observe(viewLifecycleOwner) { user ->
            account_button.setUserInfo(user, loader)
            account_button.setError(
                if (account.isSessionExpired())
                    getString(R.string.error_session_expired_description)
                else
                    null
            )
        }
        // The expired-session check comes first, so an expired but logged-in user is sent to
        // re-authentication instead of the account screen.
        account_button.setOnClickListener {
            if (account.isSessionExpired()) {
                LoginActivity.reAuthenticate(requireActivity())
            }
            else if (account.isLoggedIn()) {
                onAccountOpen()
            }
            else {
                onLoginOpen()
            }
        }

        //Purchases
        val features = mFeatureLockManager.featureLockState.asLiveData()
        // The premium button is hidden only when the emitted list contains CLOUD_SYNC; the bottom
        // inset then takes the surface color, otherwise the promo color to match the visible
        // button. The click listener is reattached on every emission.
        features.observe(viewLifecycleOwner) { neededFeatureList ->
            val hasAllFeatures = neededFeatureList.contains(FeatureGuard.FAM_FEATURE.CLOUD_SYNC)
            if (hasAllFeatures) {
                buyPremiumButton.visibility = View.GONE
                drawerInsetBottom.setBackgroundColor(MaterialColors.getColor(drawerInsetBottom,R.attr.colorSurface))
            } else {
                buyPremiumButton.visibility = View.VISIBLE
                drawerInsetBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPromoDialogDark))
            }
            buyPremiumButton.setOnClickListener {
                uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_PURCHASE_CLICK)
                // An empty feature list is passed because this is the general upgrade entry, not
                // tied to one locked feature.
                ProAdDialogFragment.showThis(requireActivity(), emptyList())
            }
        }
        // Running MAP_ITEM here sends OpenMapFragment and logs a map click each time the view is
        // created.
        selectItem(MAP_ITEM)

        // The sync row shows its in-progress state only while the state is Syncing;
        // notifyDataSetChanged redraws the row so the change becomes visible.
        mSyncTask.mutableStateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            Log.e("SSSSSSS", "POTATOTATOATAOTATOATOATAOT")
            SYNC_ITEM.setInProgress(state is SyncTask.SyncState.Syncing)
            mDrawerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread, forces an account refresh and resets the adapter's list so rows
     * rebind with the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserModifiedEvent(event : AppEvents.UserModifiedEvent){
        loadUserData(true)
        reloadDrawerItems()
    }

    /**
     * The toggle's state sync is posted to the drawer's message queue instead of running here, and
     * the toggle is added as a drawer listener so its indicator follows the drawer opening and
     * closing.
     */
    fun setUp(fragmentId: Int, drawerLayout: DrawerLayout) {
        mFragmentContainerView = requireActivity().findViewById(fragmentId)
        mDrawerLayout = drawerLayout
        mDrawerLayout!!.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
        mDrawerToggle = NavigationDrawerToggle(this, activity, mDrawerLayout)
        mDrawerLayout!!.post { mDrawerToggle!!.syncState() }
        mDrawerLayout!!.addDrawerListener(mDrawerToggle!!)
    }

    /**
     * For logged-in users, true forces an account update and false calls userAction. Logged-out
     * users have their trial and subscription analytics properties cleared. The measurement-system
     * property is set in both cases.
     */
    private fun loadUserData(bool: Boolean) {
        if (!account.isLoggedIn()) {
            uIAnalytics.setUserIsTrail(null)
            uIAnalytics.setUserIsSubscribe(null)
        } else {
            when (bool) {
                true -> accountUpdater.forceUpdate()
                false -> accountUpdater.userAction()
            }
        }
        // When the fragment is detached there is no context, so only the measurement-system step
        // is skipped.
        val context = context ?: return
        val measurementSystemStr = Preferences.getMeasurementSystem(context)
        uIAnalytics.setUserMeasurementSystem(measurementSystemStr)
    }

    private fun reloadDrawerItems() {
        mDrawerAdapter.setDrawerItemList(NAVIGATION_LIST)
        mDrawerAdapter.notifyDataSetChanged()
    }

    /**
     * The row is checked and the drawer closed before the action runs, so dialogs or activities
     * started by the action appear over a closed drawer. An item missing from NAVIGATION_LIST
     * gives indexOf -1.
     */
    private fun selectItem(itemModel: NavigationAction) {
        navigationDrawerList.setItemChecked(NAVIGATION_LIST.indexOf(itemModel), true)
        if (mDrawerLayout != null) {
            mDrawerLayout!!.closeDrawer(mFragmentContainerView!!)
        }
        // The action receives the item itself, so SYNC_ITEM's lambda can refer to its own row
        // state.
        itemModel.action?.invoke(itemModel)
        itemModel.fragment?.let {
            // A fresh instance of the item's fragment class is opened every time
            val myNewFragment = it::class.java.getConstructor().newInstance() as Fragment
            AppEvents.send(AppEvents.OpenFragmentEvent(myNewFragment,false))
        }
    }

    /**
     * Forwarded so the toggle's indicator matches the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The layout check avoids asking isDrawerOpen before setUp has supplied the drawer.
        if (mDrawerLayout != null && isDrawerOpen) {
            showGlobalContextActionBar()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle gets the first chance at the item, which covers the home/drawer button; other
        // items go to the default handling.
        return if (mDrawerToggle?.onOptionsItemSelected(item) == true) {
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showGlobalContextActionBar() {
    }

    private fun onAccountOpen(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_ACCOUNT_INFO_CLICK)
        // Started with a request code, so the account screen's result comes back to the hosting
        // activity.
        ActivityAccount.start(requireActivity(),Configs.IntentRequestCode.ACTIVITY_ACCOUNT_REQUEST.code)
    }

    private fun onLoginOpen(){
        LoginActivity.startActivity(requireActivity())
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_LOGIN_CLICK)
    }

    private fun onImportClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_IMPORT_CLICK)
    }

    private fun onContactClick(){
        // The contact email is prepared with the current account passed along, then the click is
        // logged.
        ContactUs.sendEmail(context,account)
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_CONTACT_CLICK)
    }

    private fun onSettingsClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_SETTINGS_CLICK)
    }
    private fun onGroupsClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_GROUP_LIST_CLICK)
    }

    private fun onListClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_MEASURE_LIST_CLICK)
    }

    private fun onMapClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_MAP_CLICK)
    }

    private fun onSyncClick(){
        uIAnalytics.logUiEvent(UIAnalytics.Drawer.DRAWER_SYNCHRONIZE_CLICK)
    }

    companion object {
        const val TAG = "FragmentNavigationDrawer"
    }
}
