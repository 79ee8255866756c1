package lt.bratero.fieldsareameasure.utils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

fun <T>Flow<T>.debounceCustom(timeoutMillis: Long): Flow<T> = channelFlow {
    coroutineScope {
        val lastEmissionTime = MutableStateFlow<Long?>(null)
        val lastValue = MutableStateFlow<T?>(null)

        this@debounceCustom.collect { value ->
            lastValue.value = value

            val currentTime = System.currentTimeMillis()
            // With no earlier emission this equals timeoutMillis, so the first value is emitted at
            // once.
            val timeSinceLastEmission = lastEmissionTime.value?.let { currentTime - it } ?: timeoutMillis

            if (timeSinceLastEmission >= timeoutMillis) {
                lastEmissionTime.value = currentTime
                send(value)
            } else launch {
                // Delay until timeout is reached since the last recorded time
                delay(timeoutMillis - timeSinceLastEmission)
                if (lastValue.value == value) { // Check if value has not changed
                    // The time is taken after the delay, so the next gap is measured from the real
                    // emission.
                    lastEmissionTime.value = System.currentTimeMillis() // Update last emission time to now
                    send(value) // Emit the value
                }
            }
        }
    }
}
