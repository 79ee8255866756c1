/*
 * Adapts a content lambda that takes scope, index, composer and change mask to a three-argument
 * call: it unpacks the scope, composer and change flags, records whether the scope changed, and
 * then either runs the content with the stored index or skips the group.
 */
package unnamed;

public final class ComposableLambda3 implements ComposableFunction3 {
    public final ComposableLambda2 content;
    public final int index;

    public ComposableLambda3(ComposableLambda2 content, int index) {
        this.content = content;
        this.index = index;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When neither bit of mask 6 is set, the scope's change state is unknown, so the composer
        // is asked: 4 marks it changed and 2 marks it the same.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        // This is false only when bits 0x10 and 0x2 are set and bit 0x1 is clear; P's result on
        // these two values picks the branch.
        boolean parametersChanged = (changed & 0x13) != 18;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(flags, parametersChanged)) {
            Integer value = index;
            // Only the bits in 0xe are forwarded to the content lambda.
            Integer changedMask = changed & 0xe;
            content.invoke(scope, value, composerImpl, changedMask);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
