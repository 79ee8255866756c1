/*
 * Fills the mShapeHelpDialog field of an existing FieldsImportManager. injectMembers takes a new
 * value from the stored provider on each call, while the static injectMShapeHelpDialog writes a
 * supplied dialog directly and is the method the factory in this package calls after construction.
 */
package lt.bratero.fieldsareameasure.measurement_import;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.MessageDialog;

public final class FieldsImportManager_MembersInjector implements MembersInjector<FieldsImportManager> {
  private final Provider<MessageDialog> mShapeHelpDialogProvider;

  public FieldsImportManager_MembersInjector(Provider<MessageDialog> mShapeHelpDialogProvider) {
    this.mShapeHelpDialogProvider = mShapeHelpDialogProvider;
  }

  public static MembersInjector<FieldsImportManager> create(
      Provider<MessageDialog> mShapeHelpDialogProvider) {
    return new FieldsImportManager_MembersInjector(mShapeHelpDialogProvider);
  }

  @Override
  public void injectMembers(FieldsImportManager instance) {
    injectMShapeHelpDialog(instance, mShapeHelpDialogProvider.get());
  }

  public static void injectMShapeHelpDialog(FieldsImportManager instance,
      MessageDialog mShapeHelpDialog) {
    // Plain field assignment, so the field cannot be private; a later call replaces any earlier
    // dialog.
    instance.mShapeHelpDialog = mShapeHelpDialog;
  }
}
