/*
 * Value object holding a WMS layer's name, source URL and cache file, compared and hashed on all
 * three strings.
 */
package unnamed;

public final class WmsSetup extends LayerSetup {
    public final String name;

    public final String url;

    public final String cacheFile;

    public WmsSetup(String name, String url, String cacheFile) {
        // All three must be non-null, which lets hashCode call hashCode on name and cacheFile
        // directly.
        StringUtils2.checkAllNotNull(name, url, cacheFile);
        this.name = name;
        this.url = url;
        this.cacheFile = cacheFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WmsSetup)) {
            return false;
        }
        WmsSetup that = (WmsSetup) other;
        return Equality.areEqual(this.name, that.name) && Equality.areEqual(this.url, that.url) && Equality.areEqual(this.cacheFile, that.cacheFile);
    }

    @Override
    public final int hashCode() {
        // The hash of name times 31 is combined with url, and the hash of cacheFile is added last.
        int result = this.name.hashCode() * 31;
        result = StringUtils2.hashString(result, 31, this.url);
        return result + this.cacheFile.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WmsSetup(name=");
        sb.append(this.name);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", cacheFile=");
        return ComposerUtils.appendAndBuild(sb, this.cacheFile, ")");
    }
}
