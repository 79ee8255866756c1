/*
 * Five ByteOps instances that share one toString and hashCode, since kind is 3 for all; only
 * identity tells them apart.
 */
package unnamed;

public final class Sentinels extends ByteOps {
    public static final Sentinels FIRST = new Sentinels();
    public static final Sentinels SECOND = new Sentinels();
    public static final Sentinels THIRD = new Sentinels();
    public static final Sentinels FOURTH = new Sentinels();
    public static final Sentinels FIFTH = new Sentinels();
}
