/*
 * Returns one of three values held by a shared jqd, chosen by the kind byte fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSupplier implements t2g
{
    public final byte kind;
    public final jqd source;
    
    @Override
    public final Object zzb() {
        final byte kind = this.kind;
        final jqd source = this.source;
        // Kind 0 yields c cast to Bundle and kind 1 yields e cast to nme. Any other kind falls
        // through to b().
        switch (kind) {
            case 0: {
                return (Bundle)source.c;
            }
            case 1: {
                return (nme)source.e;
            }
            default: {
                return source.b();
            }
        }
    }
    
    public BundleSupplier(final jqd source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
