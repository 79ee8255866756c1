/*
 * Immutable ad lookup key copied from a builder; equality and hashing use only the ad id and
 * format.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class AdKey {

    public final String adId;

    public final AdFormat adFormat;

    public final String responseId;

    public AdKey(AdKeyBuilder builder) {
        this.adId = (String) builder.adId;
        this.adFormat = (AdFormat) builder.adFormat;
        this.responseId = (String) builder.responseId;
    }

    public final String getFormatName() {
        // Lower-casing under a fixed English locale keeps the name independent of the device
        // locale; a null format gives "unknown".
        return adFormat == null ? "unknown" : adFormat.name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdKey) {
            AdKey key = (AdKey)obj;
            // A null format on either side makes the keys unequal, and the response id is ignored.
            return adId.equals(key.adId)
                    && adFormat != null && key.adFormat != null
                    && adFormat.equals(key.adFormat);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(adId, adFormat);
    }
}
