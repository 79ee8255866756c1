/*
 * Attaches composable content to a host view, reusing what earlier calls left behind.
 * getOrCreateComposition runs one-time global setup on the first call only. It then finds or
 * creates the ComposeAndroidView child and the WrappedComposition kept in that child's view tag.
 * Finally it sets the content and frame-end scheduler, so repeated calls on the same host update a
 * single composition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import lt.aldeto.libraries.map.R;

public abstract class ViewCompositionHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the child is added wrapping its content in
     * both dimensions.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS;

    static {
        DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
    }

    public static final WrappedComposition getOrCreateComposition(ComposeHostView composeHostView, ComposeViewContext composeViewContext, ComposableBlock composableLambda2) {
        WrappedComposition wrappedComposition;
        // Runs only for the first composition created.
        if (ViewCompositionState.started.compareAndSet(false, true)) {
            // The compareAndSet flips the shared flag once, so concurrent first calls still run
            // this block a single time. The block creates a channel, launches SuspendStateMachine4
            // over it on the main dispatcher and registers a ViewCompositionCallback holding it.
            FlowImpl channel = FlowFactory.channel(1, 6, null);
            AnalyticsHolder.launch(ScopeFactory.scopeOf((DispatchContext) ChoreographerDispatcher.mainDispatcher.getValue()), null, null, new SuspendStateMachine4(channel, null), 3);
            ViewCompositionCallback viewCompositionCallback = new ViewCompositionCallback(channel, (byte) 18);
            // The observer list is replaced with the ListUtils.plus result under
            // ComposeRegistry.lock, and notifyObservers runs after the lock is released.
            synchronized (ComposeRegistry.lock) {
                ComposeRegistry.observers = ListUtils.plus(ComposeRegistry.observers, viewCompositionCallback);
            }
            ComposeRegistry.notifyObservers();
        }
        ComposeAndroidView composeAndroidView = null;
        // An existing first child is reused only when it is a ComposeAndroidView. Any other first
        // child leaves composeAndroidView null, so a new view is added next to it.
        if (composeHostView.getChildCount() > 0) {
            View childAt = composeHostView.getChildAt(0);
            if (childAt instanceof ComposeAndroidView) {
                composeAndroidView = (ComposeAndroidView) childAt;
            }
            if (composeAndroidView != null) {
                composeAndroidView.setComposeViewContext(composeViewContext);
            }
        } else {
            composeHostView.removeAllViews();
        }
        if (composeAndroidView == null) {
            ComposeAndroidView composeAndroidView2 = new ComposeAndroidView(composeHostView.getContext(), composeViewContext);
            composeHostView.addView(composeAndroidView2.getView(), DEFAULT_LAYOUT_PARAMS);
            composeAndroidView = composeAndroidView2;
        }
        composeAndroidView.setComposeViewContext(composeViewContext);
        // If the host already has a context, composeViewContext is retained once more, and the
        // flag records that this increment happened during initialization.
        if (composeHostView.getComposeViewContext$ui() != null) {
            composeViewContext.retain();
            composeAndroidView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // The composition is cached under wrapped_composition_tag, so a later call on the same
        // view finds it and only replaces its content.
        Object tag = composeAndroidView.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof WrappedComposition) {
            wrappedComposition = (WrappedComposition) tag;
        } else {
            wrappedComposition = null;
        }
        if (wrappedComposition == null) {
            LayoutNodeHolder root = composeAndroidView.getRoot();
            ComposeRootHolder rootHolder = new ComposeRootHolder(root);
            CompositionParent parent = composeViewContext.compositionParent;
            CompositionWrapper compositionWrapper = new CompositionWrapper(parent, rootHolder);
            wrappedComposition = new WrappedComposition(composeAndroidView, compositionWrapper);
            composeAndroidView.setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }
        wrappedComposition.setContent(composableLambda2);
        CompositionParent parent2 = composeViewContext.compositionParent;
        // A new FrameEndCallbackAdapter over the context's composition parent is installed on
        // every call.
        composeAndroidView.setFrameEndScheduler$ui(new FrameEndCallbackAdapter(parent2));
        return wrappedComposition;
    }
}
