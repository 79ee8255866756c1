/*
 * Factory callback that builds a continuation from a loader context and a model type.
 */
package unnamed;

public interface ChildFactory {
		ContinuationImpl create(LoaderContext loaderContext, ModelType modelType);
}
