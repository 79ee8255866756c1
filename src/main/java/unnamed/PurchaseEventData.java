/*
 * An immutable holder bundling a purchase event's monetary value and currency with an Android
 * Bundle of extra parameters and the purchased items. The Bundle reference is stored as given.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseEventData {
    public final BigDecimal value;
    public final Currency currency;
    public final Bundle parameters;
    public final PurchaseItems eventItems;

    public PurchaseEventData(BigDecimal value, Currency currency, Bundle bundle, PurchaseItems items) {
        this.value = value;
        this.currency = currency;
        this.parameters = bundle;
        this.eventItems = items;
    }
}
