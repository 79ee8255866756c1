/*
 * Supplies the FileConverter, configured from Configs. get() resolves configsProvider and hands
 * the result to provideFileConverter, which asks ShareImportModule.INSTANCE for the converter and
 * throws if it is null. The ShareManager and ImportManager factories in this package both take a
 * FileConverter provider of this type.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.shape_import_android.api.FileConverter;
import lt.bratero.fieldsareameasure.Configs;

public final class ShareImportModule_ProvideFileConverterFactory implements Factory<FileConverter> {
    private final Provider<Configs> configsProvider;

    public ShareImportModule_ProvideFileConverterFactory(Provider<Configs> configsProvider) {
        this.configsProvider = configsProvider;
    }

    @Override
    public FileConverter get() {
        return provideFileConverter(this.configsProvider.get());
    }

    public static ShareImportModule_ProvideFileConverterFactory create(Provider<Configs> configsProvider) {
        return new ShareImportModule_ProvideFileConverterFactory(configsProvider);
    }

    public static FileConverter provideFileConverter(Configs configs) {
        return Preconditions.checkNotNullFromProvides(ShareImportModule.INSTANCE.provideFileConverter(configs));
    }
}
