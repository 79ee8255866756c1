/*
 * Declares an empty final class with no members or behaviour at all.
 */
package lt.aldeto.libraries.map.measure.adapter.clustering;

public final class CustomClusterRenderer_IA {
}
