/*
 * Compose content for UpdateRequiredActivity, with variant choosing what invoke draws. Variant 0
 * wraps a variant 1 instance in LocalAppColors.provide. Every other variant remembers two ee9
 * objects bound to the activity and passes them to UpdateRequiredScreen.render. In both cases
 * composerImpl.S() runs instead when P returns false.
 */
package unnamed;

import lt.bratero.fieldsareameasure.views.activities.UpdateRequiredActivity;

public final class UpdateRequiredContent implements lb3 {
    public final byte variant;
    public final UpdateRequiredActivity activity;

    public UpdateRequiredContent(UpdateRequiredActivity updateRequiredActivity, byte variant) {
        this.variant = variant;
        this.activity = updateRequiredActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        mc9 unit = mc9.a;
        UpdateRequiredActivity updateRequiredActivity = this.activity;
        g51 composer = (g51) composerArg;
        int intValue = (Integer) changedArg;
        // Any variant other than 0 takes the default branch, not only 1.
        switch (variant) {
            case 0: {
                int stable = UpdateRequiredActivity.$stable;
                // shouldRun depends on the low two bits of the changed argument. For example, 2 or
                // 6 give false, while 0, 1 and 3 give true. Bit 0 is passed to P separately as
                // forceFlag.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(forceFlag, shouldRun)) {
                    // The nested content is a new variant 1 instance that shares the same
                    // activity.
                    LocalAppColors.provide(false, qrd.g(170140713, new UpdateRequiredContent(updateRequiredActivity, (byte) 1), composerImpl), composerImpl, 384, 3);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
            default: {
                int stable = UpdateRequiredActivity.$stable;
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(forceFlag, shouldRun)) {
                    boolean activityChanged = composerImpl.i(updateRequiredActivity);
                    Object remembered = composerImpl.M();
                    rw5 empty = f51.a;
                    // A new ee9 is built only when i reports that the activity changed or the slot
                    // is still empty; otherwise the remembered object is reused across
                    // recompositions.
                    if (activityChanged || remembered == empty) {
                        remembered = new ee9(updateRequiredActivity, (byte) 0);
                        composerImpl.h0(remembered);
                    }
                    xa3 firstAction = (xa3) remembered;
                    // The second slot repeats the check with its own i call and M read. The two
                    // ee9 objects differ only in their byte: 0 for the first and 1 for the second.
                    boolean activityChangedAgain = composerImpl.i(updateRequiredActivity);
                    Object rememberedSecond = composerImpl.M();
                    if (activityChangedAgain || rememberedSecond == empty) {
                        rememberedSecond = new ee9(updateRequiredActivity, (byte) 1);
                        composerImpl.h0(rememberedSecond);
                    }
                    UpdateRequiredScreen.render(firstAction, (xa3) rememberedSecond, composerImpl, 0);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
        }
    }
}
