/*
 * Builds and drives the app's settings screen from a preference XML resource, wiring each entry to
 * a dialog, an activity or an analytics event. Unit summaries are read synchronously from the
 * preferences manager at creation and rewritten whenever a unit dialog or the measurement system
 * changes them. The external GPS toggle goes through a permission flow: a change to the checkbox
 * checks location permission, may show an explanation dialog and launch a system request, and the
 * result callback either enables the GPS sub-entry or unchecks the box again. Account deletion
 * warns about unsynchronized data, runs the delete task on a background dispatcher and reports
 * progress and the result back on the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.provider.Settings
import android.view.View
import android.widget.ListView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask
import lt.aldeto.libraries.unitslibrary.Unit
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.DeleteAccountDialog
import lt.bratero.fieldsareameasure.dialogs.LabelEnablingDialog
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.dialogs.language.LanguageSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog
import lt.bratero.fieldsareameasure.dialogs.units.UnitsPreference
import lt.bratero.fieldsareameasure.external_gps.GpsPreferences
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.utils.MeasurementSystemProviderImpl
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.ScreenHelper
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity

@AndroidEntryPoint
class FragmentSettings : PreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The two unit dialogs share one type, so the named qualifiers decide which injected instance
     * serves area units and which serves distance units.
     */
    @Inject
    @Named("areaUnitsDialog")
    lateinit var areaUnitsDialog: UnitSelectionDialog

    @Inject
    @Named("distanceUnitsDialog")
    lateinit var distanceUnitsDialog: UnitSelectionDialog

    @Inject
    lateinit var displayLanguageDialog: LanguageSelectionDialog

    @Inject
    lateinit var mapColorsOptionsDialog: MapColorsDialog

    @Inject
    lateinit var mLongClickOptsDialog: MultiOptionalExpandableDialog

    @Inject
    lateinit var mProgressDialog: ProgressDialog

    @Inject
    lateinit var mLabelEnablingDialog: LabelEnablingDialog

    @Inject
    lateinit var mRlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var mYesNoDialog: YesNoDialog

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var mLogoutDialog: MultiOptionalDialog

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var mLocationPermissionDialog: LocationPermissionDialog

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    /**
     * Contract used to build the permission launcher; the launcher itself is not injected and only
     * exists after onCreate has registered it.
     */
    @Inject
    lateinit var mMultiplePermissionsActivityResultContract: ActivityResultContracts.RequestMultiplePermissions
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var mDeleteAccountTask: DeleteAccountTask


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens at the start of onCreate because activity-result launchers must be
        // registered before the fragment is started. The callback ignores the returned map and
        // re-reads the granted state, so both location permissions must really be granted for the
        // GPS entry to be enabled.
        mPermissionLauncher =
            registerForActivityResult(mMultiplePermissionsActivityResultContract) { result ->
                if(isLocationPermissionGiven()) {
                    setExternalGpsEnabled()
                } else {
                    onLocationPermissionDenied()
                }
            }
        // Preferences must be inflated before showSelected, which looks entries up by key and
        // would get nothing to attach listeners to otherwise.
        addPreferencesFromResource(R.xml.settings)

        showSelected()
        lifecycleScope.launch(Dispatchers.IO) {
            // Seeds the language dialog with the stored locale before listening, so the dialog
            // shows the current choice even before the first emission arrives.
            displayLanguageDialog.currentlySelectedLocale = mPreferencesManager.langauge.updated.toLocale()

            // Each emitted language value is handed to onLanguageChanged together with this
            // coroutine scope; collection lasts as long as the fragment's lifecycle scope.
            mPreferencesManager.langauge.subscribe().onEach {
                onLanguageChanged(this@launch, this@FragmentSettings, it)
            }.collect()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            mPreferencesManager.mapLongPressConfig.subscribe().onEach {
                onMapLongPressConfigChanged(this, this@FragmentSettings, it)
            }.collect()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the external GPS entries are refreshed whenever the
        // unlocked feature set changes and observation stops when the view is destroyed.
        mFeatureLockManager.liveDataForJava.observe(viewLifecycleOwner) {featureSet->
            setExternalGpsVisibility(featureSet.contains(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.findViewById<View>(android.R.id.list) as ListView)
            .divider = null
    }

    override fun onResume() {
        super.onResume()
        // Listening only between onResume and onPause means preference changes made while the
        // screen is not in front are not handled here.
        preferenceScreen.sharedPreferences
            .registerOnSharedPreferenceChangeListener(this)
        requireActivity().setTitle(R.string.drawer_settings)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "keep_screen_on" -> {
                ScreenHelper.keepScreenOn(activity, Preferences.isKeepScreenOn(activity))
            }
            "enable_external_gps" -> {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.GPS_RECEIVER_ENABLED_CLICK)
                // Unchecking needs no permission, so it updates the GPS entry straight away;
                // checking without both location permissions starts a request. If that request is
                // denied, onLocationPermissionDenied unchecks the box, which fires this listener
                // again with false and takes the first branch.
                if(isLocationPermissionGiven() || !sharedPreferences.getBoolean(key, false)) {
                    setExternalGpsEnabled()
                } else {
                    requestLocationPermission()
                }
            }
            "map_labels_enabled" -> {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.MAP_LABEL_ENABLED_CLICK)
            }
            "measurement_system" -> {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.MEASUREMENT_SYSTEM_CLICK)
                // Switching measurement system rewrites the system summary and both unit
                // summaries; runBlocking waits on the main thread for the first emission of each
                // units flow.
                val measurementSystemCurrencyPreference = findPreference(key)
                measurementSystemCurrencyPreference.summary = MeasurementSystemProviderImpl(requireContext()).getMeasurementSystemString()
                val pref = findPreference("area_unit")
                constructSummaryForUnits(pref, runBlocking { mPreferencesManager.getSelectedAreaUnits().first() })
                val distancePref = findPreference("distance_unit")
                constructSummaryForUnits(distancePref, runBlocking { mPreferencesManager.getSelectedDistanceUnits().first() })
            }
        }
    }

    fun setExternalGpsEnabled() {
        // The GPS settings entry is usable only while external GPS is switched on and location
        // permission is granted; either one missing disables it.
        findPreference("external_gps")
            .isEnabled = GpsPreferences.isExternalGpsEnabled(activity) &&
                GpsPreferences.isLocationPermissionGranted(context)
    }

    fun onLocationPermissionDenied() {
        (findPreference("enable_external_gps") as CheckBoxPreference)
            .isChecked = false
    }

    /**
     * Joins unit names with ", " and ends the last one with a period, e.g. units named "ha" and
     * "a" give "ha, a.". An empty list leaves an empty summary.
     */
    private fun constructSummaryForUnits(pref: Preference, selectedUnits: List<Unit>) {
        val builder = StringBuilder()
        for (i in selectedUnits.indices) {
            if (i < selectedUnits.size - 1) {
                builder.append(selectedUnits[i].name)
                builder.append(", ")
            } else {
                builder.append(selectedUnits[i].name)
                builder.append(".")
            }
        }
        pref.summary = builder
    }

    /**
     * Fills in the stored unit summaries and attaches click handlers to every entry, so it must
     * run after the XML has been inflated.
     */
    private fun showSelected() {
        val areaUnits = findPreference("area_unit")
        runBlocking {
            constructSummaryForUnits(areaUnits, mPreferencesManager.getSelectedAreaUnits().first())
        }
        areaUnits.setOnPreferenceClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.AREA_UNITS_CLICK)

            // Only units belonging to the currently selected area measurement system are offered
            // in the dialog.
            val selectedSystem = mPreferencesManager.getMeasurementAreaSystem().value
            val area = runBlocking {
                AreaUnitHelper.getAllUnits(requireContext())
                    .filter { u -> u.measurementSystem == selectedSystem }
            }
            val unitsPreference = UnitsPreference(selectedSystem, area)
            areaUnitsDialog.setUnitsPreference(unitsPreference)
            // The listener is replaced on every click; a choice is saved with its measurement
            // system and the summary is rebuilt from the same list.
            areaUnitsDialog.unitsSelectedListener = { up->
                mPreferencesManager.setSelectedAreaUnits(up.units, up.measurementSystem)
                constructSummaryForUnits(areaUnits, up.units)

            }

            areaUnitsDialog.show()
            true
        }
        val distanceUnits = findPreference("distance_unit")
        runBlocking {
            constructSummaryForUnits(distanceUnits, mPreferencesManager.getSelectedDistanceUnits().first())
        }
        distanceUnits.setOnPreferenceClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.DISTANCE_UNITS_CLICK)
            // Same flow as area units, filtered by the distance measurement system instead.
            val selectedSystem = mPreferencesManager.getMeasurementDistanceSystem().value
            val kilometers = runBlocking {
                DistanceUnitHelper.getAllUnits(requireContext())
                    .filter { u -> u.measurementSystem == selectedSystem }
            }
            val unitsPreference = UnitsPreference(selectedSystem, kilometers)
            distanceUnitsDialog.setUnitsPreference(unitsPreference)
            distanceUnitsDialog.unitsSelectedListener = { up->
                mPreferencesManager.setSelectedDistanceUnits(up.units, up.measurementSystem)
                constructSummaryForUnits(distanceUnits, up.units)
            }
            distanceUnitsDialog.show()
            true
        }


        // The selected locale is handled in the language preference's own scope rather than the
        // fragment's, so that work is not cancelled together with this fragment.
        displayLanguageDialog.localeSelectedListener = { selectedLocale ->
            mPreferencesManager.langauge.scope.launch {
                onLocaleSelected(this@FragmentSettings, selectedLocale)
            }
        }

        findPreference("language_selection").setOnPreferenceClickListener {
            displayLanguageDialog.show()
            true
        }

        findPreference("external_gps").setOnPreferenceClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.GPS_RECEIVER_CLICK)
            startActivity(Intent(context, ExternalGpsSettingsActivity::class.java))
            true
        }

        findPreference("map_colorings").setOnPreferenceClickListener {
            mapColorsOptionsDialog.show()
            true
        }

        findPreference("long_press_configuration").setOnPreferenceClickListener {
            mLongClickOptsDialog.dialogTitle = requireContext().getString(R.string.settings_long_press)
            mLongClickOptsDialog.show()
            true
        }

        findPreference("map_labels_enabled_dialog").setOnPreferenceClickListener {
            mLabelEnablingDialog.show()
            true
        }

        // The delete account entry is only shown to logged in users
        findPreference("delete_account")?.let {pref->
            preferenceScreen.removePreference(pref)
        }

        // Adds the entry in code rather than XML, so the title and click handler only exist while
        // an account is logged in.
        if(account.isLoggedIn) {
            val deleteAccount = Preference(context).apply {
                key = "delete_account"
                setTitle(R.string.settings_account_delete_account_btn)
            }

            preferenceScreen.addPreference(deleteAccount)

            // Confirming the dialog leads into userConfirmedLogout, which decides whether
            // unsynchronized data needs another warning.
            deleteAccount.setOnPreferenceClickListener {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.DELETE_ACCOUNT_CLICK)
                DeleteAccountDialog(requireContext()).apply {
                    setYesClickListener {
                        userConfirmedLogout()
                    }
                    show()
                }
                true
            }
        }

        // Overrides the title and summary of the version entry from the XML.
        findPreference("app_version_preference_mock")?.let {
            it.title = getString(R.string.app_version)
            it.summary = "4.9.1"
        }

        findPreference("app_version_preference_mock").setOnPreferenceClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.Settings.APP_VERSION_CLICK)
            true
        }

        findPreference("navigate_app_settings")
            .setOnPreferenceClickListener {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.SYSTEM_APP_SETTINGS_CLICK)
                startAppSystemDetailsActivity()
                true
            }

        findPreference("show_privacy_policy")
            .setOnPreferenceClickListener {
                uiAnalytics.logUiEvent(UIAnalytics.Settings.PRIVACY_POLICY_CLICK)
                // Opens the policy link in an external viewer; when no app can handle the intent,
                // the built-in PrivacyPolicyActivity shows it instead.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(getString(R.string.aldeto_privacy_policy_link))
                    requireActivity().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(context, PrivacyPolicyActivity::class.java))
                }
                // Returning false reports the click as not handled by this listener.
                false
            }
    }

    /**
     * When the feature is unlocked, the checkbox mirrors the stored setting together with the
     * permission state. When it is locked, the GPS entry is disabled and every attempted change is
     * rejected by returning false, opening the pro offer for external GPS instead.
     */
    fun setExternalGpsVisibility(externalGpsFeatureEnabled: Boolean) {
        val pref = findPreference("external_gps_catergory") as PreferenceCategory
        val enableExternalGpsPref = findPreference("enable_external_gps") as CheckBoxPreference
        val externalGpsPref = findPreference("external_gps")

        if (externalGpsFeatureEnabled) {
            enableExternalGpsPref.isChecked = GpsPreferences.isExternalGpsEnabled(activity) &&
                    GpsPreferences.isLocationPermissionGranted(context)
            externalGpsPref.setEnabled(GpsPreferences.isExternalGpsEnabled(activity))
        } else {
            externalGpsPref.setEnabled(false)
            enableExternalGpsPref.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, _ ->
                    ProAdDialogFragment.show(
                        checkNotNull(activity),
                        listOf(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS)
                    )
                    return@OnPreferenceChangeListener false
                }
        }
    }

    /**
     * The dialog cannot be cancelled, so its only way out is the OK button, which restarts the app
     * through Utils.restartApp.
     */
    private fun restartApp() {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle(R.string.g_attention_label)
        alertDialog.setMessage(R.string.will_be_restarted_to_change_language)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> Utils.restartApp(activity) }
        alertDialog.show()
    }

    /**
     * Opens the system details page for this app, addressed by a "package:" URI built from the
     * package name. The flags start it in a new task and keep it out of history and recents.
     */
    fun startAppSystemDetailsActivity() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        requireActivity().startActivity(intent)
    }

    /**
     * With unsynchronized items present, three choices are offered: keep goes on with clearAll
     * false, delete asks for a second confirmation before going on with true, and cancel does
     * nothing. When the count is zero there is nothing to lose, so deletion goes ahead directly
     * with true.
     */
    fun userConfirmedLogout() {
        val allNotLoggedQuosOrThingsToDeleteCount = mRlDbProviderLive.getNotSynchronizedThingsCount()


        if(allNotLoggedQuosOrThingsToDeleteCount > 0) {
            val optionsList = mutableListOf<MultiOptionalDialog.OptionItem>()

            optionsList.add(
                    MultiOptionalDialog.OptionItem(
                            text = requireContext().getString(R.string.keep_it_btn),
                            null,
                            isCancel = false,
                            onSelected = {
                                onUserChooseDataSafety(false)
                            }
                    )
            )

            optionsList.add(MultiOptionalDialog.OptionItem(
                    text = requireContext().getString(R.string.delete_it_btn),
                    null,
                    isCancel = true,
                    onSelected = {
                        mYesNoDialog.dialogTitle = requireContext().getString(R.string.logout_warning_description, allNotLoggedQuosOrThingsToDeleteCount.toString())
                        mYesNoDialog.setDialogYesOverride(getString(R.string.g_continue_btn))
                        mYesNoDialog.setOnYesClicked {
                            onUserChooseDataSafety(true)
                        }
                        mYesNoDialog.setDialogNoOverride(getString(R.string.g_cancel_btn))
                        mYesNoDialog.setOnNoClicked {

                        }
                        mYesNoDialog.show()
                    }
            ))

            optionsList.add(MultiOptionalDialog.OptionItem(
                    text = getString(R.string.g_cancel_btn),
                    null,
                    isCancel = false,
                    onSelected = {

                    }
            ))
            // The count is formatted into the title of the choice dialog as well.
            mLogoutDialog.dialogTitle = requireContext().getString(R.string.logout_warning_description1, allNotLoggedQuosOrThingsToDeleteCount.toString())
            mLogoutDialog.setOptionsList(optionsList)
            mLogoutDialog.show()
        } else {
            onUserChooseDataSafety(true)
        }
    }

    /**
     * The delete task runs on the IO dispatcher, while start and result callbacks are posted to
     * Main because they touch the UI. Any exception is recorded to Crashlytics and turned into a
     * failure result, so onDataSafetyResult is reached both on success and on error.
     */
    fun onUserChooseDataSafety(clearAll: Boolean?) {
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                onDataSafetyStarted(this@FragmentSettings)
            }
            val result = try {
                mDeleteAccountTask.invoke(1)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                FaTaskResult.Failure.Exception(e)
            }

            launch(Dispatchers.Main) {
                onDataSafetyResult(fragment = this@FragmentSettings, result = result, deleteQuos = clearAll)
            }
        }
    }

    /**
     * Three-state result: null when any requested permission is missing from the map, true when
     * every one is granted, false otherwise. For coarse and fine with {coarse: true, fine: false}
     * the count is 1 of 2, giving false; an empty permission array gives true.
     */
    fun isAllPermissionsGivenInPermissionResults(permissions: Array<String>, result: Map<String, Boolean>): Boolean? {
        var givenPermissions = 0
        for(permission in permissions) {
            result[permission]?.let { isGiven->
                if(isGiven) {
                    givenPermissions++
                }
            } ?: run {
                return null
            }
        }
        return givenPermissions == permissions.size
    }

    /**
     * Both coarse and fine location must be granted. checkPermissions returns an entry for each
     * requested name, so the null case cannot arise and checkNotNull does not throw here.
     */
    fun isLocationPermissionGiven(): Boolean {
        val requestedPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        return checkNotNull(
            isAllPermissionsGivenInPermissionResults(
                requestedPermissions,
                checkPermissions(requestedPermissions)
            )
        )
    }

    fun isNotificationPermissionGiven(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions count
        // as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val requestedPermissions = arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
            checkNotNull(
                isAllPermissionsGivenInPermissionResults(
                    requestedPermissions,
                    checkPermissions(requestedPermissions)
                )
            )
        } else {
            true
        }
    }

    fun requestLocationPermission() {
         requestPermission(
             arrayOf(
                 Manifest.permission.ACCESS_COARSE_LOCATION,
                 Manifest.permission.ACCESS_FINE_LOCATION
             )
         )
    }

    /**
     * Requests that include fine location first show an explanation dialog and launch the system
     * request only after the user agrees; anything else goes straight to the launcher, whose
     * callback is the one registered in onCreate.
     */
    fun requestPermission(array: Array<String>) {
        if(array.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocationPermissionDialog.apply {
                setYesClickListener {
                    mPermissionLauncher.launch(array)
                }
            }
                .show()
        } else {
            mPermissionLauncher.launch(array)
        }
    }

    /**
     * Maps each permission name to whether it is currently granted, reading the live state from
     * the system rather than from an earlier request result.
     */
    fun checkPermissions(array: Array<String>): Map<String, Boolean> {
        return array.associateWith { permissionName->
            ContextCompat.checkSelfPermission(requireContext(), permissionName) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * Plain factory with no arguments; all dependencies arrive through Hilt injection after
         * attachment.
         */
        fun newInstance(): FragmentSettings {
            return FragmentSettings()
        }
    }
}
