package unnamed;

import android.os.Handler;

/**
 * Holds a main-thread [Handler], the task to post on it and a flag marking whether
 * the task has been posted.
 */
public final class MainThreadPoster {

    public final Handler handler;

    public final MainThreadTask callback;

    public boolean posted;

    public MainThreadPoster(Handler handler, MainThreadTask callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
