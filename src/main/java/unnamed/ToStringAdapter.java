/*
 * Writes any non-null value as its toString text, passing redactStrings as the writer's third
 * argument. A null value writes nothing.
 */
package unnamed;

public final class ToStringAdapter extends DefaultLayoutBase{
    public final boolean redactStrings;

    public ToStringAdapter(boolean redactStrings) {
        this.redactStrings = redactStrings;
    }

    @Override
    public final void writeValue(ValueWriter uh, Object obj) {
        if (obj == null) {
            return;
        }
        String string = obj.toString();
        boolean z = this.redactStrings;
        uh.writeString(string, null, z);
    }
}
