/*
 * Shares one default scheduler instance with every implementer.
 */
package unnamed;

public interface Constants
{
    public static final DefaultScheduler DEFAULT_SCHEDULER = new DefaultScheduler();
}
