/*
 * Immutable value pairing a user id and purchase token with the RefusalReason recorded for them.
 * equals and hashCode both take in all three fields, so denials that differ only in reason are
 * unequal.
 */
package unnamed;

public final class ActiveSubscriptionDenial {
    public final int userId;
    public final String purchaseToken;
    public final RefusalReason denial;

    public ActiveSubscriptionDenial(int userId, String purchaseToken, RefusalReason denial) {
        this.userId = userId;
        this.purchaseToken = purchaseToken;
        this.denial = denial;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveSubscriptionDenial)) {
            return false;
        }
        ActiveSubscriptionDenial denial = (ActiveSubscriptionDenial) other;
        // purchaseToken and denial are compared with equals, so on this side both must be non-null
        // or a NullPointerException is thrown.
        if (this.userId != denial.userId || !this.purchaseToken.equals(denial.purchaseToken) || !this.denial.equals(denial.denial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.denial.hashCode() + StringUtils2.combineHash(Integer.hashCode(this.userId) * 31, 31, this.purchaseToken);
    }

    @Override
    public final String toString() {
        return "ActiveSubscriptionDenial(userId=" + this.userId + ", purchaseToken=" + this.purchaseToken + ", denial=" + this.denial + ")";
    }
}
