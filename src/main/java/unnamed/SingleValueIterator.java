/*
 * Iterator over exactly one value: hasNext is true until next returns that value, which may be
 * null; any later next goes to ExceptionHelper.noSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super((byte)9);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            ExceptionHelper.noSuchElement();
            return null;
        }
    }
}
