package lt.bratero.fieldsareameasure.dialogs;

/**
 * The fragment component implements this to fill a CloudStoragePromotionDialog's fields.
 */
public interface CloudStoragePromotionDialog_GeneratedInjector {
  void injectCloudStoragePromotionDialog(CloudStoragePromotionDialog cloudStoragePromotionDialog);
}
