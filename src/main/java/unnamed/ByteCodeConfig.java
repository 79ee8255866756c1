/*
 * Implements MeasureResult from a single kind byte: a() only reads kind, b() returns
 * EmptyLayout.INSTANCE, and width and height come from switches on kind.
 */
package unnamed;

import java.util.Map;

public final class ByteCodeConfig implements MeasureResult {
    public final byte kind;

    public ByteCodeConfig(byte kind) {
        this.kind = kind;
    }

    private final void noOpForKindZero() {}

    private final void noOpForKindOne() {}

    private final void noOpForOtherKinds() {}

    @Override
    public final void a() {
        byte kind = this.kind;
    }

    @Override
    public final Map b() {
        byte kind = this.kind;
        return EmptyLayout.INSTANCE;
    }

    /**
     * Kind 0, kind 1 and every other kind all return 0, so the reported size never depends on
     * kind.
     */
    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }
}
