/*
 * Global log threshold; logging is on only below Log.ASSERT.
 */
package com.mcxiaoke.koi

import android.util.Log

class KoiConfig {
    companion object {

        var logLevel: Int = Log.ASSERT

        var logEnabled: Boolean
            get() = logLevel < Log.ASSERT
            set(value) {
                logLevel = if (value) Log.VERBOSE else Log.ASSERT
            }
    }
}
