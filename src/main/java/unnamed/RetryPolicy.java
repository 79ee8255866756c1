/*
 * Decides whether a failure, given as failure data or an exception, is retried.
 */
package unnamed;

public interface RetryPolicy {
    boolean shouldRetryFor(FailureInfo failureInfo);

    boolean shouldRetryOn(Exception exc);
}
