/*
 * Runs one settings-screen click handler chosen by the action byte given at construction. The
 * class is also created with other codes as follow-up callbacks: 13 when the delete-account dialog
 * is dismissed and 15 for a logout-dialog choice. Each branch works through the owning settings
 * fragment. Most record an analytics event built as SETTINGS plus an item plus CLICK, then show
 * one of the fragment's dialogs, emit a DispatchFunction on a view-model stream, or start an
 * activity. Late-initialized fragment fields are null-checked and throw when unset, and every
 * branch that completes returns the shared Unit2 instance.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity;

public final class SettingsClickAction implements ValueProducer {
   /**
    * Picks the branch of invoke; codes 0 to 23 have their own cases, and any other value falls to
    * the default restart branch.
    */
   public final byte action;
   /**
    * Fragment whose activity, view model, analytics and dialogs every branch uses.
    */
   public final AccountSettingsFragment settingsFragment;

   public SettingsClickAction(AccountSettingsFragment settingsFragment, byte action) {
      this.action = action;
      this.settingsFragment = settingsFragment;
   }

   @Override
   public final Object invoke() {
      byte action = this.action;
      // Shared by cases 5 and 6, which gate their work on this one feature.
      FeatureId featureId = FeatureId.EXTERNAL_GPS;
      // Fallback list for the unit dialogs in cases 7 and 8 when the state holds no unit list.
      List units = EmptyList.INSTANCE;
      // Stays null unless case 0 finds the host activity is an ActivityDrawer.
      ActivityDrawer drawer = null;
      Unit2 unit = Unit2.INSTANCE;
      AccountSettingsFragment fragment = this.settingsFragment;
      switch (action) {
         // Opens the navigation drawer only when the hosting activity is an ActivityDrawer;
         // otherwise the click has no effect.
         case 0: {
            FragmentActivity activity = fragment.requireActivity();
            if (activity instanceof ActivityDrawer) {
               drawer = (ActivityDrawer) activity;
            }

            if (drawer != null) {
               drawer.getDrawerLayout().openDrawer(8388611);
            }

            return unit;
         }
         // Only records the app-version click; nothing else happens.
         case 1:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.APP_VERSION).plus(AnalyticsEvents.CLICK), null);
            return unit;
         // Language picker: records the click, preselects the current language's locale in the
         // dialog, sets ActionHandler code 3 as its listener, and shows it.
         case 2: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DISPLAY_LANGUAGE).plus(AnalyticsEvents.CLICK), null);
            LanguageDialog languageDialog = fragment.displayLanguageDialog;
            if (languageDialog == null) {
               LateinitChecks.throwUninitialized("displayLanguageDialog");
               throw null;
            }

            PreferencesManager.Language language = ((SettingsUiState) fragment.getViewModel().settingsHolder.stateFlow.getValue()).language;
            // When settings state has no language, the dialog gets a null locale, so no entry is
            // preselected from here.
            languageDialog.locale = language != null ? language.toLocale() : null;
            languageDialog = fragment.displayLanguageDialog;
            if (languageDialog == null) {
               LateinitChecks.throwUninitialized("displayLanguageDialog");
               throw null;
            }

            languageDialog.listener = new ActionHandler(fragment, (byte) 3);
            if (languageDialog == null) {
               LateinitChecks.throwUninitialized("displayLanguageDialog");
               throw null;
            }

            languageDialog.show();
            return unit;
         }
         // Emits DispatchFunction code 4 on the action-event stream, with no analytics for this
         // item.
         case 3:
            fragment.getViewModel().events.actionEvents.emit(new DispatchFunction((byte) 4));
            return unit;
         // Delete account: records the click, then shows a confirmation dialog unless
         // DeviceChecks.isRestricted reports the context as restricted.
         case 4: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DELETE_ACCOUNT).plus(AnalyticsEvents.CLICK), null);
            Context context = fragment.requireContext();
            if (!DeviceChecks.isRestricted(context)) {
               AlertDialogBuilder dialog = new AlertDialogBuilder(fragment.requireContext());
               // Dismissing the dialog re-enters invoke with code 13, which checks stored records
               // before deleting.
               dialog.onDismiss = new SettingsClickAction(fragment, (byte) 13);
               dialog.show();
            }

            return unit;
         }
         // External GPS toggle, allowed only when the EXTERNAL_GPS feature is available; otherwise
         // the paywall opens for that feature.
         case 5: {
            FeatureAccess featureAccess = fragment.mFeatureLockManager;
            if (featureAccess == null) {
               LateinitChecks.throwUninitialized("mFeatureLockManager");
               throw null;
            }

            if (featureAccess.isAvailable(CollectionUtils.listOf(featureId))) {
               // The enabled event is recorded only when the state shows external GPS off, so
               // turning it on is tracked and turning it off is not.
               if (!((SettingsUiState) fragment.getViewModel().settingsHolder.stateFlow.getValue()).externalGpsEnabled) {
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.GPS_RECEIVER_ENABLED), null);
               }

               fragment.getViewModel().events.externalGpsEvents.emit(new DispatchFunction((byte) 3));
            } else {
               // The paywallLauncher field is only checked for initialization; the launch itself
               // goes through the static PaywallLauncher.launch.
               if (fragment.paywallLauncher == null) {
                  LateinitChecks.throwUninitialized("paywallLauncher");
                  throw null;
               }

               FragmentActivity activity = fragment.requireActivity();
               PaywallLauncher.launch(activity, CollectionUtils.listOf(featureId));
            }

            return unit;
         }
         // Same feature gate as case 5, but an available feature opens the external GPS settings
         // activity instead of emitting an event.
         case 6: {
            FeatureAccess featureAccess = fragment.mFeatureLockManager;
            if (featureAccess == null) {
               LateinitChecks.throwUninitialized("mFeatureLockManager");
               throw null;
            }

            if (featureAccess.isAvailable(CollectionUtils.listOf(featureId))) {
               fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.GPS_RECEIVER).plus(AnalyticsEvents.CLICK), null);
               Intent intent = new Intent(fragment.requireContext(), ExternalGpsSettingsActivity.class);
               fragment.startActivity(intent);
            } else {
               if (fragment.paywallLauncher == null) {
                  LateinitChecks.throwUninitialized("paywallLauncher");
                  throw null;
               }

               FragmentActivity activity = fragment.requireActivity();
               PaywallLauncher.launch(activity, CollectionUtils.listOf(featureId));
            }

            return unit;
         }
         // Area units dialog: builds the adapter from the state's unit list and the selected value
         // in areaUnitsFlow, then sets ActionHandler code 2 as its listener.
         case 7: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.AREA_UNITS).plus(AnalyticsEvents.CLICK), null);
            List areaUnits = ((SettingsUiState) fragment.getViewModel().settingsHolder.stateFlow.getValue()).areaUnits;
            if (areaUnits != null) {
               units = areaUnits;
            }

            UnitsDialog unitsDialog = fragment.areaUnitsDialog;
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("areaUnitsDialog");
               throw null;
            }

            // The flow value is cast to Number, so it must hold a numeric value or this cast
            // throws.
            int selected = ((Number) fragment.getViewModel().events.areaUnitsFlow.getValue()).intValue();
            unitsDialog.adapter = new UnitsAdapter(selected, units);
            unitsDialog = fragment.areaUnitsDialog;
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("areaUnitsDialog");
               throw null;
            }

            unitsDialog.listener = new ActionHandler(fragment, (byte) 2);
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("areaUnitsDialog");
               throw null;
            }

            unitsDialog.show();
            return unit;
         }
         // Mirrors case 7 for distance units, using distanceUnitsFlow and ActionHandler code 1.
         case 8: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DISTANCE_UNITS).plus(AnalyticsEvents.CLICK), null);
            List distanceUnits = ((SettingsUiState) fragment.getViewModel().settingsHolder.stateFlow.getValue()).distanceUnits;
            if (distanceUnits != null) {
               units = distanceUnits;
            }

            UnitsDialog unitsDialog = fragment.distanceUnitsDialog;
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("distanceUnitsDialog");
               throw null;
            }

            int selected = ((Number) fragment.getViewModel().events.distanceUnitsFlow.getValue()).intValue();
            unitsDialog.adapter = new UnitsAdapter(selected, units);
            unitsDialog = fragment.distanceUnitsDialog;
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("distanceUnitsDialog");
               throw null;
            }

            unitsDialog.listener = new ActionHandler(fragment, (byte) 1);
            if (unitsDialog == null) {
               LateinitChecks.throwUninitialized("distanceUnitsDialog");
               throw null;
            }

            unitsDialog.show();
            return unit;
         }
         // Coordinate format: picks coordinates from the stored camera location and writes them
         // into a copy of the settings state.
         case 9: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.COORDINATE_FORMAT).plus(AnalyticsEvents.CLICK), null);
            GpsActionsModule vm = fragment.getViewModel();
            PreferencesManager.CameraLocation loc = (PreferencesManager.CameraLocation) vm.events.cameraLocation.getValue();
            // With no stored camera location, the fixed pair 23.954861, 54.921938 is used.
            LatLngValue coordinates = loc != null ? new LatLngValue(loc.getLat(), loc.getLng()) : new LatLngValue(23.954861, 54.921938);
            // Each attempt builds its copy from the value it just read, so a concurrent update
            // makes the loop rebuild from the newer state rather than overwrite it.
            var settingsState = vm.settingsState;
            Object value;
            // Retry until the updated copy is stored without a concurrent change in between
            while (!settingsState.compareAndSet(value = settingsState.getValue(),
                    SettingsUiState.copy$default((SettingsUiState) value, null, false, null, null, null, null, true, coordinates, null, false, false, false,
                    false, false, 130879))) {
            }

            return unit;
         }
         // Long-click options: records the click, sets the dialog title from a string resource,
         // and shows it.
         case 10: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.LONG_CLICK_OPTION).plus(AnalyticsEvents.CLICK), null);
            ActionDialog longClickDialog = fragment.mLongClickOptsDialog;
            if (longClickDialog == null) {
               LateinitChecks.throwUninitialized("mLongClickOptsDialog");
               throw null;
            }

            String title = fragment.requireContext().getString(2132018694);
            longClickDialog.title.setValue(title);
            Dialog dialog = fragment.mLongClickOptsDialog;
            if (dialog == null) {
               LateinitChecks.throwUninitialized("mLongClickOptsDialog");
               throw null;
            }

            dialog.show();
            return unit;
         }
         // Country picker: the dismiss action is a ClickListener with code 7 wrapping
         // ActionHandler code 4.
         case 11: {
            ActionHandler listener = new ActionHandler(fragment, (byte) 4);
            CountryPickerViewModel picker = new CountryPickerViewModel(fragment.requireContext());
            picker.dismissAction = new ClickListener(listener, (byte) 7);
            picker.show();
            return unit;
         }
         // Asks the view model to refresh, with no analytics.
         case 12:
            fragment.getViewModel().refresh();
            return unit;
         // Reached after the delete-account dialog is dismissed; it decides between a logout
         // choice and immediate deletion by the stored record count.
         case 13: {
            Cache userRepository = fragment.mUserRepository;
            if (userRepository == null) {
               LateinitChecks.throwUninitialized("mUserRepository");
               throw null;
            }

            // With a count of 0 the dialog is skipped and launchDeleteAccount(true) runs directly.
            long count = ((RealmSyncRepository) userRepository.realmRef.get()).countAll();
            if (count > 0L) {
               // Stored records exist, so let the user choose how to proceed first
               ArrayList actions = new ArrayList<>();
               // The first item re-enters this class with code 15, which calls
               // launchDeleteAccount(false).
               actions.add(new ActionItem(fragment.requireContext().getString(2132017971), null, false, new SettingsClickAction(fragment, (byte) 15)));
               // Only this second item is flagged true, and it is the only item given the record
               // count.
               actions.add(new ActionItem(fragment.requireContext().getString(2132017405), null, true, new LogoutAction(fragment, count, (byte) 3)));
               // The third item carries NoopAction code 6.
               actions.add(new ActionItem(fragment.getString(2132017707), null, false, new NoopAction((byte) 6)));
               ActionDialog logoutDialog = fragment.mLogoutDialog;
               if (logoutDialog == null) {
                  LateinitChecks.throwUninitialized("mLogoutDialog");
                  throw null;
               }

               // The count is inserted as text into the formatted title; a count of 3 passes "3".
               String title = fragment.requireContext().getString(2132018009, String.valueOf(count));
               logoutDialog.title.setValue(title);
               logoutDialog = fragment.mLogoutDialog;
               if (logoutDialog == null) {
                  LateinitChecks.throwUninitialized("mLogoutDialog");
                  throw null;
               }

               logoutDialog.items.setValue(ListUtils.immutableCopy(actions));
               Dialog dialog = fragment.mLogoutDialog;
               if (dialog == null) {
                  LateinitChecks.throwUninitialized("mLogoutDialog");
                  throw null;
               }

               dialog.show();
            } else {
               fragment.launchDeleteAccount(true);
            }

            return unit;
         }
         // Measure labels: records the click and shows the label-enabling dialog.
         case 14: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.MEASURE_LABELS).plus(AnalyticsEvents.CLICK), null);
            Dialog dialog = fragment.mLabelEnablingDialog;
            if (dialog == null) {
               LateinitChecks.throwUninitialized("mLabelEnablingDialog");
               throw null;
            }

            dialog.show();
            return unit;
         }
         // Codes 15 and 16 differ only in the flag passed to launchDeleteAccount.
         case 15:
            fragment.launchDeleteAccount(false);
            return unit;
         case 16:
            fragment.launchDeleteAccount(true);
            return unit;
         // Cases 17 to 20 each record their item, then emit on their own view-model stream: photos
         // with code 7, direction with 8, distance with 6, clustering with 5.
         case 17:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.MEASURE_PHOTOS).plus(AnalyticsEvents.CLICK), null);
            fragment.getViewModel().events.photoEvents.emit(new DispatchFunction((byte) 7));
            return unit;
         case 18:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DIRECTION_BTN).plus(AnalyticsEvents.CLICK), null);
            fragment.getViewModel().events.directionEvents.emit(new DispatchFunction((byte) 8));
            return unit;
         case 19:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DISTANCE_BETWEEN_POINTS).plus(AnalyticsEvents.CLICK), null);
            fragment.getViewModel().events.distanceEvents.emit(new DispatchFunction((byte) 6));
            return unit;
         case 20:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.MAP_CLUSTERING).plus(AnalyticsEvents.CLICK), null);
            fragment.getViewModel().events.clusteringEvents.emit(new DispatchFunction((byte) 5));
            return unit;
         // Measure appearance: records the click and shows the map colors dialog.
         case 21: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.MEASURE_APPEARANCE).plus(AnalyticsEvents.CLICK), null);
            Dialog dialog = fragment.mapColorsOptionsDialog;
            if (dialog == null) {
               LateinitChecks.throwUninitialized("mapColorsOptionsDialog");
               throw null;
            }

            dialog.show();
            return unit;
         }
         // Opens the system details page for this app, addressed by a URI of "package:" followed
         // by the app's package name.
         case 22: {
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.SYSTEM_APP_SETTINGS).plus(AnalyticsEvents.CLICK), null);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
            // addFlags ORs each value into the intent's existing flags, so all three stay set.
            intent.addFlags(268435456);
            intent.addFlags(1073741824);
            intent.addFlags(8388608);
            fragment.requireActivity().startActivity(intent);
            return unit;
         }
         // Privacy policy: first tries an external VIEW of the address from a string resource.
         case 23:
            fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.PRIVACY_POLICY).plus(AnalyticsEvents.CLICK), null);

            try {
               fragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(2132017652))));
            } catch (ActivityNotFoundException e) {
               fragment.startActivity(new Intent(fragment.getContext(), PrivacyPolicyActivity.class));
            }

            return unit;
         // Any code without its own case restarts the host activity through TypeUtils.restart.
         default: {
            FragmentActivity activity = fragment.requireActivity();
            TypeUtils.restart(activity);
            return unit;
         }
      }
   }
}
