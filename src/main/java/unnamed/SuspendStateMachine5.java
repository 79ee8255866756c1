/*
 * Holds a continuation's saved locals (two maps, an iterator, a current entry and a value) plus a
 * label. invokeSuspend stores the resumed result, sets the label's sign bit and hands itself back
 * to the owner's resume.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SuspendStateMachine5 extends qc1 {

    public Map firstMap;
    public Iterator iterator;
    public IterationEntry current;
    public Map secondMap;
    public Object value;
    public Object result;
    public int label;
    public final StateMachineOwner owner;

    public SuspendStateMachine5(StateMachineOwner stateMachineOwner, qc1 continuation) {
        super(continuation);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
