/*
 * Checked exception type that adds no fields, messages or constructors.
 */
package unnamed;

public final class DecodingException extends Exception {
}
