package lt.bratero.fieldsareameasure.utils

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** debounceCustom: values that come faster than the timeout give way to the latest one. */
class CoroutinesExtensionsTest {

    @Test
    fun valuesWithinTheTimeoutGiveWayToTheLatest() {
        assertEquals(listOf(1, 3), runBlocking { flowOf(1, 2, 3).debounceCustom(300L).toList() })
    }
}
