package unnamed;

public enum ReviewIssueType {
    REVIEWS_ARENT_VERIFIED,
    ABOUT_RESULTS,
    REVIEW_ORDERING,
    REPORT_BUSINESS_CONDUCT
}
