/*
 * Immutable holder pairing a WmsLayerMapper with a PreferencesViewModel, both set once.
 */
package unnamed;

public final class PairHolder {
    public final WmsLayerMapper first;
    public final PreferencesViewModel second;

    public PairHolder(WmsLayerMapper first, PreferencesViewModel second) {
        this.first = first;
        this.second = second;
    }
}
