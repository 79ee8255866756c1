/*
 * A Runnable that hands a stored StateSnapshot to a StateListener when it runs, so the
 * notification can go to anything that executes Runnables.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable{
   public final byte kind;
   public final StateListener target;
   public final StateSnapshot argument;
   public CallbackRunnable2(StateListener target,StateSnapshot argument,byte kind){
      this.kind=kind;
      this.target=target;
      this.argument=argument;
   }
   @Override public final void run(){
      byte kind = this.kind;
      StateSnapshot argument = this.argument;
      StateListener target = this.target;
      // Kind 0 and every other kind make the same onChanged call with the same argument.
      switch(kind){
      case 0:
         target.onChanged(argument);
         return;
      default:
         target.onChanged(argument);
         return;
      }
   }
}
