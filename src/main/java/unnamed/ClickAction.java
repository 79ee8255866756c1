/*
 * Dispatches one click on a scan screen by a stored action code, so one class can serve as every
 * button's callback. Each action reads and acts on the shared owner view. Codes 0 and 1 control
 * scanning and the AI scan options sheet, and 2 and 3 report a chosen mode. Codes 4 to 6 open the
 * picker, clear the selection or submit it, and any other code only logs a click. Nested callbacks
 * are built as new ClickAction or ChangeAction instances bound to the same owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ClickAction implements Invokable {

   /**
    * Action code that invoke switches on; codes outside 0 to 6 fall to the default branch, which
    * only logs.
    */
   public final byte action;
   public final ScanView owner;

   public ClickAction(ScanView owner, byte action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      byte action = this.action;
      ScanView owner = this.owner;
      UnitResult result;
      switch (action) {
         case 0:
            // While a scan is running, the controller state is reset to idle only if no job is
            // active, and then any existing job is cancelled; otherwise the state is reset to idle
            // unconditionally.
            if (owner.scanState.getValue() instanceof RunningState) {
               ScanController controller = owner.scanController;
               Task job = controller.job;
               if (job == null || !job.isActive()) {
                  StateCell state = controller.scope2;

                  Object current;
                  // Retries compare-and-set until it succeeds, so the idle value replaces whatever
                  // a concurrent writer stored in between instead of the update being lost.
                  do {
                     current = state.getValue();
                  } while(!state.compareAndSet(current, IdleState.INSTANCE));
               }

               Task currentJob = controller.job;
               if (currentJob != null) {
                  currentJob.cancel(null);
               }
            } else {
               ScanController controller = owner.scanController;
               StateCell state = controller.scope2;

               Object current;
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, IdleState.INSTANCE));
            }

            result = UnitResult.INSTANCE;
            break;
         case 1:
            // When the feature is locked no sheet is shown; the owner's onFeatureLocked listener,
            // if set, is told which feature was refused.
            if (owner.featureAccess.isAvailable(Feature.AI_SCAN)) {
               owner.analytics.log(EventName.SCREEN.plus(EventName.AI_SCAN_ACTION).plus(EventName.CLICKED), null);
               OptionsSheet sheet = new OptionsSheet(Objects.requireNonNull(owner.getContext()), (byte)0);
               ArrayList options = new ArrayList();
               String title = owner.getContext().getString(2132017695);
               // getClass() throws NullPointerException if the string is null, before it reaches
               // the sheet.
               title.getClass();
               sheet.title.setValue(title);
               // Each option's tap re-enters this class with code 2 or 3, which forward mode 1 or
               // 2 to onModeSelected.
               options.add(
                  new SheetOption(
                     Objects.requireNonNull(owner.getContext().getString(2132017706)), 2131231054, false, new ClickAction(owner, (byte)2)
                  )
               );
               options.add(
                  new SheetOption(Objects.requireNonNull(owner.getContext().getString(2132017762)), 2131231088, false, new ClickAction(owner, (byte)3))
               );
               List items = Lists.toList(options);
               sheet.items.setValue(items);
               sheet.show();
            } else {
               Listener onLocked = owner.onFeatureLocked;
               if (onLocked != null) {
                  onLocked.invoke(Feature.AI_SCAN);
               }
            }

            result = UnitResult.INSTANCE;
            break;
         case 2:
            Listener onFirstMode = owner.onModeSelected;
            if (onFirstMode != null) {
               onFirstMode.invoke(1);
            }

            result = UnitResult.INSTANCE;
            break;
         case 3:
            Listener onSecondMode = owner.onModeSelected;
            if (onSecondMode != null) {
               onSecondMode.invoke(2);
            }

            result = UnitResult.INSTANCE;
            break;
         case 4:
            owner.analytics.log(EventName.SCREEN.plus(EventName.DIALOG_ACTION).plus(EventName.CLICKED), null);
            PickerDialog dialog = owner.pickerDialog;
            // Clears any previous location before showing, and binds change events to ChangeAction
            // code 3 on the same owner.
            dialog.latLng = null;
            dialog.onChange = new ChangeAction(owner, (byte)3);
            dialog.show();
            result = UnitResult.INSTANCE;
            break;
         case 5:
            owner.analytics.log(EventName.SCREEN.plus(EventName.CLEAR_ACTION).plus(EventName.CLICKED), null);
            owner.select(null);
            result = UnitResult.INSTANCE;
            break;
         case 6:
            owner.analytics.log(EventName.SCREEN.plus(EventName.RESULT_ACTION).plus(EventName.CLICKED), null);
            ValueHandler onSubmit = owner.onSubmit;
            if (onSubmit != null) {
               SelectionState selection = owner.selectionState;
               selection.getClass();
               // Submits a snapshot of the current selection's value; with no onSubmit listener
               // set, the click is only logged.
               onSubmit.invoke(SelectionStates.snapshot(selection).value);
            }

            result = UnitResult.INSTANCE;
            break;
         default:
            owner.analytics.log(EventName.SCREEN.plus(EventName.DEFAULT_ACTION).plus(EventName.CLICKED), null);
            result = UnitResult.INSTANCE;
      }

      return result;
   }
}
