/*
 * Base for login scenes: each subclass names its scene type and layout, and inflateUi turns that
 * layout into a transition Scene. setLoginScenesManager and inflateUi must run before manager,
 * scene or context are read, because those rely on lateinit fields. The attach and detach
 * callbacks track isAttached, and onPreDetachFromView cancels coroutines started in scope. Insets
 * and keyboard state arrive through onInsetsSet, but only the insets survive a save and restore of
 * instance state, under one bundle key.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.transition.Scene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import lt.bratero.fieldsareameasure.map.models.ActivityResult
import lt.bratero.fieldsareameasure.views.activities.login.InsetsParameters
import lt.bratero.fieldsareameasure.views.activities.login.manager.LoginScenesManager

abstract class BaseSceneLogin {

    abstract fun getLoginSceneType(): LoginSceneType

    /**
     * Uses the main dispatcher with a SupervisorJob, so one failing child does not cancel its
     * siblings; the scope lives as long as the scene object.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Renames the JVM getter so the generated getScene() does not clash with the open getScene()
     * method below.
     */
    @get:JvmName("sceneField")
    lateinit var scene: Scene

    protected var insetsParameters: InsetsParameters? = null
    protected var sceneArgument: Bundle? = null
    protected var keyboardVisible: Boolean = false

    lateinit var manager: LoginScenesManager

    /**
     * Reads through getScene(), so a subclass that overrides it changes where the context comes
     * from; it throws if scene was never set.
     */
    val context: Context
        get() = getScene().sceneRoot.context

    @LayoutRes
    abstract fun getStateLayoutRes(): Int

    open fun onActivityResult(activityResult: ActivityResult) {

    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    }

    open fun inflateUi(parent: ViewGroup) {
        scene = Scene.getSceneForLayout(
            parent,
            getStateLayoutRes(),
            parent.context
        )
    }

    open fun getScene(): Scene {
        return scene
    }

    protected var isAttached = false

    open fun onAttached() {
        isAttached = true
    }

    open fun isAttachedToHost(): Boolean {
        return isAttached
    }

    /**
     * cancelChildren leaves the SupervisorJob active, so scope can launch again after a later
     * attach.
     */
    open fun onPreDetachFromView() {
        scope.coroutineContext.cancelChildren()
    }

    open fun onDetachedFromView() {
        isAttached = false
    }

    open fun onInsetsSet(currentInsets: InsetsParameters?, keyboardVisible: Boolean) {
        insetsParameters = currentInsets
        this.keyboardVisible = keyboardVisible
    }

    open fun onInstanceStateRestored(savedInstanceState: Bundle?) {
        // Replaces the value instead of merging it: a null bundle or a missing key resets
        // insetsParameters to null, and keyboardVisible is never saved.
        insetsParameters = savedInstanceState?.getParcelable("insetsParameters")
    }

    open fun onSaveInstanceState(outState: Bundle?) {
        outState?.putParcelable("insetsParameters", insetsParameters)
    }

    fun setArgument(argument:Bundle?) {
        this.sceneArgument = argument
    }

    fun getArgument(): Bundle? {
        return sceneArgument
    }

    fun setLoginScenesManager(manager: LoginScenesManager) {
        this.manager = manager
    }

    open fun onSystemBackClicked(): Boolean {
        return false
    }

}
