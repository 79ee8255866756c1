/*
 * Forwards d() and e() to adManager.i().c(), passing true from d() and false from e().
 */
package unnamed;

public final class AdManagerTrackedSet extends hvc
{
    final dad adManager;

    public AdManagerTrackedSet( dad adManager )
    {
        super();
        this.adManager = adManager;
    }

    @Override
    public final void d()
    {

        adManager.i().c( true );
    }

    @Override
    public final void e()
    {

        adManager.i().c( false );
    }
}
