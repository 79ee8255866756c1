/*
 * Reacts to a Transition2. On a, it removes itself, sets the single view to GONE and each listed
 * view to VISIBLE. On c, it removes itself and adds itself back, and the other callbacks do
 * nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements t39 {
    public final View view;
    public final ArrayList views;

    public VisibilityTransitionListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override // unnamed.t39
    public final void a(Transition2 transition) {
        transition.removeListener(this);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.view.setVisibility(8);
        ArrayList views = this.views;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(0);
        }
    }

    @Override // unnamed.t39
    public final void b() {
    }

    @Override // unnamed.t39
    public final void c(Transition2 transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override // unnamed.t39
    public final void e() {
    }

    @Override // unnamed.t39
    public final void f(Transition2 transition) {
    }
}
