/*
 * Shows the app's settings screen from an XML preference resource, filling summaries for the
 * measurement system and the chosen area and distance units, and wiring click handlers for unit
 * pickers, tutorials, external GPS, system app settings and the privacy policy. The fragment
 * listens to shared-preference changes only between onResume and onPause. In that window it
 * reapplies keep-screen-on, refreshes unit summaries when the measurement system changes, and
 * requests location permissions when the external GPS flag changes. A feature check decides
 * whether the external GPS controls work normally or whether changing the checkbox opens an
 * upgrade dialog and rejects the change.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.provider.Settings;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.github.machinarius.preferencefragment.PreferenceFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Arrays;
import java.util.List;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.dialogs.SelectCoversionUnitsDialog;
import lt.bratero.fieldsareameasure.events.AppEvents;
import lt.bratero.fieldsareameasure.external_gps.GpsPreferences;
import lt.bratero.fieldsareameasure.utils.AppSmartQuantity;
import lt.bratero.fieldsareameasure.utils.MeasurementSystemProviderImpl;
import lt.bratero.fieldsareameasure.utils.Preferences;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.showcase.core.PrefsManager;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity;

import org.jetbrains.annotations.NotNull;

public class FragmentSettings extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Builds a dialog that the user cannot cancel, so the only way out is the OK button, which
     * restarts the app through Utils.restartApp with the current activity.
     */
    private void restartApp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(R.string.g_attention_label);
        alert.setMessage(R.string.will_be_restarted_to_change_language);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Utils.restartApp(getActivity());
            }
        });
        alert.show();
    }


    /**
     * Called from onCreate after the preferences are inflated, because every findPreference lookup
     * here depends on those keys already existing in the screen.
     */
    private void showSelected() {

        ListPreference listPreference = (ListPreference) findPreference("measurement_system");

        listPreference.setSummary(new MeasurementSystemProviderImpl(getContext()).getMeasurementSystemString());

        final Preference areaUnits = findPreference("area_unit");
        constructSummaryForUnits(areaUnits, Preferences.getSelectedAreaUnits(getContext()));
        // On click, reads the units allowed for the current measurement system and the units
        // already selected, then opens the picker; the callback saves the new selection and
        // rebuilds the summary.
        areaUnits.setOnPreferenceClickListener(clicked -> {
            List areaMeasurements = Preferences.getAvailableAreaUnits(Preferences.getMeasurementSystem(getContext()));
            List selectedAreaUnits = Preferences.getSelectedAreaUnits(getContext());
            SelectCoversionUnitsDialog.Companion.show(getActivity(), getString(R.string.area_units), areaMeasurements, selectedAreaUnits, units -> {
                // The picker reports back asynchronously, so the fragment may already be detached;
                // without a context nothing is saved.
                if (getContext() != null) {
                    Preferences.setSelectedAreaUnits(getContext(), units);
                    constructSummaryForUnits(areaUnits, units);
                    // Clears cached unit data so quantities formatted elsewhere use the new
                    // selection.
                    AppSmartQuantity.Companion.invaludateUnits();
                }
            });

            // Returning true marks the click as handled.
            return true;
        });

        final Preference distanceUnits = findPreference("distance_unit");
        constructSummaryForUnits(distanceUnits, Preferences.getSelectedDistanceUnits(getContext()));
        distanceUnits.setOnPreferenceClickListener(clicked -> {
            // The variable names match the area block, but these lists hold the distance units.
            List areaMeasurements = Preferences.getAvailableDistanceUnitIds(Preferences.getMeasurementSystem(getContext()));
            List selectedAreaUnits = Preferences.getSelectedDistanceUnits(getContext());
            SelectCoversionUnitsDialog.Companion.show(getActivity(), getString(R.string.distance_units), areaMeasurements, selectedAreaUnits, units -> {
                if (getContext() != null) {
                    Preferences.setSelectedDistanceUnits(getContext(), units);
                    constructSummaryForUnits(distanceUnits, units);
                    AppSmartQuantity.Companion.invaludateUnits();
                }
            });

            return true;
        });

        Preference showTutorialsAgainPreference = findPreference("show_tutorials_again");

        showTutorialsAgainPreference.setOnPreferenceClickListener(clicked -> {
            if (getContext() != null) {
                // Clears the saved showcase state and turns the tutorial flag back on, then opens
                // the map through an app event.
                PrefsManager.resetAll(getActivity());
                Preferences.showTutorial(getActivity(), true);
                Fragment fragment = FragmentMap.Companion.newInstance();
                Bundle args = new Bundle();
                args.putBoolean("show_tutorial", true);
                fragment.setArguments(args);
                AppEvents.INSTANCE.send(new AppEvents.OpenMapFragment(null, false, true));
            }

            return true;
        });

        Preference externalGps = findPreference("external_gps");
        // Opens the external GPS settings activity from this fragment's context.
        externalGps.setOnPreferenceClickListener(clicked -> {
            startActivity(new Intent(getContext(), ExternalGpsSettingsActivity.class));
            return true;
        });

        Preference appSettingsPreference = findPreference("navigate_app_settings");
        appSettingsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startAppSystemDetailsActivity();
                return true;
            }
        });

        // Disable external gps if no FAM PRO
        PreferenceCategory externalGpsCategory = (PreferenceCategory) findPreference("external_gps_catergory");

        CheckBoxPreference enableExternalCheckbox = (CheckBoxPreference) findPreference("enable_external_gps");
        Preference externalGpsPreference = findPreference("external_gps");

        // The result arrives through a callback, so the checkbox state may be set after onCreate
        // has returned.
        FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS, enabled -> {
            if (enabled) {
                // The box is shown checked only when both the stored flag is on and location
                // permission is granted.
                enableExternalCheckbox.setChecked(GpsPreferences.isExternalGpsEnabled(getActivity()) && GpsPreferences.isLocationPermissionGranted(getContext()));
                externalGpsPreference.setEnabled(GpsPreferences.isExternalGpsEnabled(getActivity()));
            } else {
                externalGpsPreference.setEnabled(false);
                // Any attempt to toggle the box opens the upgrade dialog. Returning false rejects
                // the new value, so the box keeps its state and no preference change event fires.
                enableExternalCheckbox.setOnPreferenceChangeListener((preference, newValue) -> {
                    ProAdDialogFragment.Companion.show(getActivity(), Arrays.asList(FeatureGuard.FAM_FEATURE.EXTERNAL_GPS), new ProAdDialogFragment.OnProAdDialogListener() {
                        @Override
                        public void onBuySubscription() {

                        }

                        @Override
                        public void onOpenLogin() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    return false;
                });
            }
            // Returns null to satisfy the callback's non-void return type; the value is not used
            // here.
            return null;
        });


        Preference privacyPolicyPreference = findPreference("show_privacy_policy");
        privacyPolicyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                    // Tries to open the policy link in an external viewer. If no activity can
                    // handle ACTION_VIEW, it falls back to the in-app policy activity.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.aldeto_privacy_policy_link)));
                        startActivity(intent);
                    } catch (ActivityNotFoundException offlineActivityNotFound) {
                        startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
                    }


                return false;
            }
        });
    }

    /**
     * Joins unit names with ", " and ends with a period. For example, [ha, a] gives "ha, a." and a
     * single unit gives "ha.". An empty list leaves an empty summary.
     */
    private void constructSummaryForUnits(Preference areaUnits, @NotNull List<? extends Unit> units) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);

            if (i < units.size() - 1)
                stringBuilder.append(unit.getName()).append(", ");   // Comma
            else
                stringBuilder.append(unit.getName()).append(".");

        }

        areaUnits.setSummary(stringBuilder);
    }


    /**
     * Takes no arguments, so the fragment has no state to restore beyond its preferences.
     */
    public static FragmentSettings newInstance() {
        FragmentSettings fragmentSettings = new FragmentSettings();
        return fragmentSettings;
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        // Needs the fragment's view to exist, which is true by onActivityCreated. It removes the
        // divider lines between preference rows.
        final ListView lv = (ListView) getView().findViewById(android.R.id.list);
        lv.setDivider(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so no change callbacks run while the screen is
        // not in the foreground.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here means the handler also sees changes made by this screen's own
        // preferences while it is visible.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        getActivity().setTitle(R.string.drawer_settings);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Load the preferences from an XML resource
        super.onCreate(savedInstanceState);
        // Must run before showSelected, which looks up the inflated preferences by key.
        addPreferencesFromResource(R.xml.settings);

        showSelected();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "keep_screen_on":
                ScreenHelper.keepScreenOn(getActivity(), Preferences.isKeepScreenOn(getActivity()));
                break;
            case "measurement_system":
                // A new measurement system can change which units are selected, so the system
                // label and both unit summaries are rebuilt and the unit caches are cleared.
                Preference measurementSystemPreference = findPreference(key);
                measurementSystemPreference.setSummary(new MeasurementSystemProviderImpl(getContext()).getMeasurementSystemString());

                Preference areaPreference = findPreference("area_unit");
                constructSummaryForUnits(areaPreference, Preferences.getSelectedAreaUnits(getContext()));

                Preference distancePreference = findPreference("distance_unit");
                constructSummaryForUnits(distancePreference, Preferences.getSelectedDistanceUnits(getContext()));

                AppSmartQuantity.Companion.invaludateUnits();
                break;
            case "enable_external_gps":
                // Runs on every change of the flag, including unchecking. It asks for fine and
                // coarse location, then enables the external GPS entry if all are granted or
                // unchecks the flag if any is denied.
                Dexter.withActivity(getActivity())
                        .withPermissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    setExternalGpsEnabled();
                                } else {
                                    onLocationPermissionDenied();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues straight to the system permission prompt without
                                // showing any rationale UI first.
                                token.continuePermissionRequest();
                            }
                        }).check();

                break;
        }
    }

    public void setExternalGpsEnabled() {

        // Uses the same rule as the initial feature check: the entry is enabled only when the
        // stored flag is on and permission is granted.
        boolean enable = GpsPreferences.isExternalGpsEnabled(getActivity()) && GpsPreferences.isLocationPermissionGranted(getContext());
        Preference externalGps = getPreferenceScreen().findPreference("external_gps");
        externalGps.setEnabled(enable);
    }

    public void onLocationPermissionDenied() {
        // Unchecking through the CheckBoxPreference also writes false to the stored flag, so
        // GpsPreferences reads it as disabled.
        CheckBoxPreference externalGps = (CheckBoxPreference) getPreferenceScreen().findPreference("enable_external_gps");
        externalGps.setChecked(false);
    }

    /**
     * Opens the system details screen for this app's package, where the user can grant permissions
     * by hand.
     */
    public void startAppSystemDetailsActivity() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        // Starts the screen in a new task, kept out of history and recents, so leaving it does not
        // leave an extra entry behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getActivity().startActivity(intent);
    }
}
