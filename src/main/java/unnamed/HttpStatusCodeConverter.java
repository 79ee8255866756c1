/*
 * Converts response bytes to an int status code; the reverse conversion throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class HttpStatusCodeConverter implements kic {
    // Parses a three-digit ASCII status code.
    @Override
    public final Object h(byte[] bArr) {
        int length = bArr.length;
        if (length >= 3) {
            // Only the first three bytes count: the bytes of "404" give 4*100 + 0*10 + 4 = 404.
            return (bArr[0] - 48) * 100 + (bArr[1] - 48) * 10 + (bArr[2] - 48);
        }
        FlowHelper.throwNumberFormat("Malformed status code ".concat(new String(bArr, lic.zza)));
        return null;
    }

    @Override
    public final byte[] g(Object obj) {
        throw new UnsupportedOperationException();
    }
}
