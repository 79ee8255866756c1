/*
 * Builds FieldsImportManager for Dagger: get() calls the no-argument constructor, then fills
 * mShapeHelpDialog through the members injector with a fresh value from the stored provider.
 */
package lt.bratero.fieldsareameasure.measurement_import;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.MessageDialog;

public final class FieldsImportManager_Factory implements Factory<FieldsImportManager> {
  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  public FieldsImportManager_Factory(Provider<MessageDialog> mShapeHelpDialogProvider) {
    this.mShapeHelpDialogProvider = mShapeHelpDialogProvider;
  }

  @Override
  public FieldsImportManager get() {
    FieldsImportManager instance = newInstance();
    // Field injection runs after construction, so mShapeHelpDialog is still unset inside the
    // FieldsImportManager constructor.
    FieldsImportManager_MembersInjector.injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
    return instance;
  }

  public static FieldsImportManager_Factory create(
      Provider<MessageDialog> mShapeHelpDialogProvider) {
    return new FieldsImportManager_Factory(mShapeHelpDialogProvider);
  }

  public static FieldsImportManager newInstance() {
    return new FieldsImportManager();
  }
}
