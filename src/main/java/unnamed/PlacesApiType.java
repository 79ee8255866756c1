package unnamed;

public enum PlacesApiType {
  /** Places Programmatic API. */
  PROGRAMMATIC_API,
  /** Places Autocomplete Widget. */
  AUTOCOMPLETE_WIDGET,
  /** Places Programmatic API for Kotlin. */
  PROGRAMMATIC_KOTLIN_API,
  /** Places Ui Kit. */
  PLACES_UI_KIT,
  /** OnePlatform Autocomplete Widget. */
  ONE_PLATFORM_AUTOCOMPLETE_WIDGET,
}
