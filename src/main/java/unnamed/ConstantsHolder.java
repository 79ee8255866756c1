/*
 * Declares DEFAULT_FLAG, an int set to zero when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
