package lt.bratero.fieldsareameasure.dialogs;

/**
 * The fragment component implements this to fill a MarkdownFragmentDialog2's fields.
 */
public interface MarkdownFragmentDialog2_GeneratedInjector {
  void injectMarkdownFragmentDialog2(MarkdownFragmentDialog2 markdownFragmentDialog2);
}
