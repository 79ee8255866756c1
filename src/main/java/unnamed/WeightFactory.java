/*
 * Builds a vn4 from a weight, sending non-positive or NaN values to u04.a and capping infinity at
 * Float.MAX_VALUE.
 */
package unnamed;

public final class WeightFactory {
    public static final WeightFactory INSTANCE = new WeightFactory();

    public static hu5 ofWeight(float weight) {
        if (!(weight > 0.0)) {
            u04.a("invalid weight; must be greater than zero");
        }
        return new vn4(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
    }
}
