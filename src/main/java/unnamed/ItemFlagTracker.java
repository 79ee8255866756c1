/*
 * Tracks inset animations whose type mask matches 0x207. onAnimationStart records which edges
 * differ between the two EdgeInsets in the given state, as a 4-bit flag set per animation.
 * onAnimationPrepare and onAnimationEnd raise and lower an active count on every criterion of the
 * owner. onAnimationProgress maps each tracked animation's fraction onto the edges it changes.
 * flagsByItem links start, progress and end for the same animation object.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ItemFlagTracker extends InsetsAnimationCallback {
    
    /**
     * Keyed by animation object. Entries are added in onAnimationStart and removed in
     * onAnimationEnd, so animations with other type masks never appear here.
     */
    public final HashMap flagsByItem = new HashMap<>();
    public final CriteriaOwner owner;
    
    public ItemFlagTracker(CriteriaOwner owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public final void onAnimationEnd(InsetsAnimation item) {
        ArrayList criteria = owner.criteria;
        // 0x207: the inset types this callback reacts to
        if ((item.impl.getTypeMask() & 0x207) != 0) {
            flagsByItem.remove(item);
            for (int i = criteria.size() - 1; i >= 0; i--) {
                Criterion entry = (Criterion) criteria.get(i);
                // The decrement always happens, so the count can go below zero. Only a drop from a
                // positive value to zero runs the target check, which throws when that criterion
                // has any targets.
                boolean wasAnimating = entry.activeCount > 0;
                entry.activeCount = entry.activeCount - 1;
                if (wasAnimating && entry.activeCount == 0) {
                    ArrayList targets = entry.targets;
                    int last = targets.size() - 1;
                    if (last >= 0) {
                        throw DataTypeMapper.elementError(last, targets);
                    }
                }
            }
        }
    }
    
    @Override
    public final void onAnimationPrepare(InsetsAnimation item) {
        ArrayList criteria = owner.criteria;
        if ((item.impl.getTypeMask() & 0x207) != 0) {
            // Runs only after the type-mask check, once per criterion, pairing with the decrement
            // in onAnimationEnd.
            for (int i = criteria.size() - 1; i >= 0; i--) {
                Criterion entry = (Criterion) criteria.get(i);
                entry.activeCount = entry.activeCount + 1;
            }
        }
    }
    
    @Override
    public final InsetsSnapshot onAnimationProgress(InsetsSnapshot layout, List scrollables) {
        ArrayList criteria = owner.criteria;
        // Every edge starts at 1.0, and an edge changed by a tracked animation takes that
        // animation's fraction. The list is walked from its end, so the animation earliest in the
        // list wins when two change the same edge. E.g. flags 5 (left and right) with fraction 0.3
        // give left 0.3, right 0.3, and top and bottom 1.0.
        RectF rect = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        
        for (int i = scrollables.size() - 1; i >= 0; i--) {
            InsetsAnimation item = (InsetsAnimation) scrollables.get(i);
            Integer flags = (Integer) flagsByItem.get(item);
            
            if (flags != null) {
                int flagsValue = flags;
                float value = item.impl.getFraction();
                
                if ((flagsValue & 1) != 0) rect.left = value;
                if ((flagsValue & 2) != 0) rect.top = value;
                if ((flagsValue & 4) != 0) rect.right = value;
                if ((flagsValue & 8) != 0) rect.bottom = value;
            }
        }
        
        EdgeInsets.combine(layout.impl.getInsets(519), layout.impl.getInsets(64));
        
        // Throws as soon as any criterion has targets; layout is returned only when every target
        // list is empty.
        for (int i = criteria.size() - 1; i >= 0; i--) {
            ArrayList targets = ((Criterion) criteria.get(i)).targets;
            int last = targets.size() - 1;
            if (last >= 0) {
                throw DataTypeMapper.elementError(last, targets);
            }
        }
        
        return layout;
    }
    
    @Override
    public final ObfuscatedKeyset onAnimationStart(InsetsAnimation item, ObfuscatedKeyset state) {
        // Animations of other inset types pass through without being recorded.
        if ((item.impl.getTypeMask() & 0x207) == 0) {
            return state;
        }
        
        EdgeInsets oldState = (EdgeInsets) state.holder;
        EdgeInsets newState = (EdgeInsets) state.payload;
        
        // Bit 1 is left, 2 top, 4 right and 8 bottom; e.g. only top and bottom differing gives 10.
        int flags;
        if (oldState.left != newState.left) {
            flags = 1;
        } else {
            flags = 0;
        }
        
        if (oldState.top != newState.top) {
            flags = flags | 2;
        }
        
        if (oldState.right != newState.right) {
            flags = flags | 4;
        }
        
        if (oldState.bottom != newState.bottom) {
            flags = flags | 8;
        }
        
        flagsByItem.put(item, flags);
        return state;
    }
}
