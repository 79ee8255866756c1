/*
 * Fans lifecycle events out to a set of LifecycleCallbacks listeners. The constructor registers
 * the object with the given lifecycle, and its start, stop and destroy events are forwarded to
 * every listener. addListener also replays the current state to the new listener at once, and
 * destroy unregisters the object from the owner's lifecycle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleObserverSet implements ListenerLifecycle, LifecycleObserverMarker {
    public final LifecycleObserverHolder lifecycle;
    public final HashSet observers = new HashSet();

    public LifecycleObserverSet(ObservableLifecycle observableLifecycle) {
        this.lifecycle = observableLifecycle;
        observableLifecycle.addObserver(this);
    }

    @Override
    public final void addListener(LifecycleCallbacks lifecycleCallbacks) {
        // The HashSet ignores a listener that is already present, but the state replay below still
        // calls it again.
        this.observers.add(lifecycleCallbacks);
        LifecycleState lifecycleState = ((ObservableLifecycle) this.lifecycle).state;
        // A state at or past STARTED gets onStart, and any state below STARTED other than
        // DESTROYED gets onStop.
        if (lifecycleState == LifecycleState.DESTROYED) {
            lifecycleCallbacks.onDestroy();
        } else if (lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
            lifecycleCallbacks.onStart();
        } else {
            lifecycleCallbacks.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleCallbacks lifecycleCallbacks) {
        this.observers.remove(lifecycleCallbacks);
    }

    @LifecycleEventHandler(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleProvider owner) {
        // Iterates the collection returned by CollectionSnapshots.snapshot rather than the set
        // itself, and notifies every listener before removing this observer from the owner's
        // lifecycle.
        Iterator it = ((ArrayList) CollectionSnapshots.snapshot(this.observers)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onDestroy();
        }
        owner.getLifecycle().removeObserver(this);
    }

    @LifecycleEventHandler(LifecycleEvent.ON_START)
    public void onStart(LifecycleProvider owner) {
        Iterator it = ((ArrayList) CollectionSnapshots.snapshot(this.observers)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStart();
        }
    }

    @LifecycleEventHandler(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleProvider owner) {
        Iterator it = ((ArrayList) CollectionSnapshots.snapshot(this.observers)).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStop();
        }
    }
}
