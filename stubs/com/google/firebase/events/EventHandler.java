// Stand-in for com.google.firebase.events.EventHandler: a listener of Firebase component events.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(T event);
}
