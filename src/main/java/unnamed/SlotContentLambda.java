/*
 * Two-mode lambda over a composer, chosen by the tag byte. Tag 0 invokes content when it is
 * present and then always invokes footer. Any other tag passes the SurfaceDefaults color and shape
 * to pd.a, together with a tag-0 copy of itself wrapped by qrd.g.
 */
package unnamed;

public final class SlotContentLambda implements lb3 {

    public SlotContentLambda(final lb3 content, final ComposableLambda2 footer, final byte b) {
        this.tag = b;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.tag) {
            case 0: {
                final gd3 composer = (gd3)o;
                // The int flags argument reaches composer.P as (flags & 1) and as whether its low
                // two bits differ from 2; for example, flags 3 gives 1 and true, and flags 2 gives
                // 0 and false. When P returns false, the body is skipped and composer.S is called
                // instead.
                if (composer.P(((Number)o2).intValue() & 0x1, (((Number)o2).intValue() & 0x3) != 0x2)) {
                    // Null content and present content pass different constants to composer.Y;
                    // both paths then call q(false), and footer runs in either case.
                    if (this.content == null) {
                        composer.Y(322524505);
                    }
                    else {
                        composer.Y(-266690648);
                        this.content.invoke(composer, 0);
                    }
                    composer.q(false);
                    this.footer.invoke(composer, 0);
                }
                else {
                    composer.S();
                }
                return Unit2.INSTANCE;
            }
            default: {
                final gd3 composer2 = (gd3)o;
                if (composer2.P(((Number)o2).intValue() & 0x1, (((Number)o2).intValue() & 0x3) != 0x2)) {
                    // Builds a new tag-0 instance that shares this content and footer, so the
                    // inner path is exactly the case 0 branch.
                    pd.a(SurfaceDefaults.color, SurfaceDefaults.shape, qrd.g(-1980163584, new SlotContentLambda(this.content, footer, (byte)0), composer2), composer2, 438);
                }
                else {
                    composer2.S();
                }
                return Unit2.INSTANCE;
            }
        }
    }

    public final byte tag;
    public final lb3 content;
    public final ComposableLambda2 footer;
}
