/*
 * One Iterator class walks seven kinds of source, chosen by the constructor and recorded in kind:
 * a byte sequence (0), another iterator capped at a count (1), a byte array (2), and object, int,
 * long and double lists (3 to 6). Each constructor captures size once, so later growth or
 * shrinking of the source is not seen. next returns boxed values and advances index. remove is
 * delegated only for the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final byte kind;
    public final Object source;
    public int index;
    public final int size;

    /**
     * The wrapped iterator yields at most i elements; index starts at 0 by default.
     */
    public IndexedIterator(Iterator iterator, int i) {
        this.kind = (byte) 1;
        this.size = i;
        this.source = iterator;
    }

    public IndexedIterator(ByteSequence byteSequence) {
        this.kind = (byte) 0;
        this.source = byteSequence;
        this.index = 0;
        this.size = byteSequence.size();
    }

    public IndexedIterator(ByteArrayHolder byteArrayHolder) {
        this.kind = (byte) 2;
        this.source = byteArrayHolder;
        this.index = 0;
        this.size = byteArrayHolder.bytes.length;
    }

    public IndexedIterator(LongList longArrayList) {
        this.kind = (byte) 5;
        this.source = longArrayList;
        this.index = 0;
        this.size = longArrayList.size();
    }

    public IndexedIterator(IntList intArrayList) {
        this.kind = (byte) 4;
        this.source = intArrayList;
        this.index = 0;
        this.size = intArrayList.size();
    }

    public IndexedIterator(ObjectList objectArrayList) {
        this.kind = (byte) 3;
        this.source = objectArrayList;
        this.index = 0;
        this.size = objectArrayList.size();
    }

    public IndexedIterator(DoubleList doubleArrayList) {
        this.kind = (byte) 6;
        this.source = doubleArrayList;
        this.index = 0;
        this.size = doubleArrayList.size();
    }

    @Override
    public final boolean hasNext() {
        return switch (kind) {
            case 0 -> index < size;
            // Both the cap and the wrapped iterator must allow another element, so a 10-element
            // iterator capped at 3 yields 3.
            case 1 -> index < size && ((Iterator<?>) source).hasNext();
            case 2 -> index < size;
            case 3 -> index < size;
            case 4 -> index < size;
            case 5 -> index < size;
            // The default branch covers kind 6 and any other tag.
            default -> index < size;
        };
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (index < size) {
                    int i = index;
                    index = i + 1;
                    return ((ByteSequence) source).byteAt(i);
                } else {
                    // Past the end, ExceptionHelper.noSuchElement is called; the null return is
                    // reached only if that call returns.
                    ExceptionHelper.noSuchElement();
                    return null;
                }
            case 1:
                if (hasNext()) {
                    index += 1;
                    return ((Iterator<?>) source).next();
                } else {
                    ExceptionHelper.noSuchElement();
                    return null;
                }
            case 2:
                // The byte array case has no bounds check here, because nextByte handles an
                // overrun itself.
                return nextByte();
            case 3:
                if (index < size) {
                    int i = index;
                    index = i + 1;
                    return ((ObjectList) source).get(i);
                } else {
                    ExceptionHelper.noSuchElement();
                    return null;
                }
            case 4:
                if (index < size) {
                    int i = index;
                    index = i + 1;
                    return ((IntList) source).get(i);
                } else {
                    ExceptionHelper.noSuchElement();
                    return null;
                }
            case 5:
                // A LongList of size 2 returns get(0) and then get(1); a third call reaches
                // noSuchElement.
                if (index < size) {
                    int i = index;
                    index = i + 1;
                    return ((LongList) source).get(i);
                } else {
                    ExceptionHelper.noSuchElement();
                    return null;
                }
            default:
                if (index < size) {
                    int i = index;
                    index = i + 1;
                    return ((DoubleList) source).get(i);
                } else {
                    ExceptionHelper.noSuchElement();
                    return null;
                }
        }
    }

    @Override
    public final void remove() {
        // Only the wrapped iterator supports remove; every list and byte kind throws
        // UnsupportedOperationException.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                ((Iterator<?>) source).remove();
                return;
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The index advances before the read, so an overrun still moves it. The resulting
     * ArrayIndexOutOfBoundsException is reported and 0 is returned, instead of ending iteration.
     */
    public byte nextByte() {
        try {
            int i = index;
            index = i + 1;
            return ((ByteArrayHolder) source).bytes[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            ErrorReporter.report(e.getMessage());
            return (byte) 0;
        }
    }
}
