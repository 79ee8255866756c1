/*
 * Immutable pairing of an alignment and a scale code, with two shared constants and value equality
 * over both fields. Its text form is the alignment followed by the scale name.
 */
package unnamed;

public final class PreserveAspectRatio {
    public static final PreserveAspectRatio NONE;
    public static final PreserveAspectRatio X_MID_Y_MID;
    public final Align align;
    /**
     * Scale code: 1 prints as meet, 2 as slice, and any other value, including 0, as the word
     * null.
     */
    public final int scale;

    static {
        NONE = new PreserveAspectRatio(Align.none, 0);
        X_MID_Y_MID = new PreserveAspectRatio(Align.xMidYMid, 1);
    }

    public PreserveAspectRatio(final Align align, final int scale) {
        this.align = align;
        this.scale = scale;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj != null) {
                // Requires an exact class match; null has already returned false.
                if (PreserveAspectRatio.class != obj.getClass()) {
                    return false;
                }
                if (this.align == ((PreserveAspectRatio) obj).align && this.scale == ((PreserveAspectRatio) obj).scale) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int n;
        String scaleName;
        final String alignName = String.valueOf(this.align);
        final StringBuilder sb = new StringBuilder();
        sb.append(alignName);
        sb.append(" ");
        n = this.scale;
        // Example: NONE prints its alignment followed by " null", because scale 0 has no name.
        // X_MID_Y_MID ends with " meet".
        if (n != 1) {
            if (n != 2) {
                scaleName = "null";
            } else {
                scaleName = "slice";
            }
        } else {
            scaleName = "meet";
        }
        sb.append(scaleName);
        return sb.toString();
    }
}
