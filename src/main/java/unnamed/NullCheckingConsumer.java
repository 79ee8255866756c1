/*
 * Consumer whose kind only chooses which static holder field is read before a null argument
 * throws: kind 0 reads StatusHolder.code, and every other kind reads EventHolder.event.
 */
package unnamed;

import java.util.function.Consumer;

public final class NullCheckingConsumer implements Consumer {
    public final byte kind;
    public NullCheckingConsumer(byte kind) {
        this.kind = kind;
    }
    
    // Every argument fails: null throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 : {
                if (obj == null) {
                    int code = StatusHolder.code;
                    throw null;
                }
                throw new ClassCastException();
            }
            default : {
                if (obj == null) {
                    ScannerEvent event = EventHolder.event;
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
