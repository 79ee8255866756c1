package unnamed;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable exception;

    public ErrorNotification(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            Throwable th = this.exception;
            Throwable th2 = ((ErrorNotification) obj).exception;
            if (th == th2 || (th != null && th.equals(th2))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.exception + ']';
    }
}
