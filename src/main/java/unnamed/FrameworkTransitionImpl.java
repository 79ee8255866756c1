/*
 * Adapts android.transition Transition and TransitionSet objects, passed around as plain Object,
 * to the target operations declared by TransitionImpl. Each method that changes targets walks a
 * TransitionSet by recursing into its children and changes targets only on leaf transitions.
 * Leaves that already name targets by id, name or type, as tested by hasEmptyTargets, are left
 * alone. mergeTransitions builds nested sets. replaceTargetsWithView and setTargetsFromList edit a
 * set's own view list before handing off to the recursive methods.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class FrameworkTransitionImpl extends TransitionImpl {
    /**
     * Returns true when any of the id, name or type target lists is non-empty according to
     * TransitionImpl.isNullOrEmpty; callers treat such a transition as already targeted and skip
     * it. View targets are not consulted here.
     */
    public static boolean hasEmptyTargets(Transition transition) {
        return !TransitionImpl.isNullOrEmpty(transition.getTargetIds())
                || !TransitionImpl.isNullOrEmpty(transition.getTargetNames())
                || !TransitionImpl.isNullOrEmpty(transition.getTargetTypes());
    }

    public final void replaceTargetsRecursive(Object transitionObj, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition) transitionObj;
        // The same counter drives both the child loop and the add loop; the set branch returns, so
        // the two loops never share it.
        int i = 0;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                replaceTargetsRecursive(transitionSet.getTransitionAt(i), oldTargets, newTargets);
                i++;
            }
            return;
        }
        if (hasEmptyTargets(transition)) {
            return;
        }
        List<View> targets = transition.getTargets();
        // Replaces only when the view targets equal oldTargets as a collection: same count and
        // every old view present. For targets [a, b] and oldTargets [b, a] the swap happens; for
        // targets [a, b, c] it does not. New views are added before the old ones are removed, and
        // a null newTargets adds nothing while the old views are still removed.
        if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
            int size = newTargets == null ? 0 : newTargets.size();
            while (i < size) {
                transition.addTarget((View) newTargets.get(i));
                i++;
            }
            for (int index = oldTargets.size() - 1; index >= 0; index--) {
                transition.removeTarget((View) oldTargets.get(index));
            }
        }
    }

    @Override
    public final void addTargets(ArrayList views, Object transitionObj) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                addTargets(views, transitionSet.getTransitionAt(i));
            }
            return;
        }
        // A leaf receives the views only if it has neither id, name or type targets nor view
        // targets of its own, so transitions that are already targeted keep their targets.
        if (hasEmptyTargets(transition) || !TransitionImpl.isNullOrEmpty(transition.getTargets())) {
            return;
        }
        int size = views.size();
        for (int i = 0; i < size; i++) {
            transition.addTarget((View) views.get(i));
        }
    }

    @Override
    public final Object mergeTransitions(Object transitionObj, Object secondObj, Object thirdObj) {
        Transition transition = (Transition) transitionObj;
        Transition secondTransition = (Transition) secondObj;
        Transition thirdTransition = (Transition) thirdObj;
        // Ordering 1 is TransitionSet's sequential ordering, so the second transition plays after
        // the first. If only one of the two is non-null, it is used alone.
        if (transition != null && secondTransition != null) {
            transition = new TransitionSet().addTransition(transition).addTransition(secondTransition).setOrdering(1);
        } else if (transition == null) {
            transition = secondTransition != null ? secondTransition : null;
        }
        if (thirdTransition == null) {
            return transition;
        }
        // A new TransitionSet keeps its default together ordering, so the third transition runs
        // alongside the merged pair. With all three present the result is set{ sequential{first,
        // second}, third }.
        TransitionSet transitionSet = new TransitionSet();
        if (transition != null) {
            transitionSet.addTransition(transition);
        }
        transitionSet.addTransition(thirdTransition);
        return transitionSet;
    }

    @Override
    public final void setTransitionListener(Object transitionObj, Object firstTarget, ArrayList firstViews, Object secondTarget, ArrayList secondViews) {
        ((Transition) transitionObj).addListener(new ListenerAdapter(this, firstTarget, firstViews, secondTarget, secondViews));
    }

    @Override
    public final void replaceTargetsWithView(Object transitionObj, View view, ArrayList views) {
        // The object must be a TransitionSet, or the cast throws ClassCastException. The list from
        // getTargets is cleared and refilled in place. The caller's views list then gains view,
        // and the same views are applied to the children through addTargets.
        Transition transition = (TransitionSet) transitionObj;
        List<View> targets = transition.getTargets();
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            TransitionImpl.addTargetView(targets, (View) views.get(i));
        }
        targets.add(view);
        views.add(view);
        addTargets(views, transition);
    }

    @Override
    public final void setTargetsFromList(Object transitionObj, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (TransitionSet) transitionObj;
        if (transition != null) {
            // Edits the set's own target list. The recursive call below then works on the children
            // only, because the set branch of replaceTargetsRecursive returns without touching the
            // set itself.
            transition.getTargets().clear();
            transition.getTargets().addAll(newTargets);
            replaceTargetsRecursive(transition, oldTargets, newTargets);
        }
    }
}
