/*
 * A base listener whose five transition callbacks all do nothing, so a subclass overrides only the
 * events it needs; being abstract, it must be extended before use.
 */
package unnamed;

public abstract class NoOpTransitionListener implements TransitionListener {
    @Override // unnamed.TransitionListener
    public void onTransitionStart(Transition2 transition) {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionEnd() {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionResume(Transition2 transition) {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionPause() {
    }

    @Override // unnamed.TransitionListener
    public void onTransitionCancel(Transition2 transition) {
    }
}
