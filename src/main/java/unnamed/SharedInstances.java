/*
 * Holds two shared instances created once when the class initializes, each with a fixed byte.
 */
package unnamed;

public abstract class SharedInstances {
    public static final ObfuscatedKeyset firstAdapter = new ObfuscatedKeyset((byte) 6);
    public static final DataHolder2 secondAdapter = new DataHolder2((byte) 4);
}
