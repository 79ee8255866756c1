/*
 * Iterator over one stored value: the first next returns it and marks it consumed, after which
 * hasNext is false and any further next goes to ExceptionHelper.throwNoSuchElement.
 */
package unnamed;

public final class SingleValueIterator2 extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator2(Object value) {
        super((byte) 0);
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            ExceptionHelper.throwNoSuchElement();
            return null;
        }
        consumed = true;
        return value;
    }
}
