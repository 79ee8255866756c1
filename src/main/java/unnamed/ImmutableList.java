/*
 * Read-only random-access list backed directly by the items array, with a hashes array stored
 * alongside it.
 */
package unnamed;

import java.util.RandomAccess;

public final class ImmutableList extends AbstractImmutableCollection implements RandomAccess {
  public final ListItem[] items;
  public final int[] hashes;

  public ImmutableList(ListItem[] items, int[] hashes) {
    super(0);
    this.items = items;
    this.hashes = hashes;
  }

  /**
   * Non-ListItem arguments, null included, return false here without consulting the superclass
   * search.
   */
  public final boolean contains(Object object) {
    if (!(object instanceof ListItem)) {
      return false;
    }
    ListItem element = (ListItem)object;
    return super.contains(element);
  }

  public final Object get(int n) {
    // An index outside 0 to getSize() minus 1 throws ArrayIndexOutOfBoundsException.
    return this.items[n];
  }

  public final int getSize() {
    return this.items.length;
  }

  /**
   * indexOf and lastIndexOf return -1 for anything that is not a ListItem, null included, before
   * delegating.
   */
  public final int indexOf(Object object) {
    if (!(object instanceof ListItem)) {
      return -1;
    }
    ListItem element = (ListItem)object;
    return super.indexOf(element);
  }

  public final int lastIndexOf(Object object) {
    if (!(object instanceof ListItem)) {
      return -1;
    }
    ListItem element = (ListItem)object;
    return super.lastIndexOf(element);
  }
}
