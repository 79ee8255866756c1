/*
 * Billing periods, each storing its length in months as a byte.
 */
package unnamed;

public enum BillingPeriod {
    MONTH_1(1),
    MONTH_6(6),
    MONTH_12(12);

    BillingPeriod(int monthNumber) {
        this.months = (byte) monthNumber;
    }

    public final byte months;
}
