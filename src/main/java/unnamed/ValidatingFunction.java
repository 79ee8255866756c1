/*
 * Wraps another two-argument function. Kind 0 validates the list it returns, and any other kind
 * forwards a string and an integer, then returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValidatingFunction implements lb3 {
    public final byte kind;
    public final lb3 delegate;

    public ValidatingFunction(lb3 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                js7 context = (js7) first;
                List serialized = (List) delegate.invoke(context, second);
                int count = serialized.size();

                for (int index = 0; index < count; index++) {
                    Object item = serialized.get(index);

                    // Null items skip validation. Each other item must pass the context's
                    // validator b, if one is set, or an IllegalArgumentException names its index;
                    // a rejected third item gives "item at index 2 can't be saved: ...".
                    if (item == null) {
                        continue;
                    }

                    ns7 validator = context.b;
                    if (validator != null && !validator.c(item)) {
                        throw new IllegalArgumentException("item at index " + index + " can't be saved: " + item);
                    }
                }

                // An empty list becomes null; otherwise a new ArrayList copy is returned.
                return serialized.isEmpty() ? null : new ArrayList(serialized);
            }
            default: {
                String symbol = (String) first;
                int sizeIndex = ((Integer) second).intValue();
                symbol.getClass();
                delegate.invoke(symbol, Integer.valueOf(sizeIndex));
                return null;
            }
        }
    }
}
