/*
 * Cancels the wrapped job each time it is invoked and returns the shared unit value. The cause
 * argument is ignored, and every mode value leads to the same cancel call.
 */
package unnamed;

public final class CancelOnError implements UnaryCallback {
    public final byte mode;
    public final CancelableJob job;

    public CancelOnError(CancelableJob job, byte mode) {
        this.mode = mode;
        this.job = job;
    }

    @Override
    public final Object invoke(Object cause) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        CancelableJob job = this.job;
        // Mode 0 and the default branch do the same work, so the mode does not change the outcome.
        switch (mode) {
            case 0:
                job.cancel();
                return unit;
            default:
                job.cancel();
                return unit;
        }
    }
}
