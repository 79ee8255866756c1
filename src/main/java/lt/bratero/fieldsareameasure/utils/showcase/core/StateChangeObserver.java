/*
 * Forwards a condition string and the current activity to registered listeners, calling each one
 * in the order it was added.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * State change observer. Notifies all registered listeners when the state changes.
 */
public class StateChangeObserver {
    /**
     * Duplicates are allowed, so a listener added twice is called twice, and one remove call drops
     * only its first occurrence.
     */
    List<OnStateChangedListener> onStateChangedListeners = new ArrayList<>();

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListeners.add(listener);
    }

    public void onStateChanged(String condition, Activity currentActivity) {
        for (OnStateChangedListener listener : onStateChangedListeners) {
            listener.onStateChanged(condition, currentActivity);
        }
    }

    public void removeOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListeners.remove(listener);
    }

    public interface OnStateChangedListener {
        void onStateChanged(String condition, Activity currentActivity);
    }
}
