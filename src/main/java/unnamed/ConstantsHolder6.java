/*
 * Holds one shared default entry, built from a null value and the byte tag 11.
 */
package unnamed;

public abstract class ConstantsHolder6 {
    public static final MultiTypeHolder DEFAULT_ENTRY = new MultiTypeHolder(null, (byte) 11);
}
