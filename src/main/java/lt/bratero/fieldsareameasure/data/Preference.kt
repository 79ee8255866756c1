/*
 * Binds one SharedPreferences key to a typed value. Subclasses read the stored value through
 * updated and write it through setValue, while writes and publishing run as coroutines on scope.
 * Subscribers receive values only when update() publishes them.
 */
package lt.bratero.fieldsareameasure.data

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class Preference<T>(val scope: CoroutineScope,
                             val key: String,
                             val default: T,
                             val sharedPreferences: SharedPreferences) {

    /**
     * Reads storage again on each access rather than using subject, so it can differ from what
     * subscribers last received.
     */
    open val value: T
        get() = updated

    // Stays null until update() publishes the first value
    protected val subject = MutableStateFlow<T?>(null)
    abstract val updated: T

    /**
     * Only this method feeds subject, so after a save, subscribers see nothing until update()
     * runs.
     */
    open fun update() {
        scope.launch {
            subject.emit(updated)
        }
    }

    fun saveNewValue(value: T) {
        scope.launch {
            val prefsEditor = sharedPreferences.edit()
            setValue(prefsEditor, value)
            prefsEditor.commit()
        }
    }


    /**
     * Reads and rewrites the stored value inside one coroutine; for example, onUpdate { it + 1 }
     * on 3 stores 4.
     */
    fun updateCurrent(onUpdate: (T) -> T) {
        scope.launch {
            val current = updated
            val prefsEditor = sharedPreferences.edit()
            setValue(prefsEditor, onUpdate(current))
            prefsEditor.commit()
        }
    }

    /**
     * The Deferred completes with 1 after commit() returns, so awaiting it waits for the write.
     */
    fun updateCurrentWithResult(onUpdate: (T) -> T): Deferred<Int> = scope.async<Int> {
        val current = updated

        val prefsEditor = sharedPreferences.edit()
        setValue(prefsEditor, onUpdate(current))
        prefsEditor.commit()
        return@async 1
    }

    /**
     * filterNotNull hides the initial null, and StateFlow skips a value equal to the previous one.
     */
    fun subscribe(): Flow<T> = subject.asStateFlow().filterNotNull()

    abstract fun setValue(prefsEditor: SharedPreferences.Editor, value: T)
}
