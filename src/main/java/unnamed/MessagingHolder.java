package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Holds a {@link FirebaseMessaging} instance.
 */
public final class MessagingHolder {
    /**
     * Set once at construction and never replaced.
     */
    public final FirebaseMessaging messaging;

    /**
     * Creates a messaging holder.
     *
     * @param messaging The FirebaseMessaging object.
     */
    public MessagingHolder(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
