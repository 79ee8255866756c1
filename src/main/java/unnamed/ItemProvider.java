/*
 * Contract for a source that lists its items and consumes one item, which may fail.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    public List getItems();

    public void consume(ItemData item) throws ConsumeException;
}
