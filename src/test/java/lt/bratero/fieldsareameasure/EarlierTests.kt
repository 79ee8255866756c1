package lt.bratero.fieldsareameasure

import org.greenrobot.eventbus.EventBus

/** Activities left started by earlier tests in this JVM still listen on the default EventBus: each test takes a fresh one. */
fun forgetEarlierTestsActivities() =
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
