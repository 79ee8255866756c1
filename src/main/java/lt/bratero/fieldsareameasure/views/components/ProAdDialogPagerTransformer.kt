/*
 * A ViewPager page transformer that slides and fades two child views, found by the ids passed to
 * the constructor, while a page moves between positions -1 and 1.
 */
package lt.bratero.fieldsareameasure.views.components

import android.view.View

import androidx.viewpager.widget.ViewPager

class ProAdDialogPagerTransformer(private val id : Int, private val id2 : Int) : ViewPager.PageTransformer {
    /**
     * Multipliers on the child's width. With speed 1.6 at position 0.5, a 100-pixel child shifts
     * 80 pixels and gets alpha 0.5.
     */
    var speed : Float = 1.6f
    var speed2 : Float = 1.1f
    override fun transformPage(view: View, position: Float) {
        view.findViewById<View>(id)?.let {
            // At -1, at 1 or beyond, the child keeps whatever translation and alpha it was last
            // given.
            if (position > -1 && position < 1) {
                it.translationX = it.width * position * speed
                it.alpha = 1 - Math.abs(position)
            }
        }

        view.findViewById<View>(id2)?.let {
            if (position > -1 && position < 1) {
                it.translationX = it.width * position * speed2
                it.alpha = 1 - Math.abs(position)
            }
        }
    }
}
