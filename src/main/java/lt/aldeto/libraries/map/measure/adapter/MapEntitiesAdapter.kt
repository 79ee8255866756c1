/*
 * Declares an open, empty map entities adapter that other classes can extend.
 */
package lt.aldeto.libraries.map.measure.adapter

open class MapEntitiesAdapter
