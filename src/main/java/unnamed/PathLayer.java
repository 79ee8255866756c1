/*
 * Feature layer that reports its type as "path" and exposes a public path geometry field.
 */
package unnamed;

public final class PathLayer extends BaseFeatureLayer {

    public PathGeometry pathNode;

    @Override public final String getType() {
        return "path";
    }

}
