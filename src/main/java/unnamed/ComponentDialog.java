/*
 * A Dialog that provides its own lifecycle, saved-state registry and back-press dispatcher, and
 * tags itself as their owner on the window's decor view whenever content is set. Android callbacks
 * drive the lifecycle: onCreate restores saved state and then sends ON_CREATE, onStart sends
 * ON_RESUME, and onStop sends ON_DESTROY and drops the registry. Back presses go to the
 * BackPressDispatcher, and on API 33 and higher that dispatcher is also tied to the platform
 * OnBackInvokedDispatcher.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import lt.aldeto.libraries.map.R;

public class ComponentDialog extends Dialog implements Supplier, ProviderHolder7, SavedStateOwner {
    /**
     * Created lazily by ensureLifecycleRegistry and reset to null in onStop, so each start after a
     * stop gets a fresh registry.
     */
    public LifecycleRegistry lifecycleRegistry;
    public final SavedStateController savedStateController;
    public final BackPressDispatcher onBackPressedDispatcher;

    public ComponentDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Calling getClass on a value throws NullPointerException when it is null, so it serves as
        // a null check here and throughout this file.
        context.getClass();
        SavedStateImpl savedStateImpl = new SavedStateImpl(this, new DispatchingAction2(this, (byte) 17));
        this.savedStateController = new SavedStateController(savedStateImpl);
        this.onBackPressedDispatcher = new BackPressDispatcher(new DialogAction(this, (byte) 16));
    }

    /**
     * Static bridge that reaches Dialog's own onBackPressed, bypassing the override below that
     * routes to the dispatcher.
     */
    public static final void callSuperOnBackPressed(ComponentDialog dialog) {
        dialog.superOnBackPressed();
    }

    public final LifecycleRegistry ensureLifecycleRegistry() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this, true);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        // The tags are set before the superclass adds the view, so they are already on the decor
        // view when the content joins it.
        updateWindowTreeOwners();
        super.addContentView(view, params);
    }

    @Override
    public final BackPressDispatcher getProvider() {
        return this.onBackPressedDispatcher;
    }

    // Registers this dialog as the owner for the decor view's view tree.
    public final void updateWindowTreeOwners() {
        Window w = getWindow();
        w.getClass();
        View v = w.getDecorView();
        v.getClass();
        v.setTag(R.id.view_tree_lifecycle_owner, this);
        w = getWindow();
        w.getClass();
        v = w.getDecorView();
        v.getClass();
        v.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        w = getWindow();
        w.getClass();
        v = w.getDecorView();
        v.getClass();
        v.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final LifecycleObserverHolder getLifecycle() {
        return this.ensureLifecycleRegistry();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateController.registry;
    }

    @Override
    public final void onBackPressed() {
        this.onBackPressedDispatcher.dispatchBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher invokedDispatcher = this.getOnBackInvokedDispatcher();
            invokedDispatcher.getClass();
            BackPressDispatcher dispatcher = this.onBackPressedDispatcher;
            dispatcher.getClass();
            // Hands over the platform dispatcher, then reapplies the current callbacksEnabled
            // value so the registration matches the state reached before onCreate.
            dispatcher.invokedDispatcher = invokedDispatcher;
            dispatcher.updateCallbackRegistration(dispatcher.callbacksEnabled);
        }
        // Saved state is restored before ON_CREATE is sent, so the registry already holds it when
        // creation is signalled.
        savedStateController.restore(savedInstanceState);
        ensureLifecycleRegistry().handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        bundle.getClass();
        // Writes the controller's state into the Bundle produced by the superclass so both are
        // returned together.
        savedStateController.save(bundle);
        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        ensureLifecycleRegistry().handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        // ON_DESTROY is sent before the registry is cleared; the next ensureLifecycleRegistry call
        // then builds a new one.
        ensureLifecycleRegistry().handleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        view.getClass();
        updateWindowTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        updateWindowTreeOwners();
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        updateWindowTreeOwners();
        super.setContentView(view, params);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
