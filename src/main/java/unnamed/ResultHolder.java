/*
 * Mutable holder for one request, its session and callback, an active flag and a pending list. set
 * fills every field, and reset returns them all to null or false.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResultHolder {
    public Closeable2 request;
    public RealmColumnAccessor session;
    public ColumnIndices callback;
    public boolean active;
    public List pending;

    public final void reset() {
        this.request = null;
        this.session = null;
        this.callback = null;
        this.active = false;
        this.pending = null;
    }

    public final void set(Closeable2 mimeRequestContext, RealmColumnAccessor responseEmitter, ColumnIndices sendResponse, boolean active) {
        // Collections.EMPTY_LIST is immutable, so code that needs to add pending items must
        // replace the list rather than add to it.
        List emptyList = Collections.EMPTY_LIST;
        this.request = mimeRequestContext;
        this.session = responseEmitter;
        this.callback = sendResponse;
        this.active = active;
        this.pending = emptyList;
    }
}
