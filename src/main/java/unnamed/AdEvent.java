package unnamed;

public enum AdEvent implements NamedEvent {
  SHOWN_(AnalyticsEvents.SHOWN),
  APP_LINK_CLICK(AnalyticsEvents.APP.append(AnalyticsEvents.CLICK)),
  CLOSE_(AnalyticsEvents.CLOSE);

  public final AnalyticsEventName key;

  AdEvent(AnalyticsEventName key) {
    this.key = key;
  }

  /**
   * The name is the apps-promo prefix followed by this constant's key.
   */
  @Override
  public final String getEventName() {
    return AnalyticsEvents.APPS_PROMO.append(key).value;
  }
}
