/*
 * Defers delivery of a string: run passes the stored text to the consumer, and a null text fails
 * at construction with NullPointerException.
 */
package unnamed;

public final class InvokeRunnable implements Runnable {

    public final String text;
    public final DispatchingLambda2 consumer;

    public InvokeRunnable(String text, DispatchingLambda2 consumer) {
        if (text == null) {
            throw null;
        }
        this.text = text;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        this.consumer.invoke(this.text);
    }

}
