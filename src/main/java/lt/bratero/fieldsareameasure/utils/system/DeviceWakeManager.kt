package lt.bratero.fieldsareameasure.utils.system

import android.view.Window
import android.view.WindowManager

/**
 * A helper class to keep the screen on while the window is shown, using FLAG_KEEP_SCREEN_ON.
 *
 * Usage with live activity instances:
 *
 *  private lateinit var deviceWakeManager: DeviceWakeManager
 *
 *  override fun onCreate(savedInstanceState: Bundle?) {
 *      super.onCreate(savedInstanceState)
 *      setContentView(R.layout.activity_layout)
 *      deviceWakeManager = DeviceWakeManager(window)
 *  }
 */
class DeviceWakeManager(private val window: Window) {
    /**
     * The flag lasts only while this window is visible. The system stops honoring it when the
     * window is hidden, so nothing has to be released by hand.
     */
    fun keepScreenOn(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
