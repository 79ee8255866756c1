/*
 * Value object pairing a glow color, stored as a long, with a DrawPadding, both fixed by the
 * no-argument constructor. equals and hashCode both rest on the color's long value and the
 * padding's own equality, and toString prints both.
 */
package unnamed;

public final class OverscrollConfig {
    public final long glowColor;
    public final DrawPadding edgeDrawer;

    public OverscrollConfig() {
        long glowColor = ColorConversions.toHighBits(4284900966L);

        int cornerRadius = 0b11;
        DrawPadding configSelectors = PaddingFactory.cornersForFlags(cornerRadius);

        this.glowColor = glowColor;
        this.edgeDrawer = configSelectors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // A null obj leaves cls null, so this check returns false before any cast; comparing exact
        // classes also excludes every other type.
        if (!OverscrollConfig.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        OverscrollConfig other = (OverscrollConfig) obj;
        long otherColor = other.glowColor;
        int seed = ColorValues.hashSeed;

        if (LongComparison.equal(this.glowColor, otherColor)) {
            return this.edgeDrawer.equals(other.edgeDrawer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorValues.hashSeed;
        // Matches equals: configs with the same color long and equal paddings hash alike, as 31
        // times Long.hashCode of the color plus the padding's hash.
        return this.edgeDrawer.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OverscrollConfiguration(glowColor=");
        ColorFormatting.appendColor(this.glowColor, ", drawPadding=", sb);
        sb.append(this.edgeDrawer);
        sb.append(')');
        return sb.toString();
    }
}
