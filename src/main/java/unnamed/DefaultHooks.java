/*
 * Static hooks: create returns a new HookResult on each call, while reset and release do nothing.
 */
package unnamed;

public abstract class DefaultHooks {
    public static HookResult create() {return new HookResult();}

    public static void reset() {}

    public static void release() {}

}
