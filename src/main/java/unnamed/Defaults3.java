/*
 * Exposes the shared default text instance as an interface constant.
 */
package unnamed;

public interface Defaults3
{
    public static final DefaultText DEFAULT_TEXT = DefaultText.INSTANCE;
}
