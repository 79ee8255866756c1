/*
 * Read-only reversed view over an ImmutableSequence that copies nothing: view index i maps to
 * delegate index size-1-i. Reversing it again returns the original sequence, and size and contains
 * go straight to the delegate.
 */
package unnamed;

public final class ReversedList extends ImmutableSequence {
    public final transient ImmutableSequence delegate;

    public ReversedList(ImmutableSequence sequence) {
        super((byte) 2);
        this.delegate = sequence;
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in the view is the last match in the delegate: for [a, b, a],
        // lastIndexOf(a) is 2 and 3-1-2 gives 0.
        int lastIndex = this.delegate.lastIndexOf(obj);
        if (lastIndex >= 0) {
            return (this.delegate.size() - 1) - lastIndex;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int firstIndex = this.delegate.indexOf(obj);
        // Missing elements return -1 without any mapping, in the same way as indexOf.
        if (firstIndex >= 0) {
            return (this.delegate.size() - 1) - firstIndex;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final ImmutableSequence reverse() {
        return this.delegate;
    }

    @Override
    public final ImmutableSequence subList(int i, int i2) {
        ImmutableSequence sequence = this.delegate;
        IndexChecks.checkPositionIndexes(i, i2, sequence.size());
        // View range [i, i2) covers delegate range [size-i2, size-i), reversed: with size 5,
        // subList(1, 3) takes delegate [2, 4) and reverses it to delegate elements 3 and 2.
        return sequence.subList(sequence.size() - i2, this.delegate.size() - i).reverse();
    }

    @Override
    public final Object get(int i) {
        ImmutableSequence sequence = this.delegate;
        int size = sequence.size();
        // The index is checked against the view's size before mapping, so an out-of-range index
        // fails instead of reading a mirrored position.
        IndexChecks.checkElementIndex(i, size);
        return sequence.get((size - 1) - i);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }
}
