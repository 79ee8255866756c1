/*
 * Anything that can report a GeoBounds latitude/longitude extent.
 */
package unnamed

interface GeoBounded {
  val bounds: GeoBounds
}
