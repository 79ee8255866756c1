package unnamed;

public final class UnitHolder {
    /**
     * Created before the static block runs, since static initializers run in textual order.
     */
    public static final UnitHolder INSTANCE = new UnitHolder();

    static {
        // Reading the field makes its class initialize together with this one
        Object SINGLE_PADDING = ConfigToken.DEFAULT;
    }
}
