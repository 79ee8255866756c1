package unnamed;

public interface EventObserver {

    void onSubscribe(StreamHandle d);

    void onNext(Object value);

    void onError(Throwable t);

    void onComplete();
    
}
