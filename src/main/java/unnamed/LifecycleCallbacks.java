/*
 * Declares start, stop and destroy callbacks for an implementing observer.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
