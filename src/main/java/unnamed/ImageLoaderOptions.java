/*
 * Value holder for an image loader's application context, defaults, three lazily supplied
 * resources and component registry, with value-style equals, hashCode and toString. The context
 * and defaults are compared by equality. The three lazy suppliers and the registry are compared by
 * reference, so options built from equal but distinct suppliers are not equal.
 */
package unnamed;

import android.content.Context;

public final class ImageLoaderOptions {
	public final Context application;
	public final ImageDefaults defaults;

	public final CrsConverter mainCoroutineContextLazy;

	public final CrsConverter memoryCacheLazy;

	public final CrsConverter diskCacheLazy;
	public final ComponentRegistry componentRegistry;

	public ImageLoaderOptions(Context application, ImageDefaults defaults, CrsConverter mainCoroutineContextLazy, CrsConverter memoryCacheLazy, CrsConverter diskCacheLazy, ComponentRegistry componentRegistry) {
		this.application = application;
		this.defaults = defaults;
		this.mainCoroutineContextLazy = mainCoroutineContextLazy;
		this.memoryCacheLazy = memoryCacheLazy;
		this.diskCacheLazy = diskCacheLazy;
		this.componentRegistry = componentRegistry;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ImageLoaderOptions)) {
			return false;
		} else {
			ImageLoaderOptions options = (ImageLoaderOptions) other;
			if (!Intrinsics.areEqual(this.application, options.application)) {
				return false;
			} else if (!this.defaults.equals(options.defaults)) {
				return false;
			} else if (this.mainCoroutineContextLazy != options.mainCoroutineContextLazy) {
				return false;
			} else if (this.memoryCacheLazy != options.memoryCacheLazy) {
				return false;
			} else if (this.diskCacheLazy != options.diskCacheLazy) {
				return false;
			} else {
				return this.componentRegistry == options.componentRegistry;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Folds each field into a running total and multiplies by 31 at every step. The shared
		// event-listener factory singleton is included as a term that is the same for every
		// instance.
		int result = this.application.hashCode() * 31;
		result = (this.defaults.hashCode() + result) * 31;
		result = (this.mainCoroutineContextLazy.hashCode() + result) * 31;
		result = (this.memoryCacheLazy.hashCode() + result) * 31;
		result = (this.diskCacheLazy.hashCode() + result) * 31;
		result = (EventListenerFactoryHolder.INSTANCE.hashCode() + result) * 31;
		return (this.componentRegistry.hashCode() + result) * 31;
	}

	@Override
	public final String toString() {
		// Also prints the shared event-listener factory and a logger that always shows as null;
		// neither of them is a field.
		return "Options(application=" + this.application + ", defaults=" + this.defaults + ", mainCoroutineContextLazy=" + this.mainCoroutineContextLazy + ", memoryCacheLazy=" + this.memoryCacheLazy + ", diskCacheLazy=" + this.diskCacheLazy + ", eventListenerFactory=" + EventListenerFactoryHolder.INSTANCE + ", componentRegistry=" + this.componentRegistry + ", logger=" + null + ")";
	}
}
