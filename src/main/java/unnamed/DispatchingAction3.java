/*
 * Two-argument callback that draws one of two composables and returns Unit2.INSTANCE. Kind 0, set
 * by the first constructor, draws a picture card from a PictureModel and a ClickCallback. Kind 1
 * draws an icon with a label from a String and a ValueProducer. Both pass on the stored token.
 */
package unnamed;

public final class DispatchingAction3 implements Function2 {
    /**
     * Picks the branch in invoke; each constructor fixes it, and invoke casts primary and
     * secondary back to the types that constructor took.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final long token;
    
    public DispatchingAction3(PictureModel primary, ClickCallback secondary, long token, int variant) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.token = token;
    }
    
    public DispatchingAction3(String primary, long token, ValueProducer secondary, int variant) {
        this.kind = 1;
        this.primary = primary;
        this.token = token;
        this.secondary = secondary;
    }
    
    @Override
    public final Object invoke(Object a, Object b) {
        byte kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0 : {
                PictureModel model = (PictureModel) primary;
                ClickCallback clickCallback = (ClickCallback) secondary;
                // The first argument must be a Composer and the second an Integer, or these casts
                // throw ClassCastException.
                Composer composer = (Composer) a;
                int value = ((Integer) b);
                // The changed flags passed on come from the constant 1, not from the Integer
                // argument.
                int changed1 = BitUtil.updateFlags(1);
                PhotoComponents.pictureCard(model, clickCallback, this.token, composer, changed1);
                return unit;
            }
            default : {
                String text = (String) primary;
                ValueProducer rememberState = (ValueProducer) secondary;
                Composer composer = (Composer) a;
                int toRecomposeScope = ((Integer) b);
                int changed1 = BitUtil.updateFlags(1);
                ColorKt2.IconWithLabel(changed1, this.token, composer, rememberState, text);
                return unit;
            }
        }
    }
}
