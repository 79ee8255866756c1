package unnamed;

public interface SharedHolder2 {

    // Touches the provider contract before handing out the shared instance.
    static SharedProvider createShared() {
        ProviderContract.DEFAULT_PROVIDER.getClass();
        return Instances.HOLDER;
    }

    /**
     * Built once when the interface is initialized; every caller gets the same instance.
     */
    public static final SharedProvider shared = createShared();
}
