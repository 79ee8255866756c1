/*
 * Interface that supplies one value on demand through a no-argument get.
 */
package unnamed;

public interface ValueProvider5 {
    Object get();
}
