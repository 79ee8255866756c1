package lt.aldeto.libraries.apps_promo.parent_interfaces;

/**
 * An interface implemented by this view's parent.
 * Parent should implement this to update its own views.
 */
public interface Callbacks {
  /**
   * Parent may want to show open button or something other
   */
  void onShow();

  /**
   * Parent may want to hide open button or something other
   */
  void onDismiss(int dismissReason);

  /**
   * Parent may want to show toast or something to notify user
   * @param packageName that user opened
   */
  void onAppOpened(String packageName);
}
