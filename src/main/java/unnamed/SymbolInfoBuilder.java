/*
 * A mutable builder for SymbolInfo: build succeeds only when initBits equals 7 and symbol is
 * non-null, and otherwise raises an illegal-state error listing what is missing.
 */
package unnamed;

public final class SymbolInfoBuilder {
    public long address;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    public byte initBits;

    public final SymbolInfo build() {
        if (this.initBits == 7 && this.symbol != null) {
            return new SymbolInfo(this.address, this.symbol, this.file, this.offset, this.importance);
        }
        StringBuilder sb = new StringBuilder();
        // A missing bit 1 appends an empty string, so the message names only the other gaps.
        if ((this.initBits & 1) == 0) {
            sb.append("");
        }
        if (this.symbol == null) {
            sb.append(" symbol");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" offset");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" importance");
        }
        // The null return after this call is reached only if the call returns.
        IllegalStateUtils.throwIllegalState(ComposerUtils.prefixed(sb, "Missing required properties:"));
        return null;
    }
}
