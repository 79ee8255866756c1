/*
 * Accepts the integer codes 0 to 7, each of which maps to a PlaceContent value, and rejects all
 * other codes.
 */
package unnamed;

public final class PlaceCategoryFilter implements IntPredicate {
    static final IntPredicate INSTANCE = new PlaceCategoryFilter();

    @Override
    public final boolean test(int i) {
        PlaceContent content;
        // Each code from 0 to 7 picks a PlaceContent constant. For example, 7 gives
        // OPEN_NOW_STATUS and passes, while 8 or -1 reach default, give null and fail.
        switch (i) {
            case 0:
                content = PlaceContent.CONTENT_UNDEFINED;
                break;
            case 1:
                content = PlaceContent.PHOTO;
                break;
            case 2:
                content = PlaceContent.ADDRESS;
                break;
            case 3:
                content = PlaceContent.RATING;
                break;
            case 4:
                content = PlaceContent.TYPE;
                break;
            case 5:
                content = PlaceContent.PRICE;
                break;
            case 6:
                content = PlaceContent.ACCESSIBILITY;
                break;
            case 7:
                content = PlaceContent.OPEN_NOW_STATUS;
                break;
            default:
                content = null;
                break;
        }
        // Only whether a constant was found matters; the constant itself is discarded.
        return content != null;
    }
}
