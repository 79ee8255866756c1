/*
 * Keeps a flip modifier child and an attached delegate node in step with their inputs. The content
 * source in use is altSource while selected and defaultSource otherwise, and its delegate node is
 * attached through ensureAttached. onAttach creates the child once with the current flipped value;
 * updateFromParams, layout direction changes and composition local changes then push new values to
 * it. A change of selection, of defaultSource while unselected, or of the consumed provider
 * detaches the old delegate and attaches the new one.
 */
package unnamed;

public final class FlipAwareNode extends ModifierNodeBase implements AttachableNode, LocalConsumerNode {
    public AttachedDelegate attachedDelegate;
    public EasingFunction backgroundBrush;
    public ContentSource defaultSource;
    /**
     * Cached result of computeFlipped, refreshed on attach, on layout direction changes and on
     * each update.
     */
    public boolean flipped;
    public boolean mirrored;
    /**
     * Created on first attach and kept across detach, so later attaches reuse it.
     */
    public FlipModifierNode node;
    public LocalProvider provider;
    public boolean selected;
    public ShapeKind shape;
    public ContentSource altSource;
    public ChannelSource textStyle;
    public Orientation orientation;
    public LayoutInfo layoutInfo;

    @Override
    public final boolean autoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // flipped is computed before the child is built so the child starts with the current
        // value.
        flipped = computeFlipped();
        ensureAttached();
        if (node == null) {
            FlipModifierNode flipModifierNode = new FlipModifierNode(
                    selected ? altSource : defaultSource,
                    backgroundBrush,
                    shape,
                    textStyle,
                    orientation,
                    layoutInfo,
                    mirrored,
                    flipped
            );
            attachDelegate(flipModifierNode);
            node = flipModifierNode;
        }
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean currentFlipped = computeFlipped();
        // Only a change in the computed value triggers an update, which reuses the stored values,
        // so flipped is the only input that differs for the child.
        if (flipped != currentFlipped) {
            flipped = currentFlipped;
            updateFromParams(
                    defaultSource,
                    backgroundBrush,
                    shape,
                    textStyle,
                    orientation,
                    layoutInfo,
                    selected,
                    mirrored
            );
        }
    }

    @Override
    public final void onDetach() {
        // The delegate is detached but still referenced, so ensureAttached on the next attach
        // reattaches it instead of picking a new one.
        AttachedDelegate attachedDelegate = this.attachedDelegate;
        if (attachedDelegate != null) {
            detachDelegate(attachedDelegate);
        }
    }

    /**
     * Attaches the current source's delegate node when none is recorded, or reattaches the
     * recorded one if its node has been detached.
     */
    public final void ensureAttached() {
        AttachedDelegate attachedDelegate = this.attachedDelegate;
        if (attachedDelegate == null) {
            // The scheduled action runs only for a selected node and only while no delegate is
            // recorded.
            if (selected) {
                CoroutineUtils.scheduleAction(
                        this,
                        new DispatchingAction2(
                                this,
                                (byte) 18
                        )
                );
            }
            ContentSource contentSource = selected ? altSource : defaultSource;
            if (contentSource != null) {
                DelegateNode delegateNode = contentSource.delegateNode;
                // A delegate node that is already attached is neither attached again nor recorded,
                // so attachedDelegate stays null and the next call tries again.
                if (!delegateNode.node.isAttached) {
                    attachDelegate(delegateNode);
                    this.attachedDelegate = delegateNode;
                    return;
                }
            }
            return;
        }

        if (!((DelegateNode) attachedDelegate).node.isAttached) {
            attachDelegate(attachedDelegate);
        }
    }

    public final boolean computeFlipped() {
        // Before attachment the direction is taken as Ltr; the result is false only for Rtl with a
        // non-vertical orientation, so Rtl with Horizontal gives false and Rtl with Vertical gives
        // true.
        LayoutDirection layoutDirection = isAttached ? NodeLookup.requireLayoutNode(this).layoutDirection : LayoutDirection.Ltr;
        Orientation currentOrientation = orientation;
        return layoutDirection != LayoutDirection.Rtl || currentOrientation == Orientation.Vertical;
    }

    /**
     * Stores the new inputs, swaps the delegate when needed and forwards everything to the child,
     * which is given the chosen source rather than s.
     */
    public final void updateFromParams(
            ContentSource s,
            EasingFunction brush,
            ShapeKind shape,
            ChannelSource placeholderTextStyle,
            Orientation orientation,
            LayoutInfo alignInfo,
            boolean selected,
            boolean mirrored
    ) {
        boolean selectionChanged;
        boolean sourceChanged;
        layoutInfo = alignInfo;
        this.orientation = orientation;
        if (this.selected != selected) {
            this.selected = selected;
            selectionChanged = true;
        } else {
            selectionChanged = false;
        }
        if (!ObjectChecks.equal(defaultSource, s)) {
            defaultSource = s;
            sourceChanged = true;
        } else {
            sourceChanged = false;
        }
        // Reads as selectionChanged or (sourceChanged and not selected), using the new selected
        // value: a new defaultSource while selected keeps the current delegate, since altSource is
        // in use.
        if (selectionChanged || sourceChanged && !selected) {
            AttachedDelegate attachedDelegate = this.attachedDelegate;
            if (attachedDelegate != null) {
                detachDelegate(attachedDelegate);
            }

            this.attachedDelegate = null;
            ensureAttached();
        }


        this.mirrored = mirrored;
        this.shape = shape;
        this.textStyle = placeholderTextStyle;
        this.backgroundBrush = brush;
        // Recomputed from the orientation stored above, so flipped reflects the new orientation.
        boolean isFlipped = computeFlipped();

        this.flipped = isFlipped;
        FlipModifierNode flipModifierNode = this.node;
        if (flipModifierNode != null) {
            ContentSource currentSource = selected ? altSource : defaultSource;
            flipModifierNode.updateFromParams(currentSource, brush, shape, placeholderTextStyle, orientation, alignInfo, mirrored, isFlipped);
        }
    }

    @Override
    public final void onLocalsChanged() {
        // The provider is compared by equality; an equal value leaves everything as is.
        LocalProvider newProvider = (LocalProvider) CompositionLocals.consume(this, LocalKey.PROVIDER);

        if (!ObjectChecks.equal(newProvider, provider)) {
            provider = newProvider;
            // altSource is cleared for a new provider, so while selected ensureAttached finds no
            // source to attach.
            altSource = null;
            AttachedDelegate attachedDelegate = this.attachedDelegate;
            if (attachedDelegate != null) {
                detachDelegate(attachedDelegate);
            }
            this.attachedDelegate = null;

            ensureAttached();
            FlipModifierNode flipModifierNode = node;
            if (flipModifierNode != null) {
                flipModifierNode.updateFromParams(
                        selected ? altSource : defaultSource,
                        backgroundBrush,
                        shape,
                        textStyle,
                        orientation,
                        layoutInfo,
                        mirrored,
                        flipped
                );
            }

        }

    }
}
