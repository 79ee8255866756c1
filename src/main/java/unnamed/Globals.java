/*
 * Holds one EmptySentinel shared package-wide, created once during class initialization.
 */
package unnamed;

public abstract class Globals {
  static final EmptySentinel sentinel = new EmptySentinel();
}
