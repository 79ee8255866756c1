/*
 * Ordered importance levels for camera updates: initial focus 0, programmatic move 10, user
 * gesture 20.
 */
package lt.aldeto.libraries.map.google

object CameraImportance {
    const val INITIAL_FOCUS = 0
    const val PROGRAMMATIC_MOVE = 10
    const val USER_GESTURE = 20
}
