/*
 * Supplies the FieldsImportAdapter, built from the app Configs and a MetricsCalculation. get()
 * resolves both providers and passes them to provideFieldsImportAdapter, which delegates to
 * ShareImportModule.INSTANCE and rejects a null result. Its type matches the
 * importsAdapterProvider that the ImportManager factory in this package takes.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportAdapter;

public final class ShareImportModule_ProvideFieldsImportAdapterFactory implements Factory<FieldsImportAdapter> {
    private final Provider<Configs> configsProvider;
    private final Provider<MetricsCalculation> metricsCalculationProvider;

    public ShareImportModule_ProvideFieldsImportAdapterFactory(Provider<Configs> configsProvider, Provider<MetricsCalculation> metricsCalculationProvider) {
        this.configsProvider = configsProvider;
        this.metricsCalculationProvider = metricsCalculationProvider;
    }

    @Override
    public FieldsImportAdapter get() {
        // Configs is requested before MetricsCalculation, matching the parameter order of the
        // static method and of the module call.
        return provideFieldsImportAdapter(this.configsProvider.get(), this.metricsCalculationProvider.get());
    }

    public static ShareImportModule_ProvideFieldsImportAdapterFactory create(Provider<Configs> configsProvider, Provider<MetricsCalculation> metricsCalculationProvider) {
        return new ShareImportModule_ProvideFieldsImportAdapterFactory(configsProvider, metricsCalculationProvider);
    }

    /**
     * Static form of get() for callers that already hold both values; it gives the same null check
     * without going through providers.
     */
    public static FieldsImportAdapter provideFieldsImportAdapter(Configs configs, MetricsCalculation metricsCalculation) {
        return Preconditions.checkNotNullFromProvides(ShareImportModule.INSTANCE.provideFieldsImportAdapter(configs, metricsCalculation));
    }
}
