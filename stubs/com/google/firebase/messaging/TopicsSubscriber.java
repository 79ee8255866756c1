// Stand-in for com.google.firebase.messaging.TopicsSubscriber: what FirebaseMessaging's topics task completes with once messaging is ready.
package com.google.firebase.messaging;

public final class TopicsSubscriber {
    TopicsSubscriber() {
    }

    /** Runs the topic subscriptions still queued; the app queues none, so there is nothing to send. */
    public boolean startTopicsSyncIfNecessary() {
        return false;
    }
}
