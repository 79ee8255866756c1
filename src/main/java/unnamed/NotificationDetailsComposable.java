/*
 * Supplies two composable bodies for the notification details screen, chosen by kind. Kind 0 wraps
 * the content in LocalContentColor.provide with a composableLambda that builds a kind 1 instance
 * for the same activity. Kind 1 reads the activity's viewState and, when a LocaleText is present,
 * draws it with NotificationScreens.show and two remembered callbacks. Both kinds skip their group
 * when the composer does not enable them for the given flags.
 */
package unnamed;

import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity;

public final class NotificationDetailsComposable implements Function2 {
    public final byte kind;
    public final NotificationDetailsActivity activity;

    public NotificationDetailsComposable(NotificationDetailsActivity notificationDetailsActivity, byte b) {
        this.kind = b;
        this.activity = notificationDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocaleText localeText;
        switch (this.kind) {
            case 0:
                DefaultComposer composer = (DefaultComposer) obj;
                int intValue = ((Number) obj2).intValue();
                int i = NotificationDetailsActivity.defaultValue;
                // isEnabled gets bit 0 of the flags and whether the low two bits differ from 2;
                // for example, flags 2 give (0, false) and flags 3 give (1, true).
                if (!composer.isEnabled(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    LocalContentColor.provide(false, ComposableLambdas.composableLambda(961388337, new NotificationDetailsComposable(this.activity, (byte) 1), composer), composer, 384, 3);
                }
                return Unit2.INSTANCE;
            default:
                DefaultComposer composer2 = (DefaultComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i2 = NotificationDetailsActivity.defaultValue;
                NotificationDetailsActivity notificationDetailsActivity = this.activity;
                if (!composer2.isEnabled(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipCurrentGroup();
                } else {
                    // A null viewState draws nothing but still opens and closes an empty group.
                    Object value = notificationDetailsActivity.viewState.getValue();
                    if (value == null) {
                        // The empty and loaded branches use different group keys, which keeps
                        // their slots apart when viewState switches between them.
                        composer2.startGroup(1878054575);
                        composer2.endGroup(false);
                    } else {
                        localeText = (LocaleText) value;
                        composer2.startGroup(1878054576);
                        NotificationHelper notificationHelper = notificationDetailsActivity.loader;
                        if (notificationHelper != null) {
                            // Each callback is rebuilt and remembered only when the activity
                            // instance changed or the slot still holds the EMPTY marker; otherwise
                            // the cached one is reused across recompositions.
                            boolean changedInstance = composer2.changedInstance(notificationDetailsActivity);
                            Object nextSlot = composer2.nextSlot();
                            EmptyMarker2 emptyMarker2 = ComposeDefaults.EMPTY;
                            if (changedInstance || nextSlot == emptyMarker2) {
                                // A function reference to the activity's navigateUp, passed to
                                // show as its first ValueProducer.
                                nextSlot = new ActionSwitchLambda(0, notificationDetailsActivity, NotificationDetailsActivity.class, "navigateUp", "navigateUp()V", 0, (byte) 10);
                                composer2.updateRememberedValue(nextSlot);
                            }
                            ValueProducer valueProducer = (ValueProducer) ((FunctionRef) nextSlot);
                            boolean changedInstance2 = composer2.changedInstance(notificationDetailsActivity);
                            Object nextSlot2 = composer2.nextSlot();
                            if (changedInstance2 || nextSlot2 == emptyMarker2) {
                                // The second callback dispatches through the activity with kind 2
                                // and is remembered under the same rule.
                                nextSlot2 = new DispatchingAction2(notificationDetailsActivity, (byte) 2);
                                composer2.updateRememberedValue(nextSlot2);
                            }
                            NotificationScreens.show(localeText, notificationHelper, valueProducer, (ValueProducer) nextSlot2, null, composer2, 0);
                            composer2.endGroup(false);
                        } else {
                            // loader must be set before the loaded state is composed; otherwise
                            // throwUninitialized fails naming "loader".
                            ObjectEquality.throwUninitialized("loader");
                            throw null;
                        }
                    }
                }
                return Unit2.INSTANCE;
        }
    }
}
