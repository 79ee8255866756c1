/*
 * Resume object for a suspending call into owner.A, holding its result, label, stream and offset.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class StateMachineContinuation extends qc1 {
    public Object result;
    public int label;
    public FileOutputStream stream;
    public long offset;

    public final my3 owner;

    public StateMachineContinuation(my3 owner, qc1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, then re-enters owner.A with
        // this object.
        this.label |= -2147483648;
        return owner.A(null, this);
    }
}
