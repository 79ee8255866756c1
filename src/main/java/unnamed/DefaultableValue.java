/*
 * Serializable base whose defaults treat a value as absent. The default value is an empty string,
 * and transform ignores its mapper and returns AbsentValue.
 */
package unnamed;

import java.io.Serializable;

public abstract class DefaultableValue implements Serializable {
    public Object getDefaultValue() {
        return "";
    }

    public DefaultableValue transform(ValueMapper mapper) {
        return AbsentValue.INSTANCE;
    }
}
