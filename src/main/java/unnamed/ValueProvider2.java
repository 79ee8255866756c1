/*
 * A single-method source of a value, returned as Object on each provide call.
 */
package unnamed;

public interface ValueProvider2 {

  Object provide();
}
