/*
 * Interface that adds no members of its own beyond LifecycleCallbacks.
 */
package unnamed;

public interface CallbackListener extends LifecycleCallbacks {

}
