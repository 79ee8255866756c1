/*
 * Composes one entry of a plan list. It takes a key, an index, the composer and change flags, and
 * records whether the key and index changed. Then it either renders the plan at that index inside
 * a replaceable group or skips the group.
 */
package unnamed;

import java.util.List;

public final class IconItemContent implements ComposableFunction4 {
    public final List plans;

    public IconItemContent(List list) {
        this.plans = list;
    }

    @Override
    public final Object invoke(Object keyArg, Object indexArg, Object composerArg, Object flagsArg) {
        PlanKey planKey = (PlanKey) keyArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) flagsArg).intValue();
        // Bits 4 and 2 hold the key's change state: 4 when the composer reports a change, 2 when
        // it does not. They are filled in only if the caller left both bits at 0.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(planKey) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            // Same idea for the index, using bits 32 (changed) and 16 (unchanged).
            intValue2 |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Mask 147 covers bit 1, bit 128 and both unchanged bits (2 and 16). A result of 146 means
        // both arguments are unchanged, bit 128 is set and bit 1 is clear, so the composer may
        // skip. Any other value composes.
        if (composerImpl.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index comes straight from the caller and must be inside plans, or get throws.
            SubscriptionPlan subscriptionPlan = (SubscriptionPlan) this.plans.get(intValue);
            composerImpl.startReplaceableGroup(679990229);
            PlanRows.PlanRow(subscriptionPlan, composerImpl, 8);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
