/*
 * Supplies a FirebaseAnalytics instance to Dagger. The constructor and create() only store the
 * Context provider, so no Context is requested until get() runs. get() pulls a Context and hands
 * it to the static providesFirebaseAnalytics, which asks MainApplicationModule.INSTANCE for the
 * instance and throws if that result is null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainApplicationModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final Provider<Context> contextProvider;

    public MainApplicationModule_ProvidesFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // The Context is asked for again on every call, and the module method runs each time;
        // nothing is cached in this factory.
        return providesFirebaseAnalytics(this.contextProvider.get());
    }

    public static MainApplicationModule_ProvidesFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
        return new MainApplicationModule_ProvidesFirebaseAnalyticsFactory(contextProvider);
    }

    public static FirebaseAnalytics providesFirebaseAnalytics(Context context) {
        return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesFirebaseAnalytics(context));
    }
}
