package lt.bratero.fieldsareameasure.dialogs;

/**
 * The fragment component implements this to fill a NavigatorAppPromotionDialog's fields.
 */
public interface NavigatorAppPromotionDialog_GeneratedInjector {
  void injectNavigatorAppPromotionDialog(NavigatorAppPromotionDialog navigatorAppPromotionDialog);
}
