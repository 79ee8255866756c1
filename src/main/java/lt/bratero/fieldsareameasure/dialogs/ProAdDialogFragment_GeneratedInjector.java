package lt.bratero.fieldsareameasure.dialogs;

/**
 * The fragment component implements this to fill a ProAdDialogFragment's fields.
 */
public interface ProAdDialogFragment_GeneratedInjector {
  void injectProAdDialogFragment(ProAdDialogFragment proAdDialogFragment);
}
