/*
 * Pairs a feature configuration with a feature manager feature, both fixed at construction.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

public final class FeatureEntry {
    public final FeatureConfig config;
    public final FeatureManager.Feature feature;

    public FeatureEntry(FeatureConfig config, FeatureManager.Feature feature) {
        this.config = config;
        this.feature = feature;
    }
}
