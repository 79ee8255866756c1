/*
 * Small conditional-run helpers, and a helper that returns the current thread's name.
 */
package com.mcxiaoke.koi

public fun doIf(condition: Boolean?, action: () -> Unit) {
    if (condition == true) {
        action()
    }
}

/**
 * Runs the action for any non-null value, including false.
 */
public fun doIf(any: Any?, action: () -> Unit) {
    if (any != null) {
        action()
    }
}

public fun doIf(condition: () -> Boolean, action: () -> Unit) {
    if (condition() == true) {
        action()
    }
}

public fun threadName(): String {
    return Thread.currentThread().getName()
}
