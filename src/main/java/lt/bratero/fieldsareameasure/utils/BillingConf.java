/*
 * Holds billing constants: a licence key, the trial length in days, the identifiers of three
 * subscription plans and a list of subscription product identifiers.
 */
package lt.bratero.fieldsareameasure.utils;

public class BillingConf {

    public static final String LICENCE_KEY="YOUR_BASE64_LICENCE_KEY";
    public static final Integer TRIAL_DURATION_DAYS = 14;

    /**
     * Identifiers of the monthly, six-month and twelve-month plans; each also appears in
     * SKU_SYNC_MO_LIST.
     */
    public static final String SKU_SYNC_MO = "pro_subscription_monthly";
    public static final String SKU_SYNC_6_MO = "pro_subscription_6_monthly";
    public static final String SKU_SYNC_12_MO = "pro_subscription_12_monthly";

    /**
     * Holds 41 identifiers. The first two start with sync_subscription_monthly. Then, for each of
     * the twelve-month, monthly and six-month plans in that order, come the base identifier and
     * twelve variants suffixed _t0 to _t11. Within each group the suffixes follow string sort
     * order, so _t10 and _t11 come before _t2.
     */
    public static final String[] SKU_SYNC_MO_LIST = {
            "sync_subscription_monthly_1eur",
            "sync_subscription_monthly",
            "pro_subscription_12_monthly",
            "pro_subscription_12_monthly_t0",
            "pro_subscription_12_monthly_t1",
            "pro_subscription_12_monthly_t10",
            "pro_subscription_12_monthly_t11",
            "pro_subscription_12_monthly_t2",
            "pro_subscription_12_monthly_t3",
            "pro_subscription_12_monthly_t4",
            "pro_subscription_12_monthly_t5",
            "pro_subscription_12_monthly_t6",
            "pro_subscription_12_monthly_t7",
            "pro_subscription_12_monthly_t8",
            "pro_subscription_12_monthly_t9",
            "pro_subscription_monthly",
            "pro_subscription_monthly_t0",
            "pro_subscription_monthly_t1",
            "pro_subscription_monthly_t10",
            "pro_subscription_monthly_t11",
            "pro_subscription_monthly_t2",
            "pro_subscription_monthly_t3",
            "pro_subscription_monthly_t4",
            "pro_subscription_monthly_t5",
            "pro_subscription_monthly_t6",
            "pro_subscription_monthly_t7",
            "pro_subscription_monthly_t8",
            "pro_subscription_monthly_t9",
            "pro_subscription_6_monthly",
            "pro_subscription_6_monthly_t0",
            "pro_subscription_6_monthly_t1",
            "pro_subscription_6_monthly_t10",
            "pro_subscription_6_monthly_t11",
            "pro_subscription_6_monthly_t2",
            "pro_subscription_6_monthly_t3",
            "pro_subscription_6_monthly_t4",
            "pro_subscription_6_monthly_t5",
            "pro_subscription_6_monthly_t6",
            "pro_subscription_6_monthly_t7",
            "pro_subscription_6_monthly_t8",
            "pro_subscription_6_monthly_t9"
    };

}
