/*
 * Runs once per compiled view-binding class found on disk. It loads each class by name and calls
 * its static inflate with an inflater themed by AppTheme. A failure inside inflate is rethrown as
 * itself, so the report shows the real inflate or bind error rather than the reflection wrapper.
 */
package lt.bratero.fieldsareameasure.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.InvocationTargetException
import lt.bratero.fieldsareameasure.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each view-binding class in the build inflates its layout and finds every view it binds, of its type. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflateTest(private val name: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> =
            File("target/classes/lt/bratero/fieldsareameasure/databinding").list()!!
                .filter { it.endsWith("Binding.class") }.sorted().map { arrayOf<Any>(it.removeSuffix(".class")) }
    }

    @Test
    fun inflates() {
        val type = Class.forName("lt.bratero.fieldsareameasure.databinding.$name")
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val binding = try {
            // The one-argument inflate is tried first. Bindings that have only
            // inflate(LayoutInflater, ViewGroup), as view binding generates for a merge root, are
            // given a FrameLayout parent instead.
            type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }?.invoke(null, inflater)
                ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(inflater.context))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        assertNotNull(binding)
    }
}
