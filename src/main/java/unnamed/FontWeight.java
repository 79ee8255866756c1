package unnamed;

import java.util.List;

/**
 * Font weight describes how "thick" or "thin" fonts will be.
 *
 * A font weight value can be in range `[1..1000]`.
 */
public final class FontWeight implements Comparable {
    /** Thin, the least thick */
    public static final FontWeight w100 = new FontWeight(100);

    /** Light */
    public static final FontWeight w300;

    /** Normal / regular / plain */
    public static final FontWeight w400;

    /** Medium */
    public static final FontWeight w500;

    /** Semi Bold */
    public static final FontWeight w600;

    /** Bold */
    public static final FontWeight w700;

    /** Black, the most thick */
    public static final FontWeight w900;

    /** Light */
    public static final FontWeight Light;

    /** Normal / regular / plain */
    public static final FontWeight Normal;

    /** Medium */
    public static final FontWeight Medium;

    /** Semi Bold */
    public static final FontWeight SemiBold;

    /** Bold */
    public static final FontWeight Bold;

    /** A list of the 9 standard font weights, from the thinnest to the thickest. */
    public static final List values;

    public final int weight;

    static {
        FontWeight[] weights = new FontWeight[9];
        FontWeight w200 = new FontWeight(200);
        w300 = new FontWeight(300);
        w400 = new FontWeight(400);
        w500 = new FontWeight(500);
        w600 = new FontWeight(600);
        w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        w900 = new FontWeight(900);
        Light = w300;
        Normal = w400;
        Medium = w500;
        SemiBold = w600;
        Bold = w700;
        weights[0] = w100;
        weights[1] = w200;
        weights[2] = Light;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = SemiBold;
        weights[6] = Bold;
        weights[7] = w800;
        weights[8] = w900;
        values = CollectionHelpers.listOf(weights);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        if (!(1 <= weight && weight < 1001)) {
            ArgumentChecks.fail("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    public final int compareTo(FontWeight other) {
        return ObjectEquality.compare(weight, other.weight);
    }

    @Override
    public final int compareTo(Object other) {
        return compareTo((FontWeight) other);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        return weight == ((FontWeight) other).weight;
    }

    @Override
    public final int hashCode() {
        return weight;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.finishWithInt(new StringBuilder("FontWeight(weight="), weight, ')');
    }
}
