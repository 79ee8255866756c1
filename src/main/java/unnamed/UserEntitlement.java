/*
 * Immutable snapshot of a user's entitlement: ids, trial and subscription flags, trial expiry, a
 * list of subscription records and a modification time. getPlan and isPaid derive the tier from
 * the two flags. getLatestSubscription picks the latest-expiring record among those that have not
 * yet expired. Equality, hashing and toString cover all seven fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserEntitlement {
    public final int userId;

    public final int profileId;

    public final boolean isTrial;

    public final boolean isSubscribed;

    public final long trialExpiresAt;

    public final List subscriptions;

    public final long modifiedAtMills;


    public UserEntitlement(int userId, int profileId, boolean isTrial, boolean isSubscribed, long trialExpiresAt, List subscriptions, long modifiedAtMills) {
        // Rejects a null list up front; the list itself is stored as given.
        subscriptions.getClass();
        this.userId = userId;
        this.profileId = profileId;
        this.isTrial = isTrial;
        this.isSubscribed = isSubscribed;
        this.trialExpiresAt = trialExpiresAt;
        this.subscriptions = subscriptions;
        this.modifiedAtMills = modifiedAtMills;
    }

    /**
     * Subscription takes precedence over trial: when both flags are true the result is still
     * PREMIUM, and only when both are false is it BASIC.
     */
    public final SubscriptionPlan getPlan() {
        SubscriptionPlan value;
        if(isSubscribed)
            value = SubscriptionPlan.PREMIUM;
        else if(isTrial)
            value = SubscriptionPlan.TRAIL;
        else
            value = SubscriptionPlan.BASIC;

        return value;
    }

    /**
     * True exactly when getPlan would not return BASIC.
     */
    public final  boolean isPaid() {
        return isSubscribed || isTrial;
    }

    public final SubscriptionRecord getLatestSubscription() {
        // get all active subscriptions
        ArrayList available = new ArrayList();
        for (Object subscriptionRecord : subscriptions) {
            // expiresAt is multiplied by 1000 before it is compared with the millisecond clock, so
            // it is in seconds; for example, 5 becomes 5000 ms. A record whose expiry equals now
            // or lies before it is dropped.
            if (!(((SubscriptionRecord)subscriptionRecord).expiresAt * 1000L > System.currentTimeMillis())) {
                continue;
            }
            available.add(subscriptionRecord);
        }

        // Picks the record with the largest expiresAt. The comparison is strict, so on a tie the
        // earliest in list order wins: expirations 30, 50, 50 pick the first 50. An empty filtered
        // list yields null.
        Iterator iterator$iv$iv2 = available.iterator();
        Object max$iv$iv;
        if(!iterator$iv$iv2.hasNext()) {
            max$iv$iv = null;
        } else {
            max$iv$iv = iterator$iv$iv2.next();
            if(iterator$iv$iv2.hasNext()) {
                long maxValue$iv$iv = ((SubscriptionRecord)max$iv$iv).expiresAt;
                do {
                    Object e$iv$iv = iterator$iv$iv2.next();
                    final long n$iv$iv = ((SubscriptionRecord)e$iv$iv).expiresAt;
                    if(maxValue$iv$iv < n$iv$iv) {
                        max$iv$iv = e$iv$iv;
                        maxValue$iv$iv = n$iv$iv;
                    }
                } while(iterator$iv$iv2.hasNext());
            }
        }
        return (SubscriptionRecord)max$iv$iv;

    }

    @Override
    public final boolean equals(final Object o) {
        if(this != o) {
            if(o instanceof UserEntitlement) {
                final UserEntitlement other = (UserEntitlement)o;
                if (this.userId != other.userId) {
                    return false;
                } else if (this.profileId != other.profileId) {
                    return false;
                } else if (this.isTrial != other.isTrial) {
                    return false;
                } else if (this.isSubscribed != other.isSubscribed) {
                    return false;
                } else if (this.trialExpiresAt != other.trialExpiresAt) {
                    return false;
                } else if (!Equality.areEqual(this.subscriptions, other.subscriptions)) {
                    return false;
                } else {
                    return this.modifiedAtMills == other.modifiedAtMills;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and adds the modification
        // time's hash last.
        return Long.hashCode(this.modifiedAtMills) + StringUtils2.hashList(CrsGroup.hashLong(StringUtils2.hashBoolean(StringUtils2.hashBoolean(TextJoin.hashInt(this.profileId, Integer.hashCode(this.userId) * 31, 31), 31, this.isTrial), 31, this.isSubscribed), this.trialExpiresAt, 31), 31, this.subscriptions);
    }

    @Override
    public final String toString() {
        // The output starts with "User(" and lists every field in order.
        StringBuilder builder = CrsGroup.startBuilder("User(userId=", this.userId, ", profileId=", ", isTrial=", this.profileId);
        StringUtils2.appendBooleans(builder, this.isTrial, ", isSubscribed=", this.isSubscribed, ", trialExpiresAt=");
        return builder.append(this.trialExpiresAt).append(", subscriptions=").append(this.subscriptions).append(", modifiedAtMills=").append(this.modifiedAtMills).append(")")
                .toString();
    }

}
