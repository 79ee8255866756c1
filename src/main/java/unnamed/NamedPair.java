/*
 * Holds two NamedValue objects; getName always reports the first value's name and ignores second.
 */
package unnamed;

public final class NamedPair extends SpringKt {
    public final NamedValue first;
    public final NamedValue second;

    public NamedPair(NamedValue first, NamedValue second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getName() {
        return first.name;
    }
}
