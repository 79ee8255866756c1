/*
 * Holds either a value or a SettingsMessage6 error, and a null error means success. Equality
 * compares only the side that is present.
 */
package unnamed;

import java.util.Arrays;

public final class Result2 {

    private final SettingsMessage6 error;
    private final Object value;

    public Result2(SettingsMessage6 error, Object data) {
        this.error = error;
        this.value = data;
    }

    public final boolean isValue() {
        return error == null;
    }

    public final Object getOrThrow() {
        if (error == null)
            return value;
        // When an error is present, throwIllegalState is called; the null return is reached only
        // if that helper returns.
        FlowHelper.throwIllegalState("No value present.");
        return null;
    }

    public final SettingsMessage6 getError() {
        SettingsMessage6 err = error;
        // getError never returns null: a successful result reports SettingsMessage6.DEFAULT.
        return err == null ? SettingsMessage6.DEFAULT : err;
    }

    @Override
    public final boolean equals(Object obj) {
        // A value result and an error result are never equal, whatever they contain.
        if (!(obj instanceof Result2) ||
                isValue() != ((Result2) obj).isValue())
            return false;
        if (isValue())
            return ObjectUtils.equal(value, ((Result2) obj).value);
        return ObjectUtils.equal(error, ((Result2) obj).error);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{error, value});
    }

    @Override
    public final String toString() {
        SettingsMessage6 err = error;
        DescriptionBuilder b = Descriptions.builder(this);
        if (err == null)
            b.add(value, "value");
        else
            b.add(err, "error");
        return b.toString();
    }
}
