/*
 * Callbacks for a subscription handle, each value, an error and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface EventObserver {

    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable t);

    void onComplete();
    
}
