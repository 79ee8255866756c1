/*
 * Abstract class that implements Marker3 and declares no members of its own.
 */
package unnamed;

public abstract class AbstractMarker implements Marker3 {
}
