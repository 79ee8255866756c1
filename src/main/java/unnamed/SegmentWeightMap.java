/*
 * Static map from TopBarHelper styles to weights, with each entry built as a LatLongPair of style
 * and weight. Six styles weigh 1.0, styleC and styleD weigh 0.4, and styleA weighs only 0.01.
 */
package unnamed;

import java.util.Map;

public abstract class SegmentWeightMap {
    public static final Map weights;

    static {
        weights = ListFactory.mapOf(
                new LatLongPair(TopBarHelper.styleB, 1.0f),
                new LatLongPair(TopBarHelper.styleH, 1.0f),
                new LatLongPair(TopBarHelper.styleG, 1.0f),
                new LatLongPair(TopBarHelper.styleA, 0.01f),
                new LatLongPair(TopBarHelper.styleI, 1.0f),
                new LatLongPair(TopBarHelper.styleE, 1.0f),
                new LatLongPair(TopBarHelper.styleF, 1.0f),
                new LatLongPair(TopBarHelper.styleC, 0.4f),
                new LatLongPair(TopBarHelper.styleD, 0.4f));
    }
}
