/*
 * Forwards unit conversions, density, font scale, layout direction, look-ahead state and layout
 * calls to the SlotMeasureScope held by a SubcompositionState, and answers subcompose requests by
 * editing that state's slot maps and child list. Only toDp(float) and toPx(float) compute locally
 * from scope.getDensity(); the rest pass straight through. subcompose reads the owner's
 * currentIndex and advances its currentApproachIndex, so the order of calls within a pass decides
 * the position at which each slot id is recorded.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements LayoutScope, MeasureResultScope {
    /**
     * Captured from owner.scope in the constructor; a later reassignment of owner.scope is not
     * seen by this object.
     */
    public final SlotMeasureScope scope;
    public final SubcompositionState owner;

    public DelegatingMeasureScope(SubcompositionState owner) {
        this.owner = owner;
        this.scope = owner.scope;
    }

    @Override
    public final float toDp(int i) {
        return scope.toDp(i);
    }

    @Override
    public final float toPx(long j) {
        return scope.toPx(j);
    }

    @Override
    public final int roundToPx(float v) {
        return scope.roundToPx(v);
    }

    @Override
    public final float toDp(long j) {
        return scope.toDp(j);
    }

    @Override
    public final long toSize(long j) {
        return scope.toSize(j);
    }

    @Override
    public final float getDensity() {
        return scope.density;
    }

    @Override
    public final float getFontScale() {
        return scope.fontScale;
    }

    @Override
    public final boolean isLookingAhead() {
        return scope.isLookingAhead();
    }

    @Override
    public final sj5 layout(int width, int height, Map alignmentLines,
                           ab3 rulers, ab3 placementBlock) {
        return scope.layout(width, height, alignmentLines, rulers, placementBlock);
    }

    /**
     * Divides by the current density, so a value of 10 at density 2.0 becomes 5.0; a density of 0
     * gives infinity or NaN by float division.
     */
    @Override
    public final float toDp(float v) {
        return v / scope.getDensity();
    }

    @Override
    public final long toSp(float v) {
        return scope.toSp(v);
    }

    /**
     * Multiplies by density, so 10 at density 2.0 gives 20.0.
     */
    @Override
    public final float toPx(float v) {
        return scope.getDensity() * v;
    }

    @Override
    public final nm4 getLayoutDirection() {
        return scope.layoutDirection;
    }

    @Override
    public final sj5 layout(int width, int height, Map alignmentLines,
                            ab3 placementBlock) {
        // This overload has no rulers argument and passes null for it to the five-argument
        // scope.layout.
        return scope.layout(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public final List subcompose(lb3 measurable, Object slotId) {
        SubcompositionState owner = this.owner;
        SlotNode content = owner.root;
        SlotMap slots = owner.slots;

        // A node already placed before the current index is returned as it is.
        SlotNode placeable = (SlotNode) slots.get(slotId);
        // The node's position in the root's child vector is compared with currentIndex: a node at
        // position 1 with currentIndex 3 is returned at once, while one at position 3 or later
        // goes through the full path below.
        if (placeable != null
                && ((ObjectVector) ((TrackedList) content.getChildren()).vector).indexOf(placeable) < owner.currentIndex) {
            return placeable.getChildMeasurables();
        }

        SlotMap placeables = owner.placeables;
        SlotMap slotIdToNode = owner.slotIdToNode;
        ObjectVector precomposedSlotHandles = owner.approachComposedSlotIds;
        // currentApproachIndex must not exceed the list size, because below it is used either as
        // the append position or as an index into content.
        if (precomposedSlotHandles.size < owner.currentApproachIndex) {
            ErrorChecks.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }

        SlotNode existingSlotId = (SlotNode) slots.get(slotId);
        // When the counter equals the size the id is appended, otherwise it overwrites the entry
        // at that index: with size 3 and index 1, entry 1 is replaced and the size stays 3.
        if (precomposedSlotHandles.size == owner.currentApproachIndex) {
            precomposedSlotHandles.add(slotId);
        } else {
            Object slotAtCurrentIndex =
                    precomposedSlotHandles.content[owner.currentApproachIndex];
            precomposedSlotHandles.content[owner.currentApproachIndex] = slotId;
        }
        owner.currentApproachIndex++;
        // A node is reused when slotIdToNode already maps the id or when slots still holds a node
        // for it; a new slot is created only when neither holds one.
        boolean reusableNode = slotIdToNode.containsKey(slotId);
        if (reusableNode || existingSlotId != null) {
            // Runs only for a node found in slots but not in slotIdToNode; afterwards the id is
            // mapped in slotIdToNode, so the lookups below find the node.
            if (!reusableNode && existingSlotId != null) {
                // The slot was composed before; move its node to the end of the children.
                int index =
                        ((ObjectVector) ((TrackedList) content.getChildren()).vector).indexOf(existingSlotId);
                int startIndex =
                        ((ObjectVector) ((TrackedList) content.getChildren()).vector).size;
                owner.move(index, startIndex);
                owner.movedCount += 1;

                // Reuse the node and remove the existing slot id to node mapping.
                slots.remove(slotId);
                slotIdToNode.set(slotId, existingSlotId);
                placeables.set(slotId, owner.createPlaceable(slotId));
                if (content.isAttached()) {
                    owner.requestRemeasure();
                }
            }
            SlotNode node = (SlotNode) slotIdToNode.get(slotId);
            SlotState layoutNode = null;
            if (node != null) {
                layoutNode = (SlotState) owner.nodeStates.get(node);
            }
            // A node flagged forceRecompose is subcomposed again with the given measurable before
            // its state is reset.
            if (layoutNode != null && layoutNode.forceRecompose) {
                owner.subcomposeInto(node, slotId, false, measurable);
            }

            SlotComposition composition = null;
            if (layoutNode != null) {
                composition = layoutNode.composition;
            }
            if (composition != null) {
                owner.resetNodeState(layoutNode, true);
            }
        } else {
            owner.createSlot(slotId, measurable, false);
            placeables.set(slotId, owner.createPlaceable(slotId));
        }
        SlotNode result = (SlotNode) slotIdToNode.get(slotId);
        if (result != null) {
            List result1 = result.layoutDelegate.measurePassDelegate.getChildDelegates();
            TrackedList list = (TrackedList) result1;
            int count = ((ObjectVector) list.vector).size;
            // Every child delegate of the node's measure pass gets measureState.marked set before
            // that same list is returned.
            for (int i = 0; i < count; i++) {
                ((ChildDelegate) list.get(i)).measureState.marked = true;
            }
            return result1;
        }

        return of2.a;
    }

    @Override
    public final long dpToSp(float dp) {
        return scope.dpToSp(dp);
    }

    @Override
    public final long toDpSize(long size) {
        return scope.toDpSize(size);
    }
}
