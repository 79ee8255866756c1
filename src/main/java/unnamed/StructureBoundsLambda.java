/*
 * Fills a ViewStructure's dimensions from four bounds: left, top, right and bottom.
 */
package unnamed;

import android.view.ViewStructure;

public final class StructureBoundsLambda extends LambdaBase implements ComposableFunction4 {
    public final ViewStructure a;

    public StructureBoundsLambda(ViewStructure viewStructure) {
        super(4);
        this.a = viewStructure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        // Scroll is fixed at 0, width is right minus left and height is bottom minus top. Bounds
        // (10, 20, 110, 70) give width 100 and height 50.
        this.a.setDimens(intValue, intValue2, 0, 0, intValue3 - intValue, intValue4 - intValue2);
        return Unit2.INSTANCE;
    }
}
