/*
 * Returns an ObjectLoader that carries the stored variant, but only when the requested model class
 * is exactly Object. For any other model type it returns null.
 */
package unnamed;

public final class ObjectLoaderFactory implements ChildFactory {

    public final int variant;

        public ObjectLoaderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final ContinuationImpl create(LoaderContext loaderContext, ModelType modelType) {
        if (modelType.modelClass != Object.class) {
            return null;
        }
        return new ObjectLoader(loaderContext, this.variant);
    }
}
