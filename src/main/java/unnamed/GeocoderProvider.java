/*
 * Four geocoder choices, with NONE standing for no provider.
 */
package unnamed;

public enum GeocoderProvider {
    GOOGLE,
    LOCATION_IQ,
    IN_HOUSE,
    NONE;
}
