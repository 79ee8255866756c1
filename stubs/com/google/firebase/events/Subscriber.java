// Stand-in for com.google.firebase.events.Subscriber: where Firebase event listeners are registered and removed.
package com.google.firebase.events;

public interface Subscriber {
    void unsubscribe(EventHandler<?> handler);
}
