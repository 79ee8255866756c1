/*
 * Routes results from the account settings screen by a mode byte fixed at construction. Mode 0
 * handles a chosen coordinate format, modes 1 and 2 submit a unit selection to the preferences,
 * mode 3 launches a task with a chosen locale, and any other mode stores a chosen CRS entry's
 * code. Every branch returns Unit2.INSTANCE, and modes 0 and the default also refresh the view
 * model afterwards.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ActionHandler implements ResultHandler {
   /**
    * Picks the branch in invoke, so the value passed there must match it: an Integer for 0, a
    * UnitsAdapter for 1 and 2, a Locale for 3 and a CrsEntry otherwise, or the cast throws
    * ClassCastException.
    */
   public final byte mode;
   public final AccountSettingsFragment fragment;

   public ActionHandler(AccountSettingsFragment fragment, byte mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit2 unit = Unit2.INSTANCE;
      AccountSettingsFragment fragment = this.fragment;
      switch (this.mode) {
         case 0: {
            int format = (Integer)value;
            // Codes 1 to 5 each track a different format event under SETTINGS plus CHOOSE plus
            // FORMAT; any other code tracks nothing but still reaches the preference update below.
            switch (format) {
               case 1:
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DD), null);
                  break;
               case 2:
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DMS), null);
                  break;
               case 3:
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DDM), null);
                  break;
               case 4:
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.UTM), null);
                  break;
               case 5:
                  fragment.getUIAnalytics().track(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.OTHER), null);
                  break;
            }

            // Format 5 with no location projection in the current UI state opens a picker dialog
            // instead of saving the format; its dismiss action carries the format through a
            // FragmentActionLambda, so the choice is not written here in that case.
            if (format == 5 && ((SettingsUiState)fragment.getViewModel().uiState.flow.getValue()).locationProjection == null) {
               FragmentActionLambda onDismiss = new FragmentActionLambda(fragment, format, (byte)3);
               CountryPickerViewModel dialog = new CountryPickerViewModel(Objects.requireNonNull(fragment.requireContext()));
               dialog.dismissAction = new ClickListener(onDismiss, (byte)7);
               dialog.show();
            } else {
               // Every other case, including codes outside 1 to 5, stores the code directly as an
               // int preference value.
               fragment.getViewModel().preferences.formatPreference.update(new IntPreferenceValue((byte)0, format));
            }

            // Runs on both paths, so the view model refreshes even while the picker dialog is
            // showing.
            fragment.getViewModel().refresh();
            return unit;
         }
         case 1: {
            UnitsAdapter selection = (UnitsAdapter)value;
            GpsActionsModule viewModel = fragment.getViewModel();
            List items = selection.items;
            int index = selection.index;
            PreferencesViewModel preferences = viewModel.preferences;
            preferences.submit(new ServiceDataSource(items, preferences, index, (byte)1));
            return unit;
         }
         case 2: {
            UnitsAdapter selection = (UnitsAdapter)value;
            GpsActionsModule viewModel = fragment.getViewModel();
            List items = selection.items;
            int index = selection.index;
            PreferencesViewModel preferences = viewModel.preferences;
            // Differs from mode 1 only in the final byte given to ServiceDataSource, 0 here
            // against 1 there.
            preferences.submit(new ServiceDataSource(items, preferences, index, (byte)0));
            return unit;
         }
         case 3: {
            Locale locale = (Locale)value;
            LifecycleHost viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // The task is launched in the scope of the view lifecycle owner rather than the
            // fragment itself, tying it to the fragment's view.
            TaskLauncher.launch(LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, new ResumableTask2(fragment, locale, null, (byte)11), 3);
            return unit;
         }
         default: {
            CrsEntry entry = (CrsEntry)value;
            GpsActionsModule viewModel = fragment.getViewModel();
            String code = entry.code;
            // The CRS code is submitted through the preferences before the refresh, so the refresh
            // follows the submission.
            viewModel.preferences.submit(new ViewModelTask(viewModel, 5, code, (byte)6));
            fragment.getViewModel().refresh();
            return unit;
         }
      }
   }
}
