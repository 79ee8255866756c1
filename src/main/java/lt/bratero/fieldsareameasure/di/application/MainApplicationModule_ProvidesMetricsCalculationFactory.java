/*
 * Supplies MetricsCalculation, which needs no inputs, so one shared factory object serves every
 * request. get() forwards to the static method, which calls MainApplicationModule.INSTANCE and
 * throws if the result is null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;

public final class MainApplicationModule_ProvidesMetricsCalculationFactory implements Factory<MetricsCalculation> {
    @Override
    public MetricsCalculation get() {
        return providesMetricsCalculation();
    }

    public static MainApplicationModule_ProvidesMetricsCalculationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MetricsCalculation providesMetricsCalculation() {
        return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesMetricsCalculation());
    }

    /**
     * Holder class: the JVM initialises INSTANCE only when create() first touches it, so the
     * shared factory is built lazily and exactly once.
     */
    private static final class InstanceHolder {
        static final MainApplicationModule_ProvidesMetricsCalculationFactory INSTANCE = new MainApplicationModule_ProvidesMetricsCalculationFactory();
    }
}
