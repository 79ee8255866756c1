/*
 * Declares one operation that maps two strings to a string.
 */
package unnamed;

public interface StringMapper2
{
    String mapValue(final String p0, final String p1);
}
