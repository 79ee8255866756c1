package lt.bratero.fieldsareameasure.core.metrics

import android.os.Handler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy

abstract class FieldMetricsUpdater<A, R> {

    companion object {
        const val AREA_UPDATE_INTERVAL = 500L
    }

    val subject: PublishSubject<A> = PublishSubject.create()
    var onAreaUpdate: ((R) -> Unit)? = null
    /**
     * Handler() binds to the Looper of the constructing thread, so the updater must be created on
     * a thread that has one; results arrive on that thread.
     */
    var handler: Handler = Handler()
    var disposable: Disposable?

    init {
        // Bursts are cut to at most one set per 500 ms, keeping the newest, and sets are computed
        // on the computation pool, off the calling thread.
        disposable = subject
            .toFlowable(BackpressureStrategy.LATEST)
            .throttleLatest(AREA_UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .subscribe({ coordinatesForAreaCalculation ->
                //Check if we have enough data to do a calculation
                if (isValidForCalculation(coordinatesForAreaCalculation)) {
                    // Only NullPointerException is caught and reported; the listener then gets
                    // nothing for that set.
                    try {
                        val result = calculateResults(coordinatesForAreaCalculation)
                        handler.post { onAreaUpdate?.invoke(result) }
                    } catch (e: NullPointerException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    //Has not enough data. Wil reply with default result.
                    val defaultResult = getDefaultResult(coordinatesForAreaCalculation)
                    handler.post { onAreaUpdate?.invoke(defaultResult) }
                }
            })
    }

    fun pushNewSet(arguments: A) {
        // Rx subjects reject null, so a null argument fails here with a NullPointerException.
        subject.onNext(arguments!!)
    }

    /**
     * Will calculate results and return them as [R] item.
     */
    abstract fun calculateResults(argument: A): R

    /**
     * What will return [R] with field area, perimeter, etc.. when there are less data points then necessary to build field.
     */
    abstract fun getDefaultResult(argument: A): R

    /**
     * Will check is currently available data enough to start field area calculation.
     * For example area calculation will need at least 3 points. If they are not available, then it may be useless to run calculations.
     */
    abstract fun isValidForCalculation(argument: A): Boolean

}
