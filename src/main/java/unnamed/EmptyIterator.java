/*
 * An iterator that never yields: for every kind, hasNext is false and next throws
 * NoSuchElementException. Kind matters only to remove, where kind 0 (used by the shared EMPTY)
 * throws IllegalStateException and any other kind throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    public static final EmptyIterator EMPTY = new EmptyIterator((byte) 0);
    public final byte kind;

    public EmptyIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                throw new NoSuchElementException();
            default:
                throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
