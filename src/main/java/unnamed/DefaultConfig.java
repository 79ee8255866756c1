package unnamed;

public abstract class DefaultConfig {

    /**
     * Always 0, since it is final and only assigned in the static block.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Reading the constant makes sure ConfigHolder is initialised with this class.
        ConfigHolder configHolder = ConfigHolder.DEFAULT;
    }
}
