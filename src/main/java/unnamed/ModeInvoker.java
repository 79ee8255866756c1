/*
 * Deferred producer whose invoke picks a computation from a fixed mode: 0 resolves the source with
 * true, 1 resolves with false when supported or else returns the raw value, and other modes build
 * a fallback from the owner.
 */
package unnamed;

public final class ModeInvoker
        implements ValueProducer
{
    public final byte mode;
    public final ModeSource source;

    public ModeInvoker(ModeSource source, byte mode)
    {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke()
    {
        byte mode = this.mode;
        ModeSource source = this.source;
        switch(mode)
        {
            case 0:
            {
                return ModeResolver.resolve(source, true);
            }
            case 1:
            {
                if(TypeUtils.isSupported(source))
                {
                    return ModeResolver.resolve(source, false);
                }
                return source.getValue();
            }
        }
        return Fallbacks.create(source.getOwner(), source);
    }
}
