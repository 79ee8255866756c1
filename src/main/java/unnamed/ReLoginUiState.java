/*
 * An immutable record of user details and login status. copy builds a modified copy, and equals,
 * hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReLoginUiState {
    public final String userName;
    public final String userEmail;
    public final String photoUrl;
    public final String initials;
    public final int lastLoginOption;
    public final boolean loginInProgress;

    public ReLoginUiState(String userName, String userEmail, String photoUrl, String initials,
                          int lastLoginOption, boolean loginInProgress) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.photoUrl = photoUrl;
        this.initials = initials;
        this.lastLoginOption = lastLoginOption;
        this.loginInProgress = loginInProgress;
    }

    /**
     * A set mask bit keeps the receiver's value and a clear bit takes the argument. For example,
     * mask 61 (every bit but 2) replaces only userEmail.
     */
    public static ReLoginUiState copy(ReLoginUiState reLoginUiState, String userName, String userEmail, String photoUrl, String initials, int lastLoginOption, boolean loginInProgress, int mask) {
        if ((mask & 1) != 0) userName = reLoginUiState.userName;
        if ((mask & 2) != 0) userEmail = reLoginUiState.userEmail;
        if ((mask & 4) != 0) photoUrl = reLoginUiState.photoUrl;
        if ((mask & 8) != 0) initials = reLoginUiState.initials;
        if ((mask & 16) != 0) lastLoginOption = reLoginUiState.lastLoginOption;
        if ((mask & 32) != 0) loginInProgress = reLoginUiState.loginInProgress;
        // Throws NullPointerException for a null receiver even when mask is 0 and no field was
        // read.
        reLoginUiState.getClass();
        return new ReLoginUiState(userName, userEmail, photoUrl, initials, lastLoginOption, loginInProgress);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReLoginUiState)) return false;
        ReLoginUiState state = (ReLoginUiState) obj;
        // photoUrl is compared null-safely; the other strings are dereferenced on this object and
        // so must not be null.
        return userName.equals(state.userName) &&
                userEmail.equals(state.userEmail) && Intrinsics.areEqual(photoUrl, state.photoUrl)
                && initials.equals(state.initials) && lastLoginOption == state.lastLoginOption
                && loginInProgress == state.loginInProgress;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and counts a null photoUrl as
        // 0, so states that are equal under equals hash alike.
        int val = (userName.hashCode() * 31 + userEmail.hashCode()) * 31;
        String photoUrl = this.photoUrl;
        int withInitials = ((val + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31 + initials.hashCode()) * 31;
        return Boolean.hashCode(loginInProgress)
                + (withInitials + Integer.hashCode(lastLoginOption)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReLoginUiState(userName=").append(userName).append(", userEmail=").append(userEmail).append(", photoUrl=");
        sb.append(photoUrl).append(", initials=").append(initials).append(", lastLoginOption=");
        return sb.append(lastLoginOption).append(", loginInProgress=").append(loginInProgress).append(")").toString();
    }
}
