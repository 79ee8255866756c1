/*
 * Publishes PageViewFactory.VIEW_FACTORY under the name DEFAULT as a static constant.
 */
package unnamed;

public abstract class ConstantsHolder3 {
  public static final PageViewFactory DEFAULT = PageViewFactory.VIEW_FACTORY;
}
