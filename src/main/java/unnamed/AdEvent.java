/*
 * Defines analytics events for the apps promo; each constant holds an event key, and getEventName
 * joins the APPS_PROMO key with it.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public enum AdEvent implements NamedEvent {
  SHOWN_(AnalyticsEvents.SHOWN),
  APP_LINK_CLICK(AnalyticsEvents.APP.plus(AnalyticsEvents.CLICK)),
  CLOSE_(AnalyticsEvents.CLOSE);

  public final UIAnalytics.Event key;

  AdEvent(UIAnalytics.Event key) {
    this.key = key;
  }

  @Override
  public final String getEventName() {
    return AnalyticsEvents.APPS_PROMO.plus(key).getPart();
  }
}
