/*
 * Reports true only for the ints 0 through 4; every other value is false.
 */
package unnamed;

public final class skb implements r7c {
    static final r7c zza = new skb();

    @Override
    public final boolean a(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
