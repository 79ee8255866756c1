/*
 * Runnable that acts on a fragment when run: mode 0 starts its postponed enter transition, and any
 * other mode calls the start-transition listener with false.
 */
package unnamed;

public final class FragmentTransitionTask implements Runnable {
    public final byte mode;
    public final androidx.fragment.app.o fragment;

    public FragmentTransitionTask(androidx.fragment.app.o owner, byte mode) {
        this.mode = mode;
        this.fragment = owner;
    }

    @Override
    public final void run() {
        byte strategy = this.mode;
        androidx.fragment.app.o dialogFragment = this.fragment;

        if (strategy != 0) {
            dialogFragment.callStartTransitionListener(false);
        }
        else {
            dialogFragment.startPostponedEnterTransition();
        }
    }
}
