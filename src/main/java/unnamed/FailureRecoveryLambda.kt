package unnamed

internal class FailureRecoveryLambda(
    private val source: ApiClient,
) {
    suspend operator fun invoke(): AspectRatio {
        // A failed fetch does not propagate, and the AspectRatio is still built.
        val result = try {
            source.fetch(true)
        } catch (t: Throwable) {
            // On failure, wrap the cached count together with the cause
            FailureResult(source.cache().count(), t)
        }
        return AspectRatio(result, true)
    }
}
