/*
 * Exposes a data flow and a fetch that runs a suspend function.
 */
package unnamed;

public interface DataProvider {
    public FlowSource getData();

    public Object fetch(SuspendFunction2 target, ContinuationImpl continuation);
}
