/*
 * Scope kinds whose codes 0 to 2 are stored as bytes and widened to int by getCode.
 */
package unnamed;

public enum ScopeKind implements CodeHolder {
    CLASS(0),
    PACKAGE(1),
    LOCAL(2);
    
    public final byte code;

    @Override
    public final int getCode() {
        return this.code;
    }

    ScopeKind(int i) {
        this.code = (byte) i;
    }
}
