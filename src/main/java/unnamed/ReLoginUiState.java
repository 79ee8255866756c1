package unnamed;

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

    public static ReLoginUiState copy(ReLoginUiState reLoginUiState, String userName, String userEmail, String photoUrl, String initials, int lastLoginOption, boolean loginInProgress, int mask) {
        if ((mask & 1) != 0) userName = reLoginUiState.userName;
        if ((mask & 2) != 0) userEmail = reLoginUiState.userEmail;
        if ((mask & 4) != 0) photoUrl = reLoginUiState.photoUrl;
        if ((mask & 8) != 0) initials = reLoginUiState.initials;
        if ((mask & 16) != 0) lastLoginOption = reLoginUiState.lastLoginOption;
        if ((mask & 32) != 0) loginInProgress = reLoginUiState.loginInProgress;
        reLoginUiState.getClass();
        return new ReLoginUiState(userName, userEmail, photoUrl, initials, lastLoginOption, loginInProgress);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReLoginUiState)) return false;
        ReLoginUiState state = (ReLoginUiState) obj;
        return userName.equals(state.userName) &&
                userEmail.equals(state.userEmail) && ObjectEquality.areEqual(photoUrl, state.photoUrl)
                && initials.equals(state.initials) && lastLoginOption == state.lastLoginOption
                && loginInProgress == state.loginInProgress;
    }

    public final int hashCode() {
        int val = HashHelper.combineString(userName.hashCode() * 31, 31, userEmail);
        String str = photoUrl;
        int withInitials = HashHelper.combineString((val + (str != null ? str.hashCode() : 0)) * 31, 31, initials);
        return Boolean.hashCode(loginInProgress)
                + ParserUtils.hashCombineInt(lastLoginOption, withInitials, 31);
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("ReLoginUiState(userName=", userName, ", userEmail=", userEmail, ", photoUrl=");
        ComposeSetter.append(sb, photoUrl, ", initials=", initials, ", lastLoginOption=");
        return sb.append(lastLoginOption).append(", loginInProgress=").append(loginInProgress).append(")").toString();
    }
}
