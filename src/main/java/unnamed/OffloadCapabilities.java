/*
 * Mutable holder of three offload support flags that checks their consistency before producing an
 * OffloadSupport.
 */
package unnamed;

public final class OffloadCapabilities {

    public boolean formatSupported;

    public boolean secondaryOffloadSupported;

    public boolean secondaryRenderSupported;

    public OffloadCapabilities(boolean formatSupported, boolean secondaryOffloadSupported, boolean secondaryRenderSupported) {
        this.formatSupported = formatSupported;
        this.secondaryOffloadSupported = secondaryOffloadSupported;
        this.secondaryRenderSupported = secondaryRenderSupported;
    }

    public boolean isOffloadSupported() {
        // Offload counts only when the format is supported and at least one secondary flag is
        // true.
        return (this.secondaryRenderSupported || this.secondaryOffloadSupported) && this.formatSupported;
    }

    public OffloadSupport build() {
        // Secondary flags without format support are inconsistent: (false, true, false) logs and
        // returns null, while (false, false, false) still builds.
        if (this.formatSupported || (!this.secondaryOffloadSupported && !this.secondaryRenderSupported)) {
            return new OffloadSupport(this);
        }
        LogHelper.log("Secondary offload attribute fields are true but primary isFormatSupported is false");
        return null;
    }

    public OffloadCapabilities() {}
}
