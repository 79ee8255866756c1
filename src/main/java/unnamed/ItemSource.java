/*
 * Declares an item count, an id for each index, and the items for each id.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemSource {
	public int size();

	public long getItemId(int itemIndex);

	public ArrayList getItems(long itemId);
}
