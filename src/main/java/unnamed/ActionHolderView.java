/*
 * Passes each draw scope to the mutable action first, then calls drawContent2 on that same scope.
 */
package unnamed;

public final class ActionHolderView extends ModifierNode implements ComposeCallback {
   public UnaryFunction action;

   @Override
   public final void onEvent(final DelegatingDrawScope scope) {
      this.action.invoke(scope);
      scope.drawContent2();
   }
}
