package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds a value with hooks that run before and after each change. getDigest locks on the class, so
 * every instance shares one lock.
 */
public abstract class ObservableProperty {

    public static MessageDigest md5Digest;
    public final byte kind;
    public Object value;

    public ObservableProperty(byte kind) {
        this.kind = kind;
        // Both branches store a fresh Object. The kind only changes what toString returns.
        switch (kind) {
            case 2:
                value = new Object();
                return;
            default:
                this.value = new Object();
                return;
        }
    }

    public void afterChange(Property property, Object oldValue, Object newValue) {
        property.getClass();
    }

    public void beforeChange(Property property) {
        property.getClass();
    }

    public void setValue(Property property, Object newValue) {
        // Order matters: the old value is captured, then beforeChange runs, then the value is
        // stored, then afterChange receives both old and new values.
        property.getClass();

        Object oldValue = this.value;
        beforeChange(property);

        this.value = newValue;
        afterChange(property, oldValue, newValue);
    }

    public abstract void addObserver(Observer observer);

    public abstract void clearObservers();

    public abstract void emit(Emission event);

    public abstract void release();

    public abstract UnaryFunction createSubscription(Observer observer);

    public MessageDigest getDigest() {
        Object lock = ObservableProperty.class;
        // Locks on the class, matching the static md5Digest, so all instances share the same lock
        // regardless of the current value.
        synchronized (lock) {
            MessageDigest existing = md5Digest;
            if (existing == null) {
                // Two attempts are made to obtain the digest
                int i = 0;
                while (i < 2) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("MD5");
                        md5Digest = instance;
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                    i++;
                }
                // Returns null when MD5 could not be obtained on any attempt. md5Digest is static,
                // so every instance shares it.
                return md5Digest;
            }
            return existing;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                Object v = this.value;
                // Only kind 0 prints the value.
                return "ObservableProperty(value=" + v + ")";
            default:
                return super.toString();
        }
    }

    public ObservableProperty(Object value) {
        this.kind = (byte) 0;
        this.value = value;
    }
}
