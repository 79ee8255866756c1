/*
 * Accepts only nq7 children into the list i; any other element type is rejected with dr7.
 */
package unnamed;

public abstract class TextElement extends yp7
{
    @Override
    public final void f(final dq7 o) throws dr7 {
        if (!(o instanceof nq7)) {
            throw new dr7("Text content elements cannot contain " + o + " elements.");
        }
        this.i.add(o);
    }
}
