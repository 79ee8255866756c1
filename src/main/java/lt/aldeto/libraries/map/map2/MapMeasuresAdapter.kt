/*
 * Declares an empty map measures adapter class with no members.
 */
package lt.aldeto.libraries.map.map2

class MapMeasuresAdapter
