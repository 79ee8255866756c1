/*
 * Holds one architecture, library name and build ID triple as an immutable value, with equality,
 * hashing and text form all based on those three strings.
 */
package unnamed;

public final class BuildIdMapping extends AbstractBuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String str, String str2, String str3) {
        this.arch = str;
        this.libraryName = str2;
        this.buildId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractBuildIdMapping)) {
            return false;
        }
        AbstractBuildIdMapping other = (AbstractBuildIdMapping) obj;
        // Equal only when all three strings match; a null field in this object throws
        // NullPointerException, since equals is called on it.
        return this.arch.equals(((BuildIdMapping) other).arch) && this.libraryName.equals(((BuildIdMapping) other).libraryName) && this.buildId.equals(((BuildIdMapping) other).buildId);
    }

    public final int hashCode() {
        // Each step XORs in the next field's hash and multiplies by 1000003, letting int overflow
        // wrap, so the order of the fields affects the result.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return ComposeSetter.append(sb, this.buildId, "}");
    }
}
