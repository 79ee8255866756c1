/*
 * Helpers for the subscription flow: a composer-driven dialog body that remembers its callback and
 * registers itself for restarts, a mapping from an add-subscription response to a SyncOutcome, two
 * bit conversions on longs holding two 32-bit halves, and a null-aware equality test.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lt.bratero.fieldsareameasure.api.api.models.billing.AddSubscriptionResponse;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionError;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionErrorCurrent;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionErrorOwner;

public abstract class SubscriptionUtils {

    /**
     * dirty marks state, onDismiss and onLinkPurchase as changed with bits 4, 32 and 256, or as
     * unchanged with 2, 16 and 128, merged with the caller's changed bits. shouldExecute gets
     * false as its second argument only when dirty & 147 equals 146; for example, all three
     * unchanged with changed 0 gives dirty 146. When it declines, the body is skipped through
     * skipToGroupEnd.
     */
    public static final void SubscriptionDialogContent(SubscriptionState state, UnaryCallback onDismiss, ValueProducer onLinkPurchase, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1868327245);
        int dirty = (composerImpl.changed(state) ? 4 : 2) | changed | (composerImpl.changed(onDismiss) ? 32 : 16) | (composerImpl.changed(onLinkPurchase) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            boolean invalid = ((dirty & 112) == 32) | composerImpl.changed(state) | ((dirty & 896) == 256);
            Object remembered = composerImpl.rememberedValue();
            // The lambda is rebuilt when onDismiss or onLinkPurchase is flagged as changed, when
            // state differs, or when nothing has been remembered yet; otherwise the stored one is
            // reused.
            if (invalid || remembered == RememberSentinel.EMPTY) {
                remembered = new SubscriptionLambda(state, onDismiss, onLinkPurchase, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Constants2.runEffect(state, (UnaryCallback) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        // A non-null restart scope gets a lambda holding the same arguments and changed bits, so
        // the group can run again with them.
        if (endRestartGroup != null) {
            endRestartGroup.block = new SubscriptionRestartLambda((byte) 0, changed, state, onDismiss, onLinkPurchase);
        }
    }

    /**
     * Shifts each 32-bit half right by one as a signed int: 0x0000000A00000006 becomes
     * 0x0000000500000003, and a low half of -1 stays -1.
     */
    public static final long shiftPackedFloats(long packedValue) {
        long leftFloat = packedValue;
        long rightFloat = packedValue << 32;
        long shiftFloat = rightFloat >> 33;
        long shiftFloat2 = shiftFloat & 4294967295L;
        long shiftFloat3 = leftFloat >> 33;
        return shiftFloat2 | (shiftFloat3 << 32);
    }

    /**
     * Failure when success is false; success when the response is null, lists any successful
     * entry, or has no errors; otherwise a refusal built from the errors.
     */
    public static SyncOutcome subscriptionResultOf(boolean success, AddSubscriptionResponse result) {
        if (!success) {
            return SyncFailure.INSTANCE;
        }
        if (result != null) {
            Collection successful = result.getSuccessful();
            if (successful == null || successful.isEmpty()) {
                List errors = result.getErrors();
                if (errors == null) {
                    errors = EmptyCollections.LIST;
                }
                if (!errors.isEmpty()) {
                    Iterator it = errors.iterator();
                    Object next;
                    // Looks for the error that reports a subscription owned by another account
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        SubscriptionError it2 = (SubscriptionError) next;
                        String actual;
                        String expected;
                        // The code is matched when present, and the message is compared only for
                        // errors without a code.
                        if (it2.getCode() != null) {
                            actual = it2.getCode();
                            expected = "subscription_owned_by_other_account";
                        } else {
                            actual = it2.getMessage();
                            expected = "Subscription already exists but has different owner.";
                        }
                        if (Checks.areEqual(actual, expected)) {
                            break;
                        }
                    }
                    SubscriptionError it3 = (SubscriptionError) next;
                    RefusalDetails details;
                    if (it3 != null) {
                        SubscriptionErrorOwner owner = it3.getOwner();
                        OwnerHint hint = null;
                        // An owner hint needs a provider list; the masked email may still be null.
                        if (owner != null) {
                            List<String> providers = owner.getProviders();
                            if (providers != null) {
                                SubscriptionErrorOwner owner2 = it3.getOwner();
                                hint = new OwnerHint(providers, owner2 != null ? owner2.getMaskedEmail() : null);
                            }
                        }
                        SubscriptionErrorOwner owner3 = it3.getOwner();
                        Integer objectCount = owner3 != null ? owner3.getObjectCount() : null;
                        SubscriptionErrorCurrent current = it3.getCurrent();
                        Integer currentObjectCount = current != null ? current.getObjectCount() : null;
                        ObjectCounts counts = null;
                        // Counts are kept only when both the owner's and the current object counts
                        // are present.
                        if (objectCount != null && currentObjectCount != null) {
                            counts = new ObjectCounts(objectCount.intValue(), currentObjectCount.intValue());
                        }
                        details = new OwnerRefusalDetails(hint, counts);
                    } else {
                        // With no matching error, the last error's code and message are reported;
                        // errors is non-empty here, so there is a last element.
                        SubscriptionError last = (SubscriptionError) ListHelpers.last(errors);
                        String code = last.getCode();
                        String message = last.getMessage();
                        details = new ErrorRefusalDetails(code, message);
                    }
                    return new SyncRefused(details);
                }
            }
        }
        return SyncSuccess.INSTANCE;
    }

    /**
     * Reads each 32-bit half as a signed int, converts it to a float value and stores that float's
     * bit pattern: halves 1 and 2 give 0x3F80000040000000. Ints above 2^24 in magnitude can be
     * rounded by the conversion.
     */
    public static final long floatToRawPacked(long packedValue) {
        long leftFloat = packedValue;
        long rightFloat = leftFloat >> 32;
        long leftFloat2 = Float.floatToRawIntBits((int) rightFloat);
        long leftPart = leftFloat2 << 32;
        int rightFloat2 = Float.floatToRawIntBits((int) (leftFloat & 4294967295L));
        return (rightFloat2 & 4294967295L) | leftPart;
    }

    /**
     * True for the same reference, including two nulls, or when value1 is non-null and equals
     * value2; a null value1 with a non-null value2 gives false.
     */
    public static boolean equalsNullSafe(Object value1, Object value2) {
        if (value1 == value2) {
            return true;
        }
        if (value1 != null && value1.equals(value2)) {
            return true;
        }
        return false;
    }
}
