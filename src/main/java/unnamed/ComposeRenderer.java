/*
 * Renders one scoped item inside a composition. It caches an effect built from the item list, key
 * and provider, then attaches that effect to the item. It records the item's state in the
 * provider's state map under the key, then calls the content lambda with a remembered slot. When
 * the composer reports that nothing changed, it skips the whole group instead.
 */
package unnamed;

public final class ComposeRenderer extends LambdaBase implements ComposableFunction3 {
    public final ItemList2 items;
    public final Object key;
    public final ForwardingProvider provider;
    public final ComposableLambda2 content;

    public ComposeRenderer(ItemList2 itemList2, Object key, ForwardingProvider scope, ComposableLambda2 composableLambda2) {
        super(3);
        this.items = itemList2;
        this.key = key;
        this.provider = scope;
        this.content = composableLambda2;
    }

    @Override
    public final Object invoke(Object item, Object p1, Object p2) {
        Alignment2 scopeItem = (Alignment2) item;
        UiComposer composer = (UiComposer) p1;
        int intValue = ((Number) p2).intValue();
        // When the caller leaves the item's change bits open, the composer fills them in: 4 means
        // changed and 2 means unchanged. Bit 8 selects instance comparison.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0
                    ? ((UiComposerImpl) composer).changed(scopeItem)
                    : ((UiComposerImpl) composer).changedInstance(scopeItem)) ? 4 : 2;
        }
        // Skipping is possible only when the masked bits equal 18. For example, 0x12 & 0x13 is 18
        // and may skip, while a changed item gives 0x14 & 0x13, which is 16 and runs.
        boolean mustRun = (intValue & 0x13) != 18;
        int force = intValue & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(force, mustRun)) {
            ItemList2 items = this.items;
            boolean itemsChanged = composerImpl.changed(items);
            Object key = this.key;
            // The non-short-circuit | runs all three change checks on every pass. Each check takes
            // its slot, so the later remembered values stay aligned.
            boolean keyChanged = itemsChanged | composerImpl.changedInstance(key);
            ForwardingProvider provider = this.provider;
            boolean anyChanged = keyChanged | composerImpl.changedInstance(provider);
            Object effect = composerImpl.rememberedValue();
            EmptyMarker2 emptyMarker = ComposeDefaults.EMPTY;
            if (anyChanged || effect == emptyMarker) {
                effect = new RendererEffect(items, key, provider, (byte) 1);
                composerImpl.updateRememberedValue(effect);
            }
            Constants2.attach(scopeItem, (UnaryCallback) effect, composerImpl);
            StateMap states = provider.states;
            // This runs on every executed pass, so the key's entry always holds the current item's
            // state.
            states.put(key, ((ScopedAlignment) scopeItem).state);
            Object slotValue = composerImpl.rememberedValue();
            if (slotValue == emptyMarker) {
                slotValue = new ContentSlot();
                composerImpl.updateRememberedValue(slotValue);
            }
            ContentSlot slot = (ContentSlot) slotValue;
            this.content.call(slot, key, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
