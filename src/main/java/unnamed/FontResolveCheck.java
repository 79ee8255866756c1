/*
 * Checks that a FontOwner has its resolution state set, reads the state's value and returns Unit.
 */
package unnamed;

public final class FontResolveCheck implements ValueProducer {
    public final byte kind;

    public final FontOwner resolutionState;

    public FontResolveCheck(FontOwner resolutionState, byte kind) {
        this.kind = kind;
        this.resolutionState = resolutionState;
    }

    @Override
    public final Object invoke() {
        byte index = this.kind;
        final FontOwner owner = this.resolutionState;

        ValueHolder2 state;

        // Both kind values run the same steps: a null resolutionState throws the exception built
        // by ParserUtils.wrapChecked, and otherwise getValue is called and its result discarded.
        if (index == 0) {
            state = owner.resolutionState;
            if (state == null) {
                throw ParserUtils.wrapChecked("Font resolution state is not set.");
            } else {
                state.getValue();
            }
        } else {
            state = owner.resolutionState;

            if (state == null) {
                throw ParserUtils.wrapChecked("Font resolution state is not set.");
            } else {
                state.getValue();
            }
        }

        return Unit2.INSTANCE;
    }
}
