/*
 * An abstract immutable list base class. Membership checks go through indexOf, and iteration goes
 * through listIterator(0). Sub-ranges are returned as an ImmutableSubList2 view over this list.
 * Changes such as replaceAt, plus, minusAt and insertAt return a new ImmutableList2, and withAll
 * builds its result through the subclass's builder().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList2 extends AbstractImmutableCollection {
    public abstract ImmutableList2 replaceAt(int i, Object obj);

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        // An empty argument returns true at once, before any iterator is created.
        if ((collection instanceof Collection) && ((Collection) collection).isEmpty()) {
            return true;
        }
        // Stops at the first element whose contains check fails, so a missing element ends the
        // scan early.
        Iterator<? extends Object> it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableList2 plus(Object obj);

    public ImmutableList2 withAll(Collection<? extends Object> collection) {
        // Copies the collection's elements, in iteration order, into a builder supplied by the
        // subclass.
        ImmutableListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final Iterator<Object> iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        return new ImmutableSubList2(this, i, i2);
    }

    public abstract ImmutableListBuilder builder();

    public abstract ImmutableList2 minusAt(int index);

    public abstract ImmutableList2 plusAll(ElementCollector elements);

    public abstract ImmutableList2 insertAt(int index, Object obj);

    public ImmutableList2() {
        // Passes 0 to the AbstractImmutableCollection constructor.
        super(0);
    }
}
