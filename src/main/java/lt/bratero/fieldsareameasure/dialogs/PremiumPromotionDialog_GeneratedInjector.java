package lt.bratero.fieldsareameasure.dialogs;

/**
 * The fragment component implements this to fill a PremiumPromotionDialog's fields.
 */
public interface PremiumPromotionDialog_GeneratedInjector {
  void injectPremiumPromotionDialog(PremiumPromotionDialog premiumPromotionDialog);
}
