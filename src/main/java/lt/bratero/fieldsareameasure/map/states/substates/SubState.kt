/*
 * Base for a map sub-view that is inflated once and then swapped into its parent as a transition
 * Scene. create() must run before either enter method, because it inflates the binding and builds
 * the Scene whose enter and exit actions set isAttached through onAttach and onDetached.
 * Subclasses supply inflate and can extend these hooks.
 */
package lt.bratero.fieldsareameasure.map.states.substates

import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding

abstract class SubState<T : ViewBinding> {
    var isAttached = false

    protected lateinit var viewBinding: T
    private lateinit var scene: Scene

    abstract fun inflate(parent: ViewGroup): T

    open fun create(parent: ViewGroup) {
        viewBinding = inflate(parent)


        scene = Scene(parent, viewBinding.root).apply {
            setEnterAction {
                onAttach()
            }
            setExitAction {
                onDetached()
            }
        }
    }

    protected open fun onAttach() {
        isAttached = true
    }

    /**
     * Switches the parent to this scene, animating bounds, transforms and fade over 100 ms each;
     * the callback runs on both end and cancel, so the caller continues either way.
     */
    fun enter(transitionEnded: () -> Unit) {
        val transition = TransitionSet()
            .addTransition(ChangeBounds())
            .addTransition(ChangeTransform())
            .setDuration(100)
            .addTransition(Fade())
            .addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    transitionEnded.invoke()
                }

                override fun onTransitionCancel(transition: Transition) {
                    transitionEnded.invoke()
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        TransitionManager.go(scene, transition)
    }


    /**
     * Swaps in the scene at once with no animation, still running its enter action.
     */
    protected open fun enter() {
        scene.enter()
    }

    protected open fun onPreDetach() {
    }

    protected open fun onDetached() {
        isAttached = false
    }

}
