/*
 * Declares a subclass of lqf with no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder extends lqf {
}
