/*
 * Helpers that convert between map coordinates, polygon history items, editor state and record
 * snapshots, plus flow collection and argument checks. The record helpers go only one way:
 * extractMediaPayload builds a RecordState and then a RecordSnapshot, toMutableState copies a
 * snapshot back, and toPictureRecord flattens a list state into an EntryListRecord. The coordinate
 * helpers copy point by point and keep the order.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem

object PolygonDataConverters {
    @JvmField
    val csiServerInfo: v8c = v8c("gads:sdk_csi_server", 4, "https://csi.gstatic.com/csi")

    @JvmStatic
    fun extractMediaPayload(state: EditorState): RecordSnapshot? {
        // Any other kind of editor state, or one with no editState, yields null.
        val editor = state as? RecordEditorState
        if (editor != null) {
            val record = editor.editState
            val payload: RecordState?
            if (record == null) {
                payload = null
            } else {
                // URLs only of pictures that have no local id yet
                val photos = editor.photoItems
                    .filter { (it.pictureLocalId ?: -1L) <= 0L }
                    .mapNotNull { it.pictureUrl }
                // Only removed photos whose id is greater than zero are kept; for example, ids
                // null, 0 and 7 give the list [7].
                val removedIds = editor.removedPhotos
                    .mapNotNull { it.pictureLocalId?.takeIf { id -> id > 0L } }
                payload = RecordState(record.id, record.text, record.timestamp, record.active, photos, removedIds)
            }
            if (payload != null) {
                return RecordSnapshot(
                    payload.id,
                    payload.text,
                    payload.timestamp,
                    payload.active,
                    payload.pictureUrls,
                    payload.removedPictureIds
                )
            }
        }
        return null
    }

    // Collects the flow and hands back an upstream failure instead of throwing it
    @JvmStatic
    suspend fun collectSafely(flow: y13, collector: a23): Throwable? {
        // The wrapped collector records a failure thrown downstream here, so the catch can tell it
        // apart from an upstream failure.
        val fromDownstream = mc7()
        try {
            flow.a(t8(collector, fromDownstream, 1.toByte()))
        } catch (e: Throwable) {
            // If the caught throwable is the one recorded downstream, it is rethrown unchanged.
            val downstreamException = fromDownstream.a as Throwable?
            if (downstreamException == null || downstreamException != e) {
                // If the current job is cancelled and its cancellation is the caught throwable,
                // that is rethrown too.
                val job = coroutineContext[rs5.h] as i94?
                val cancellation = if (job != null && job.isCancelled) job.G() else null
                if (cancellation == null || cancellation != e) {
                    if (downstreamException == null) {
                        // With no recorded downstream failure, the throwable came from upstream
                        // and is returned as the result instead of being thrown.
                        return e
                    }
                    // When both exist and the caught one is a cancellation, the downstream failure
                    // is thrown after vcg.a combines the two; otherwise the caught one is thrown
                    // after the combination.
                    if (e is CancellationException) {
                        vcg.a(downstreamException, e)
                        throw downstreamException
                    }
                    vcg.a(e, downstreamException)
                    throw e
                }
            }
            throw e
        }
        return null
    }

    @JvmStatic
    fun toPointList(callback: List<LatLng>): ArrayList<GeoPoint> {
        // The list is sized to the input, and the output keeps the input order.
        val points = ArrayList<GeoPoint>(callback.size)
        for (latLng in callback) {
            points.add(GeoPoint(latLng.latitude, latLng.longitude))
        }
        return points
    }

    @JvmStatic
    fun toLatLngList(callback: List<GeoPoint>): ArrayList<LatLng> {
        val latLngs = ArrayList<LatLng>(callback.size)
        for (point in callback) {
            latLngs.add(LatLng(point.latitude, point.longitude))
        }
        return latLngs
    }

    @JvmStatic
    fun toPolygonHistoryItem(callback: List<GeoPoint>, callback2: List<List<GeoPoint>>?): PolygonHistoryItem {
        val outline = ArrayList<LatLng>()
        for (point in callback) {
            outline.add(LatLng(point.latitude, point.longitude))
        }

        val holes = ArrayList<ArrayList<LatLng>>()
        // A null hole list gives an item with no holes; each ring is copied into its own new list.
        for (ring in callback2 ?: emptyList()) {
            val hole = ArrayList<LatLng>()
            for (point in ring) {
                hole.add(LatLng(point.latitude, point.longitude))
            }
            holes.add(hole)
        }

        return PolygonHistoryItem(outline, holes)
    }

    @JvmStatic
    fun toMutableState(snapshot: RecordSnapshot): RecordState {
        // Copies every field as is, so the picture URL and removed-id lists are passed on, not
        // rebuilt.
        return RecordState(
            snapshot.id,
            snapshot.text,
            snapshot.timestamp,
            snapshot.active,
            snapshot.pictureUrls,
            snapshot.removedPictureIds
        )
    }

    @JvmStatic
    fun toPictureRecord(
        uuid: String,
        socketId: String,
        lastUpdatedById: String,
        eventName: String,
        state: EditorState
    ): EntryListRecord {
        val listState = state as? EntryListState
        val polygonState: TaggedPair?
        if (listState != null && listState.header().active) {
            val title = listState.header().title
            // Entries without their own settings fall back to the header's defaults
            val resolved = listState.entries.map { entry ->
                val custom = entry.custom
                // Value and flag fall back separately to the header defaults only when custom is
                // null.
                val value = if (custom != null) custom.value else listState.header().defaultValue
                val flag = if (custom != null) custom.flag else listState.header().defaultFlag
                ResolvedEntry(entry.key, entry.selected, entry.weight, value, flag)
            }
            polygonState = TaggedPair(title, resolved, 7.toByte())
        } else {
            polygonState = null
        }

        // A missing pair gives an empty string title and an empty entry list.
        val payload = (if (polygonState != null) polygonState.first as String? else null) ?: ""
        val entries: Iterable<*> =
            (if (polygonState != null) polygonState.second as ArrayList<*>? else null) ?: emptyList<Any>()
        val drawableKeys = entries.map { item ->
            val entry = item as ResolvedEntry
            EntryRecord(entry.key, entry.selected, entry.weight, entry.value, entry.flag)
        }

        return EntryListRecord(uuid, socketId, lastUpdatedById, eventName, payload, drawableKeys)
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        // Returns quietly only when both key and value are non-null.
        if (key != null) {
            if (value != null) {
                return
            }
            val text = key.toString()
            val length = text.length
            // The capacity 26 is the combined length of the two fixed pieces; for key k the
            // message reads "null value in entry: k=null".
            y24.j(ig1.n(StringBuilder(length + 26), "null value in entry: ", text, "=null"))
            return
        }
        // A null key is reported even when the value is also null, and the value's text follows
        // the equals sign.
        y24.j("null key in entry: null=" + value.toString())
    }

    @JvmStatic
    fun Int.checkNotNegative(errorMessage: String) {
        // Zero passes; for example, -3 with "count" throws "count cannot be negative but was: -3",
        // with 29 counting the fixed middle text.
        if (this < 0) {
            throw IllegalArgumentException(
                StringBuilder(errorMessage.length + 29 + this.toString().length)
                    .append(errorMessage)
                    .append(" cannot be negative but was: ")
                    .append(this)
                    .toString()
            )
        }
    }
}
