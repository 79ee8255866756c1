/*
 * Orders ImageFile entries by one field chosen with sortKey: area (0), distance from an area
 * measurement (1), distance from a distance item (2), creation date (3), or name ignoring case
 * (any other value). With reversed false every key puts larger, newer or alphabetically later
 * items first, and reversed true flips this to ascending. Items whose data lack the field being
 * compared count as 0.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
  /**
   * Selects the branch of compare; any value outside 0 to 3 falls through to the name ordering.
   */
  public final byte sortKey;
  public final boolean reversed;

  public ItemComparator(byte sortKey, boolean reversed) {
    this.sortKey = sortKey;
    this.reversed = reversed;
  }

  /**
   * Both arguments are cast to ImageFile, so any other object throws ClassCastException.
   */
  @Override
  public final int compare(Object ob, Object ob2) {
    int g = 0;
    byte sortKey = this.sortKey;
    boolean reversed = this.reversed;
    DistanceItemType w = null;
    AreaMeasureSource m = null;
    ImageFile first = (ImageFile) ob;
    ImageFile second = (ImageFile) ob2;
    switch (sortKey) {
      case 0: {
        ItemData data = first.item.getItemData();
        double c1 = 0.0;
        // Data that is not an AreaMeasureSource leaves c1 at 0.0, so such items sort as if their
        // area were zero.
        m = data instanceof AreaMeasureSource ? (AreaMeasureSource) data : null;
        if (m != null) {
          c1 = m.getArea();
        }
        double c2 = 0.0;
        data = second.item.getItemData();
        m = (data instanceof AreaMeasureSource ? (AreaMeasureSource) data : null);
        if (m != null) {
          c2 = (m.getArea());
        }
        if (c1 > c2) {
          g = 1;
        } else if (c1 < c2) {
          g = -1;
        }
        // Negating makes the default order descending: areas 5 and 3 give g = 1, which is returned
        // as -1, so the area-5 item comes first.
        return !reversed ? -g : g;
      }
      case 1: {
        ItemData data = first.item.getItemData();
        double c1 = 0.0;
        m = data instanceof AreaMeasureSource ? (AreaMeasureSource) data : null;
        if (m != null) {
          c1 = m.getDistance();
        }
        double c2 = 0.0;
        data = second.item.getItemData();
        m = data instanceof AreaMeasureSource ? (AreaMeasureSource) data : null;
        if (m != null) {
          c2 = (m.getDistance());
        }
        if (c1 > c2) {
          g = 1;
        } else if (c1 < c2) {
          g = -1;
        }
        return !reversed ? -g : g;
      }
      case 2: {
        ItemData data = first.item.getItemData();
        double c1 = 0.0;
        w = data instanceof DistanceItemType ? (DistanceItemType) data : null;
        if (w != null) {
          c1 = w.getDistance();
        }
        double c2 = 0.0;
        data = second.item.getItemData();
        w = data instanceof DistanceItemType ? (DistanceItemType) data : null;
        if (w != null) {
          c2 = (w.getDistance());
        }
        if (c1 > c2) {
          g = 1;
        } else if (c1 < c2) {
          g = -1;
        }
        return !reversed ? -g : g;
      }
      case 3: {
        ItemData item1 = first.item.getItemData();
        ItemData item2 = second.item.getItemData();
        Long d1 = item1.getItemCreationDate();
        long cr1 = d1 != null ? d1.longValue() : 0L;
        Long d2 = item2.getItemCreationDate();
        long cr2 = d2 != null ? d2.longValue() : 0L;
        // Signs are inverted relative to the numeric keys, so returning g unreversed already puts
        // the newest first; a null date counts as time 0.
        if (cr1 > cr2) {
          g = -1;
        } else if (cr1 < cr2) {
          g = 1;
        }
        return reversed ? -g : g;
      }
      default:
        // Unreversed compares second against first, so names run from Z to A; reversed runs from A
        // to Z.
        return !reversed
          ? second.item.getItemData().getNameString().compareToIgnoreCase(first.item.getItemData().getNameString())
          : first.item.getItemData().getNameString().compareToIgnoreCase(second.item.getItemData().getNameString());
    }
  }
}
