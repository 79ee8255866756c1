/*
 * Static helpers that read a nested saved-state bundle, wrap a name's source in a state-flow
 * wrapper, and narrow a long to a byte within a checked range.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public abstract class SavedStateUtils {

    public static final StateHolder DEFAULT_INSTANCE = new StateHolder((byte) 2);

    public static final Bundle getSavedBundle(String key, Bundle state) {
        // The state bundle must be non-null; a missing key or a value of another type makes
        // getBundle return null, which leads to the logged error and a null result.
        Bundle savedBundle = state.getBundle(key);
        if (savedBundle != null) {
            return savedBundle;
        }

        RealmLog2.error(ComposeSetter.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    public static StateFlowWrapper toStateFlow(Name name) {
        // A name whose getSource returns null fails here with a NullPointerException before any
        // wrapper is built.
        StateFlowSource source = new StateFlowSource(Objects.requireNonNull(name.getSource()), StateFlowWrapper.DEFAULT_SHARING.value, name);
        return new StateFlowWrapper(source);
    }

    public static byte toByteChecked(long value) {
        // The shift is zero only for 0 through 255: 255 passes and is returned as the byte -1,
        // while 256 and -1 both give a nonzero shift.
        Checks.checkArgument(value, value >> 8 == 0L, "out of range: %s");
        return (byte) value;
    }
}
