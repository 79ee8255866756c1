/*
 * Decides what happens when sharing measures is held back by unsynchronized pictures, based on the
 * synchronization availability. When logged out or without a subscription, a restriction dialog is
 * shown, and its action calls shareLink with the measures anyway. With no connection, an error is
 * reported instead. When sync is available, the user can either share at once or start a sync and
 * share after it settles. That path relies on syncListenerFlow, which
 * getSynchronizationStateListener feeds.
 */
package lt.bratero.fieldsareameasure.share

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.FeatureLockManager.SynchronizationAvailability
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.PictureShareRestrictionLoggedOutDialog
import lt.bratero.fieldsareameasure.dialogs.PictureShareRestrictionNotSynchronizedDialog
import lt.bratero.fieldsareameasure.dialogs.PictureShareRestrictionPremiumlessDialog
import lt.bratero.fieldsareameasure.synchro.SyncTask

fun MeasureShareManager.showSyncRestrictionDialog(
    status: SynchronizationAvailability,
    context: AppCompatActivity,
    nonSyncedPictures: Long,
    overallPictures: Long,
    measures: List<BaseGeometryInterface<LatLng>>,
) {
    when (status) {
        SynchronizationAvailability.NOT_LOGGED_IN -> {
            PictureShareRestrictionLoggedOutDialog.show(
                context,
                nonSyncedPictures,
                overallPictures
            ) {
                shareLink(measures)
            }
        }

        SynchronizationAvailability.NO_CONNECTION -> {
            // The error code is -1 and nothing is shared; if errorListener is null, nothing
            // happens at all.
            errorListener?.invoke(
                -1,
                mContext.getString(R.string.error_no_internet)
            )
        }

        SynchronizationAvailability.NO_SUBSCRIPTION -> {
            PictureShareRestrictionPremiumlessDialog.show(
                context,
                nonSyncedPictures,
                overallPictures
            ) {
                shareLink(measures)
            }
        }

        SynchronizationAvailability.AVAILABLE -> {
            PictureShareRestrictionNotSynchronizedDialog.show(
                context,
                nonSyncedPictures,
                overallPictures,
                { shareLink(measures) },
                {
                    // share once synchronization has returned to idle
                    mSyncTask.synchronize()
                    // Sync is started before the collector is launched. The collector stays alive
                    // after sharing, so every later Idle reaching syncListenerFlow calls shareLink
                    // again until syncListenerJob is cancelled.
                    syncListenerJob = scope.launch {
                        syncListenerFlow.collect {
                            if(it is SyncTask.SyncState.Idle) {
                                shareLink(measures)
                            }
                        }
                    }

                }
            )
        }
    }
}
