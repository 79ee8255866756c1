/*
 * Wraps the map library's marker-moving facade so that tag and index errors raised during
 * automated drag setup or during a move are sent to Crashlytics instead of crashing. Each override
 * calls the superclass and catches only the listed exceptions, so any other exception still
 * propagates.
 */
package lt.bratero.fieldsareameasure.utils

import android.view.MotionEvent
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.utils.NullTagException
import lt.aldeto.libraries.map.utils.WrongTagException

open class LocalMarkerMovingFacade(
        map: GoogleMap,
        blocker: GestureBlocker
) : MarkerMovingFacade(map, blocker) {
    /**
     * A caught error is swallowed, so the caller returns normally even though drag setup did not
     * finish.
     */
    override fun triggerAutomatedSetDragging() {
        try {
            super.triggerAutomatedSetDragging()
        } catch (e: NullTagException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: WrongTagException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Unlike drag setup, a move also catches IndexOutOfBoundsException.
     */
    override fun move(event: MotionEvent) {
        try {
            super.move(event)
        } catch (e: NullTagException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: WrongTagException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
