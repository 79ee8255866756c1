/*
 * Read-only String view over a StringListDelegate. size, get, getByteString and both iterator
 * forms forward to the delegate, and each iterator is wrapped before it is returned. Mutating
 * calls not overridden here fall back to AbstractList, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * 只读 {@link LazyStringList} 视图的实现。
 *
 * <p>仅实现 {@link LazyStringList} 的读取方法，
 * 其他修改方法将抛出 {@link UnsupportedOperationException}。
 */
public final class StringListView extends AbstractList implements RandomAccess, LazyStringList {
    public final StringListDelegate delegate;

    public StringListView(StringListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getUnmodifiableList() {
        // The returned wrapper is a live view, so later changes to delegate.list show through it.
        return Collections.unmodifiableList(this.delegate.list);
    }

    @Override
    public final Object get(int index) {
        // The cast fails with ClassCastException if the delegate holds a non-String at that index.
        return (String) this.delegate.get(index);
    }


    @Override
    public final ByteString getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public final Iterator iterator() {
        StringIterator iterator = new StringIterator();
        iterator.delegate = this.delegate.iterator();
        return iterator;
    }

    /**
     * Already the lazy-list form, so it returns itself.
     */
    @Override
    public final StringListView asLazyStringList() {
        return this;
    }

    @Override
    public final ListIterator listIterator(int index) {
        StringListIterator listIterator = new StringListIterator();
        listIterator.delegate = this.delegate.listIterator(index);
        return listIterator;
    }

    @Override
    public final void addBytes(ByteStringValue value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
