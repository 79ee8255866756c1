/*
 * Plain mutable holder for an enabled flag and a Span value, with no behavior.
 */
package unnamed;

public final class SettingsHolder {
    public boolean enabled;
    public Span value;
}
