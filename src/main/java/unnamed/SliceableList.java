/*
 * Declares a List marked RandomAccess with one more method that returns another such list for an
 * int.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {

    SliceableList getView(final int size);
}
