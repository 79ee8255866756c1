/*
 * An rp9 subclass that adds nothing; its constructors forward to rp9, one of them with an fq9
 * source.
 */
package unnamed;

public final class SimpleRequest extends rp9 {
    public SimpleRequest() {
    }

    public SimpleRequest(fq9 source) {
        super(source);
    }
}
