/*
 * Drives cursor placement on its owner while a pointer drags. start fixes an anchor position and
 * switches the owner into cursor mode, drag adds each movement to a running pointer offset and
 * moves a collapsed selection to the resulting position, and reset and end both clear the mode and
 * offset. The owner's selection callback and haptics run only when the cursor actually lands on a
 * new position.
 */
package unnamed;

public final class CursorDragListener implements Sink {
    public final ListHolder2 owner;

    public CursorDragListener(ListHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void reset() {
        // Leaves the owner with no mode and no offset; end does the same.
        ListHolder2 owner = this.owner;
        owner.setMode(null);
        owner.setOffset(null);
    }

    @Override
    public final void start(long downPosition, ErrorReporter rootNode) {
        ListHolder2 owner = this.owner;
        long clicked = Converters.toLong(owner.findOffset(true));
        TextLayoutHolder state = owner.layout;
        // When the owner has no layout holder or no current layout, start changes nothing, so the
        // mode is not set and a later drag also finds no layout and does nothing.
        if (state != null) {
            gw8 layout = state.current();
            if (layout != null) {
                long offset = owner.anchor = layout.e(clicked);
                owner.setOffset(new PackedOffset(offset));
                // Resetting the running offset to zero makes every drag position relative to this
                // anchor.
                owner.pointerOffset = 0L;
                owner.setMode(ResultCollector.Cursor);
                owner.setActive(false);
            }
        }
    }

    @Override
    public final void end() {
        ListHolder2 owner = this.owner;
        owner.setMode(null);
        owner.setOffset(null);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void drag(long delta) {
        ListHolder2 owner = this.owner;
        // Deltas accumulate, so each drag places the cursor at the anchor plus the total movement
        // since start, not plus the last delta alone.
        owner.pointerOffset = PackedOffset.add(owner.pointerOffset, delta);
        TextLayoutHolder state = owner.layout;
        if (state != null) {
            gw8 layout = state.current();
            if (layout != null) {
                long adjusted = PackedOffset.add(owner.anchor, owner.pointerOffset);
                owner.setOffset(new PackedOffset(adjusted));
                u86 mapping = owner.measurer;
                PackedOffset po = owner.getOffset();
                int next = mapping.n(layout.b(po.packed, true));
                // Start and end are the same index, giving a collapsed cursor rather than a ranged
                // selection.
                long lineSelection = KeyEventUtils.packRange(next, next);
                // Only a changed range goes on, so haptics and the callback fire once per new
                // cursor position, not on every drag event.
                if (!ComposeIntConstants.isSame(lineSelection, owner.selection().range)) {
                    TextLayoutHolder current = owner.layout;
                    // Haptic feedback runs when the owner has no layout holder or the holder
                    // reports focus.
                    if (current == null || (Boolean) current.hasFocus.getValue()) {
                        HapticPerformer haptics = owner.haptics;
                        if (haptics != null) {
                            ((ListenerRef) haptics).perform(9);
                        }
                    }
                    owner.onSelectionChange.invoke(ListHolder2.copyWithRange(owner.selection().text, lineSelection));
                    // Records the range just sent so the owner keeps the last selection it
                    // reported.
                    owner.pendingSelection = new ComposeIntConstants(lineSelection);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
