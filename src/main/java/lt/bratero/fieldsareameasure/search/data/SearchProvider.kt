/*
 * Enumerates search providers, each carrying a fixed lowercase string key.
 */
package lt.bratero.fieldsareameasure.search.data

enum class SearchProvider(val key: String) {
    GOOGLE("google"),
    LOCATION_IQ("location_iq"),
    IN_HOUSE("in_house"),
    NONE("none");
}
