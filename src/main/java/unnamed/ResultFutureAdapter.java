/*
 * Holds the result passed in at construction and returns that same object from a.
 */
package unnamed;

public final class ResultFutureAdapter extends ufc {
    final xfc result;

    public ResultFutureAdapter(WriteTaskFactory factory, b5d result) {
        this.result = result;
    }

    @Override
    public final xfc a() {
        return this.result;
    }
}
