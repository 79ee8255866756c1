/*
 * Continuation object for a suspended owner.fetch call, holding its resumed value and saved
 * locals.
 */
package unnamed;

public final class FetchContinuation2 extends qc1 {
    public Object output;
    public DataSource first;
    public DataSource second;
    public ResultCollector collector;
    public final ProjectList owner;
    public int label;

    public FetchContinuation2(ProjectList repository, qc1 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.output = outcome;
        // Sets the top bit of label (0x80000000) and then hands this object back to fetch along
        // with a null and false.
        this.label |= -2147483648;

        Object result = owner.fetch(null, false, this);
        return result;
    }
}
