/*
 * The continuation for SuspendingJob.run: it stores the resume result and calls run again with
 * itself, keeping label and state across suspensions.
 */
package unnamed;

public final class ResumeContinuation3 extends qc1{
   public final SuspendingJob owner;
   public int label;
   public ProtoEncoderBase state;
   public Object result;
   public ResumeContinuation3(SuspendingJob owner,qc1 completion){
      super(completion);
      this.owner=owner;
   }
   @Override public final Object invokeSuspend(Object result){
      this.result=result;
      // sign bit marks a resumed call
      this.label|=Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
