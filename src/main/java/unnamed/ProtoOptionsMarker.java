/*
 * Marker subtype of the proto base interface that adds no members.
 */
package unnamed;

public interface ProtoOptionsMarker
extends ProtoBase {
}
