package unnamed;

/**
 * Placeholder factory; create always throws AssertionError.
 */
public class NonInstantiableFactory implements ChildFactory {

    private NonInstantiableFactory() {
    }

    @Override
    public final FactoryProduct create(LoaderContext loaderContext, ModelType modelType) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * The int argument is ignored.
     */
    public NonInstantiableFactory(int ignored) {
        this();
    }

}
