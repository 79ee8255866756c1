/*
 * Mutable character window whose start and end bound the live range; kind is fixed at
 * construction.
 */
package unnamed;

public final class CharBuffer {
    public char[] buffer;
    public int position;
    public int start;
    public int end;
    public final byte kind;

    public CharBuffer(byte kind) {
        this.kind = kind;
    }

    /**
     * Both branches give end minus start, so start 2 and end 7 yield 5 whatever the kind.
     */
    public final int length() {
        switch (kind) {
            default: {
                return this.end - this.start;
            }
            case 0: {
                return this.end - this.start;
            }
        }
    }

    /**
     * Returns the same constant for every kind; buffer content is never read.
     */
    public final String toString() {
        switch (this.kind) {
            default: {
                break;
            }
            case 0: {
                break;
            }
        }
        return "";
    }
}
