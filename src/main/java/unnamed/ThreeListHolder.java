/*
 * Holds three lists returned directly by the contract getters, so callers' changes alter the
 * holder. It also holds itemSlots, filled at construction with one new SlotItem per slot from
 * SlotSource.all().
 */
package unnamed;

import java.util.ArrayList;

public final class ThreeListHolder implements ListHolderContract {
    public final ArrayList firstList;
    public final ArrayList itemSlots;
    public final ArrayList secondList;
    public final ArrayList thirdList;

    public ThreeListHolder() {
        this.firstList = new ArrayList();
        this.secondList = new ArrayList();
        ItemSlot.DEFAULT.getClass();
        Iterable slots = SlotSource.all();
        // The initial capacity follows the size of the slots collection, or 10 when that size
        // cannot be taken.
        ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(slots, 10));
        for (ItemSlot slot : (Iterable<ItemSlot>) slots) {
            ((ItemSlotKind) slot).getClass();
            items.add(new SlotItem());
        }
        this.itemSlots = items;
        this.thirdList = new ArrayList(0);
    }

    @Override
    public ArrayList getFirstList() {
        return this.firstList;
    }

    @Override
    public ArrayList getSecondList() {
        return this.secondList;
    }

    @Override
    public ArrayList getThirdList() {
        return this.thirdList;
    }
}
