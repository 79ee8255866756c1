/*
 * Click action that selects one index: it updates a transition state, notifies a select callback
 * and then hands an image file to a handler.
 */
package unnamed;

public final class SelectIndexAction implements ActionFunction {
 public final TransitionState state;
 public final int index;
 public final SuspendFunction2 onSelect;
 public final ImageFileHandler callback;
 public final ImageFile payload;

 public SelectIndexAction(TransitionState transitionState, int index, SuspendFunction2 suspendFunction2, ImageFileHandler supplier, ImageFile imageFile) {
  this.state = transitionState;
  this.index = index;
  this.onSelect = suspendFunction2;
  this.callback = supplier;
  this.payload = imageFile;
 }

 @Override
 public final Object invoke() {
  TransitionState transitionState = this.state;
  transitionState.getClass();
  SuspendFunction2 suspendFunction2 = this.onSelect;
  suspendFunction2.getClass();
  int selected = this.index;
  Integer boxed = selected;
  // Both the observable selectedIndex and the plain currentIndex field already hold the new index
  // when onSelect runs.
  transitionState.selectedIndex.setValue(boxed);
  transitionState.currentIndex = selected;
  // The second argument is always TRUE for this action.
  suspendFunction2.invoke(Integer.valueOf(selected), Boolean.TRUE);
  this.callback.invoke(this.payload);
  return Unit2.INSTANCE;
 }
}
