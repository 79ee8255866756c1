/*
 * Base for string-to-string conversions; subclasses define transform.
 */
package unnamed;

public abstract class StringMapper {
   public abstract String transform(String input);
}
