/*
 * A checked exception type with no members of its own; callers tell it apart only by its type.
 */
package unnamed;

public final class LoadFailedException extends Exception{
}
