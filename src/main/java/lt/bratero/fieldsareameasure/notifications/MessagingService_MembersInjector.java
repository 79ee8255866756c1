/*
 * Injects the image loader into a MessagingService by assigning its imageLoader field. The
 * instance comes from the Provider given at creation, and a fresh get() runs on each injection.
 */
package lt.bratero.fieldsareameasure.notifications;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public MessagingService_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MessagingService> create(Provider<ImageLoader> imageLoaderProvider
      ) {
    return new MessagingService_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so it can be called without a provider instance.
   */
  @Named("genericServiceImageLoader")
  public static void injectImageLoader(MessagingService instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
