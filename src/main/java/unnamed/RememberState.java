/*
 * Holds a default LazyMeasuredItem built once at class load, with vertical orientation, an empty
 * item list and a coroutine scope on the empty context. Also provides remember, which keeps an
 * AnimationState across recomposition and restores it through AnimationState.SAVER.
 */
package unnamed;

public abstract class RememberState {
    public static final LazyMeasuredItem DEFAULT_CONFIG;

    static {
        ByteCodeConfig config = new ByteCodeConfig(((byte)0));
        LayoutValue layoutValue = LayoutDefaults.create();
        ScopeHandle scope = CoroutineUtils.scopeOf(EmptyCoroutineContext.INSTANCE);
        DEFAULT_CONFIG = new LazyMeasuredItem(null, 0, false, 0f, config, 0f, false, scope, layoutValue, 0, new IndexedLambda((byte) 21), new IndexedLambda((byte) 22), EmptyIterable.INSTANCE, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    public static final AnimationState remember(int initial, Composer composer, int defaults) {
        // When bit 1 of defaults is set, initial is replaced by 0.
        if((defaults & 1) != 0) {
            initial = 0;
        }

        Object[] inputs = new Object[0];
        StateSaver saver = AnimationState.SAVER;
        boolean changed = ((ComposerImpl)composer).changedInt(initial) | ((ComposerImpl)composer).changedInt(0);
        ComposerImpl composerImpl = (ComposerImpl)composer;
        Object factory = composerImpl.rememberedValue();
        // The factory is rebuilt only when initial changed or nothing was remembered yet;
        // otherwise the saveable receives the same factory object again.
        if(changed || factory == ComposerEmpty.EMPTY) {
            factory = new IconProviderFactory((byte) 2, initial);
            composerImpl.updateRememberedValue(factory);
        }

        return (AnimationState)Saveables.remember(inputs, saver, ((ActionFunction)factory), composerImpl, 0);
    }
}
