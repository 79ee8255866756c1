/*
 * Draws a shader painter built from a ColorScheme and a ShaderKey, then the node's content. The
 * painter is created lazily on the first draw from the owner's graphics layer factory, cached, and
 * dropped on detach; equality and hashing use only the two keys.
 */
package unnamed;

public final class ShaderNode extends ModifierNode implements ComposeCallback, LocalConsumerNode {
    public ShaderPainter cachedPainter;
    public ColorScheme primaryKey;
    public ShaderKey secondaryKey;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj != null && (obj instanceof ShaderNode) && Checks.areEqual(this.primaryKey, ((ShaderNode) obj).primaryKey) && Checks.areEqual(this.secondaryKey, ((ShaderNode) obj).secondaryKey);
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences both keys, so both must be set before hashing.
        return this.secondaryKey.hashCode() + (this.primaryKey.hashCode() * 31);
    }

    @Override
    public final void onDetach() {
        this.cachedPainter = null;
        DrawInvalidator.invalidateDraw(this);
    }

    @Override
    public final void onEvent(DelegatingDrawScope delegatingDrawScope) {
        ShaderPainter shaderPainter = this.cachedPainter;
        // The painter is built only when the cache is empty, so key changes while attached take
        // effect only after onDetach clears it.
        if (shaderPainter == null) {
            GraphicsLayerFactory layerFactory = ((LayoutNodeOwner) NodeOwners.requireOwner(this)).getGraphicsContext().layerFactory();
            ColorScheme colorScheme = this.primaryKey;
            ShaderKey shaderKey = this.secondaryKey;
            shaderPainter = this.cachedPainter = new ShaderPainter(colorScheme, shaderKey, layerFactory);
        }
        shaderPainter.draw(delegatingDrawScope, delegatingDrawScope.scope.getSize(), 1.0f, null);
        delegatingDrawScope.drawContent2();
    }
}
