/*
 * Converts lists of map states to and from a versioned binary blob built on DataOutputStream and
 * DataInputStream. toBytes writes a header, then hands each state to writeState, which writes an
 * integer tag followed by that type's fields through small helpers for optional values, lists and
 * strings. fromBytes checks the header and rebuilds each state with readState, which reads the
 * same fields back through the matching read helpers. Writer and reader must stay in step field by
 * field, because the stream carries no field names. Counts read back are checked against fixed
 * limits, and any Exception while reading turns into a null result.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.Serializable
import kotlin.enums.EnumEntries

object MapStateCodec {

    /**
     * Written first in every blob. fromBytes returns null for any other value, so changing it
     * makes every existing blob unreadable.
     */
    private const val FORMAT_VERSION = 3

    /**
     * Tag values are stored in blobs and matched in readState. Each value must stay fixed and
     * unique once written, since renumbering one would decode old data as a different type.
     */
    private const val TAG_DEFAULT = 0
    private const val TAG_FEATURE = 1
    private const val TAG_LINE = 2
    private const val TAG_POLYGON = 3
    private const val TAG_TEXT = 4
    private const val TAG_RANGE = 5
    private const val TAG_TRACK = 6
    private const val TAG_NAME = 7
    private const val TAG_STYLE = 8
    private const val TAG_WMS = 9
    private const val TAG_PATH = 10
    private const val TAG_PROJECTED_PATH = 11
    private const val TAG_POLYLINE = 12
    private const val TAG_CIRCLE = 13
    private const val TAG_ARC = 14
    private const val TAG_GRID = 15
    private const val TAG_RING = 16
    private const val TAG_MULTI_POINT = 17
    private const val TAG_LIST = 18
    private const val TAG_SHAPE = 19

    // Upper bounds for element counts read from a blob.
    private const val MAX_ELEMENTS = 1_000_000
    /**
     * Used for the state, layer, photo, caption, metadata tag and long-list counts, while point
     * and ring lists use the larger limit above. A count above it, or below zero, makes bounded
     * throw, which fromBytes turns into null.
     */
    private const val MAX_SHORT_LIST = 512

    /**
     * Returns either wrapper unchanged, so repeated calls do not wrap twice. Any other state is
     * wrapped in SerializableWrapper when it implements java.io.Serializable, otherwise in
     * PlainWrapper.
     */
    fun toSerializable(state: Delegate): Delegate = when (state) {
        is PlainWrapper -> state
        is SerializableWrapper -> state
        else -> if (state is Serializable) SerializableWrapper(state) else PlainWrapper(state)
    }

    fun toBytes(states: ArrayList<MapState>): ByteArray {
        // Layout is a 4-byte version, a 4-byte state count, then each state's tagged record. An
        // empty list gives 8 bytes: version 3, then 0.
        val out = ByteArrayOutputStream()
        DataOutputStream(out).use { dos ->
            dos.writeInt(FORMAT_VERSION)
            dos.writeInt(states.size)
            for (state in states) {
                // A state type that writeState does not handle throws, so the call fails and no
                // byte array is returned.
                writeState(dos, state)
            }
        }
        return out.toByteArray()
    }

    // Runs the action with the given cause; if the action fails, the cause is
    // attached to the failure as a suppressed exception.
    suspend fun invokeAction(
        receiver: ActionReceiver,
        action: suspend ActionReceiver.(Throwable?) -> Unit,
        cause: Throwable?
    ) {
        // Runs the action with the receiver as this. Catching Throwable also covers cancellation
        // and errors, which are rethrown as the same object with only the suppressed cause added.
        try {
            receiver.action(cause)
        } catch (e: Throwable) {
            // The identity check skips the case where the action rethrows the cause itself, since
            // Throwable.addSuppressed rejects an exception suppressing itself with
            // IllegalArgumentException.
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }

    /**
     * Returns null instead of throwing for a wrong version, truncated data (EOFException), an
     * out-of-range count or an unknown tag. A readable blob yields the states in the order toBytes
     * wrote them.
     */
    fun fromBytes(bytes: ByteArray): ArrayList<MapState>? {
        return try {
            DataInputStream(ByteArrayInputStream(bytes)).use { dis ->
                val version = dis.readInt()
                // Blobs written with another format version are not read.
                if (version != FORMAT_VERSION) return null

                // The count is checked before it sizes the ArrayList, so a corrupt header cannot
                // request a huge allocation. For example, a count of 600 exceeds 512 and the call
                // yields null.
                val count = bounded(dis.readInt(), MAX_SHORT_LIST, "point count")
                val states = ArrayList<MapState>(count)
                for (i in 0 until count) {
                    states.add(readState(dis))
                }
                states
            }
        } catch (e: Exception) {
            // Any Exception from reading ends here, including IllegalStateException from bounded,
            // boundedEnum and error(). An Error such as OutOfMemoryError still propagates.
            null
        }
    }

    /**
     * Each branch writes a tag, then the fields in exactly the order that readState's matching
     * branch reads them. Adding a field means changing both sides, and old blobs keep
     * FORMAT_VERSION unless it is changed too.
     */
    fun writeState(dos: DataOutputStream, state: MapState) {
        when (state) {
            is DefaultInstance -> dos.writeInt(TAG_DEFAULT)

            is FeatureState -> {
                dos.writeInt(TAG_FEATURE)
                dos.writeLong(state.id)
                writeMetadata(dos, state.metadata)
            }

            is LineState -> {
                dos.writeInt(TAG_LINE)
                dos.writeLong(state.id)
                writeMetadata(dos, state.metadata)
            }

            is PolygonState -> {
                dos.writeInt(TAG_POLYGON)
                dos.writeLong(state.id)
                writeMetadata(dos, state.metadata)
            }

            is TextState -> {
                dos.writeInt(TAG_TEXT)
                // An optional string costs one flag byte when null. When present, it adds
                // writeUTF's 2-byte length prefix, which limits the encoded text to 65535 bytes.
                writeOptionalUtf(dos, state.text)
                dos.writeInt(state.size)
                writeOptionalUtf(dos, state.fontName)
                dos.writeDouble(state.lat)
                dos.writeDouble(state.lng)
                dos.writeLong(state.id)
            }

            is RangeState -> {
                dos.writeInt(TAG_RANGE)
                // The three lists are written independently, and nothing here checks that they
                // have equal lengths.
                writeLongList(dos, state.lows)
                writeLongList(dos, state.highs)
                writeLongList(dos, state.steps)
            }

            is TrackState -> {
                dos.writeInt(TAG_TRACK)
                dos.writeLong(state.id)
                writeLongList(dos, state.ids)
            }

            is NameState -> {
                dos.writeInt(TAG_NAME)
                dos.writeUTF(state.name)
            }

            is StyleState -> {
                dos.writeInt(TAG_STYLE)
                writeOptionalUtf(dos, state.fillColor)
                writeOptionalUtf(dos, state.strokeColor)
                dos.writeUTF(state.iconName)
                dos.writeFloat(state.strokeWidth)
                dos.writeBoolean(state.visible)
                // An optional double takes 1 byte when null and 9 bytes (flag plus 8) when
                // present.
                writeOptionalDouble(dos, state.minZoom)
                writeOptionalDouble(dos, state.maxZoom)
                dos.writeDouble(state.lat)
                dos.writeDouble(state.lng)
                dos.writeFloat(state.rotation)
            }

            is WmsState -> {
                dos.writeInt(TAG_WMS)
                writeOptionalUtf(dos, state.baseUrl)
                writeOptionalUtf(dos, state.version)
                writeOptionalUtf(dos, state.format)
                writeOptionalUtf(dos, state.style)
                dos.writeUTF(state.crs)
                // The layer count is written as-is, but on read it is checked against
                // MAX_SHORT_LIST.
                dos.writeInt(state.layers.size)
                for (layer in state.layers) {
                    dos.writeUTF(layer.name)
                    dos.writeBoolean(layer.visible)
                    dos.writeFloat(layer.minScale)
                    dos.writeFloat(layer.maxScale)
                    dos.writeBoolean(layer.queryable)
                }
            }

            is PathState -> {
                dos.writeInt(TAG_PATH)
                dos.writeLong(state.id)
                // Points are written as an optional list of x,y doubles at 16 bytes per point, and
                // rings as an optional list of such lists.
                writePointList(dos, state.points)
                writePointRings(dos, state.rings)
                dos.writeBoolean(state.closed)
            }

            is ProjectedPathState -> {
                dos.writeInt(TAG_PROJECTED_PATH)
                dos.writeLong(state.id)
                dos.writeInt(state.projection)
                writePointList(dos, state.points)
                writePointRings(dos, state.rings)
                dos.writeBoolean(state.closed)
            }

            is PolylineState -> {
                dos.writeInt(TAG_POLYLINE)
                dos.writeLong(state.id)
                writePointList(dos, state.points)
                dos.writeBoolean(state.closed)
            }

            is CircleState -> {
                dos.writeInt(TAG_CIRCLE)
                dos.writeLong(state.id)
                writeOptionalDouble(dos, state.centerLat)
                writeOptionalDouble(dos, state.centerLng)
                dos.writeBoolean(state.filled)
            }

            is ArcState -> {
                dos.writeInt(TAG_ARC)
                dos.writeLong(state.id)
                writeOptionalDouble(dos, state.startAngle)
                writeOptionalDouble(dos, state.endAngle)
                writeOptionalDouble(dos, state.radius)
                dos.writeBoolean(state.filled)
            }

            is GridState -> {
                dos.writeInt(TAG_GRID)
                dos.writeLong(state.id)
                // Enums are stored by ordinal, so reordering or inserting GridMode or
                // SplitDirection constants changes how existing blobs decode.
                dos.writeInt(state.mode.ordinal)
                dos.writeInt(state.rows)
                dos.writeInt(state.columns)
                dos.writeDouble(state.spacing)
                dos.writeInt(state.direction.ordinal)
                dos.writeDouble(state.originX)
                dos.writeDouble(state.originY)
                writeOptionalUtf(dos, state.labelPrefix)
                writeOptionalUtf(dos, state.labelSuffix)
            }

            is RingState -> {
                dos.writeInt(TAG_RING)
                dos.writeLong(state.id)
                writePointList(dos, state.points)
                writePointRings(dos, state.rings)
            }

            is MultiPointState -> {
                dos.writeInt(TAG_MULTI_POINT)
                dos.writeLong(state.id)
                writePointList(dos, state.points)
            }

            is ListState2 -> {
                dos.writeInt(TAG_LIST)
                dos.writeLong(state.id)
                writePointList(dos, state.points)
            }

            is ShapeState -> {
                dos.writeInt(TAG_SHAPE)
                val info = state.info
                val photos = state.photoSet
                // The shape kind is stored as its type's integer value, not as a ShapeKind
                // ordinal.
                dos.writeInt(info.kind.type.value)
                dos.writeLong(info.id)
                writeOptionalUtf(dos, info.title)
                // Description and label use the int-length UTF-8 form, which has no 65535-byte
                // limit, unlike writeUTF.
                writeOptionalBytesString(dos, info.description)
                writeOptionalLong(dos, info.areaMeters)
                writeOptionalBytesString(dos, info.label)
                writeOptionalLong(dos, info.pointCount)
                writeOptionalUtf(dos, info.note)
                // A flag byte records whether a photo set follows, so readState knows whether to
                // read the nested block.
                dos.writeBoolean(photos != null)
                if (photos != null) {
                    writeOptionalUtf(dos, photos.title)
                    writeOptionalBytesString(dos, photos.description)
                    writeOptionalLong(dos, photos.startTime)
                    writeOptionalLong(dos, photos.endTime)
                    writeOptionalUtf(dos, photos.owner)
                    dos.writeInt(photos.photos.size)
                    for (photo in photos.photos) {
                        dos.writeUTF(photo.id)
                        writeOptionalBytesString(dos, photo.caption)
                    }
                    writeLongList(dos, photos.photoIds)
                    dos.writeInt(photos.captions.size)
                    // Entries are written in the map's iteration order. A null value is written as
                    // absent and comes back as an empty string from readState.
                    for ((key, value) in photos.captions) {
                        dos.writeLong(key)
                        writeOptionalBytesString(dos, value)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The tag chooses the branch. Kotlin evaluates arguments in the order they appear at the call
     * site, so the named arguments below must stay in the writer's field order even where it
     * differs from the constructor's parameter order.
     */
    fun readState(dis: DataInputStream): MapState {
        return when (val tag = dis.readInt()) {
            TAG_DEFAULT -> DefaultInstance

            TAG_FEATURE -> FeatureState(
                id = dis.readLong(),
                metadata = readMetadata(dis)
            )

            TAG_LINE -> LineState(
                id = dis.readLong(),
                metadata = readMetadata(dis)
            )

            TAG_POLYGON -> PolygonState(
                id = dis.readLong(),
                metadata = readMetadata(dis)
            )

            // Here id is read last, matching the writer, which puts it after the coordinates.
            TAG_TEXT -> TextState(
                text = readOptionalUtf(dis),
                size = dis.readInt(),
                fontName = readOptionalUtf(dis),
                lat = dis.readDouble(),
                lng = dis.readDouble(),
                id = dis.readLong()
            )

            TAG_RANGE -> RangeState(
                lows = readLongList(dis),
                highs = readLongList(dis),
                steps = readLongList(dis)
            )

            TAG_TRACK -> TrackState(
                id = dis.readLong(),
                ids = readLongList(dis)
            )

            TAG_NAME -> NameState(dis.readUTF())

            TAG_STYLE -> StyleState(
                fillColor = readOptionalUtf(dis),
                strokeColor = readOptionalUtf(dis),
                iconName = dis.readUTF(),
                strokeWidth = dis.readFloat(),
                visible = dis.readBoolean(),
                minZoom = readOptionalDouble(dis),
                maxZoom = readOptionalDouble(dis),
                lat = dis.readDouble(),
                lng = dis.readDouble(),
                rotation = dis.readFloat()
            )

            TAG_WMS -> {
                val baseUrl = readOptionalUtf(dis)
                val version = readOptionalUtf(dis)
                val format = readOptionalUtf(dis)
                val style = readOptionalUtf(dis)
                val crs = dis.readUTF()
                // Layers are read after crs. A negative layer count, or one above 512, fails
                // before the list is allocated.
                val layerCount = bounded(dis.readInt(), MAX_SHORT_LIST, "WMS layer count")
                val layers = ArrayList<WmsLayer>(layerCount)
                for (i in 0 until layerCount) {
                    layers.add(
                        WmsLayer(
                            name = dis.readUTF(),
                            visible = dis.readBoolean(),
                            minScale = dis.readFloat(),
                            maxScale = dis.readFloat(),
                            queryable = dis.readBoolean()
                        )
                    )
                }
                // Arguments here are positional, so their order must match WmsState's constructor,
                // while the reads above already happened in stream order.
                WmsState(baseUrl, version, format, style, crs, layers)
            }

            TAG_PATH -> PathState(
                id = dis.readLong(),
                points = readPointList(dis),
                rings = readPointRings(dis),
                closed = dis.readBoolean()
            )

            TAG_PROJECTED_PATH -> ProjectedPathState(
                id = dis.readLong(),
                projection = dis.readInt(),
                points = readPointList(dis),
                rings = readPointRings(dis),
                closed = dis.readBoolean()
            )

            TAG_POLYLINE -> PolylineState(
                id = dis.readLong(),
                points = readPointList(dis),
                closed = dis.readBoolean()
            )

            TAG_CIRCLE -> CircleState(
                id = dis.readLong(),
                centerLat = readOptionalDouble(dis),
                centerLng = readOptionalDouble(dis),
                filled = dis.readBoolean()
            )

            TAG_ARC -> ArcState(
                id = dis.readLong(),
                startAngle = readOptionalDouble(dis),
                endAngle = readOptionalDouble(dis),
                radius = readOptionalDouble(dis),
                filled = dis.readBoolean()
            )

            TAG_GRID -> GridState(
                id = dis.readLong(),
                mode = boundedEnum(dis.readInt(), GridMode.entries, "GridMode"),
                rows = dis.readInt(),
                columns = dis.readInt(),
                spacing = dis.readDouble(),
                direction = boundedEnum(dis.readInt(), SplitDirection.entries, "SplitDirection"),
                originX = dis.readDouble(),
                originY = dis.readDouble(),
                labelPrefix = readOptionalUtf(dis),
                labelSuffix = readOptionalUtf(dis)
            )

            TAG_RING -> RingState(
                id = dis.readLong(),
                points = readPointList(dis),
                rings = readPointRings(dis)
            )

            TAG_MULTI_POINT -> MultiPointState(
                id = dis.readLong(),
                points = readPointList(dis)
            )

            // A point list written as absent reads back as an empty list here, unlike the other
            // point-list branches, which keep null.
            TAG_LIST -> ListState2(
                id = dis.readLong(),
                points = readPointList(dis) ?: emptyList()
            )

            TAG_SHAPE -> {
                val typeValue = dis.readInt()
                // Unknown type values, and any ShapeType other than the four handled, raise
                // IllegalStateException, which fromBytes turns into null.
                val kind = when (ShapeType.fromValue(typeValue)) {
                    ShapeType.DISTANCE -> ShapeKind.DISTANCE
                    ShapeType.AREA -> ShapeKind.AREA
                    ShapeType.POI -> ShapeKind.POI
                    ShapeType.COORDINATE -> ShapeKind.COORDINATE
                    else -> error("Bad shape type: $typeValue")
                }
                // The kind is resolved first because the type value precedes the id in the stream.
                val info = ShapeInfo(
                    kind = kind,
                    id = dis.readLong(),
                    title = readOptionalUtf(dis),
                    description = readOptionalBytesString(dis),
                    areaMeters = readOptionalLong(dis),
                    label = readOptionalBytesString(dis),
                    pointCount = readOptionalLong(dis),
                    note = readOptionalUtf(dis)
                )
                val photosPresent = dis.readBoolean()
                val photos = if (photosPresent) {
                    val title = readOptionalUtf(dis)
                    val description = readOptionalBytesString(dis)
                    val startTime = readOptionalLong(dis)
                    val endTime = readOptionalLong(dis)
                    val owner = readOptionalUtf(dis)
                    val photoCount = bounded(dis.readInt(), MAX_SHORT_LIST, "photo count")
                    val collections = ArrayList<PhotoEntry>(photoCount)
                    for (i in 0 until photoCount) {
                        collections.add(PhotoEntry(dis.readUTF(), readOptionalBytesString(dis)))
                    }
                    val orphans = readLongList(dis)
                    // The caption count uses the same 512 limit as the photo count.
                    val captionCount = bounded(dis.readInt(), MAX_SHORT_LIST, "photo count")
                    val captions = LinkedHashMap<Long, String>()
                    for (i in 0 until captionCount) {
                        // A caption written as absent becomes an empty string. A repeated key
                        // overwrites the earlier value but keeps its first insertion position in
                        // the LinkedHashMap.
                        captions[dis.readLong()] = readOptionalBytesString(dis).orEmpty()
                    }
                    PhotoSet(title, description, startTime, endTime, owner, collections, orphans, captions)
                } else null
                ShapeState(info = info, photoSet = photos)
            }

            else -> error("Unknown RestorableMapState tag: $tag")
        }
    }

    /**
     * Writes a presence flag, then id, name, timestamp, visibility, the tag strings and the id
     * list. readMetadata reads them back in the same order.
     */
    fun writeMetadata(dos: DataOutputStream, metadata: Metadata2?) {
        dos.writeBoolean(metadata != null)
        if (metadata != null) {
            writeOptionalLong(dos, metadata.id)
            dos.writeUTF(metadata.name)
            dos.writeLong(metadata.timestamp)
            dos.writeBoolean(metadata.visible)
            dos.writeInt(metadata.tags.size)
            for (tag in metadata.tags) {
                dos.writeUTF(tag)
            }
            writeLongList(dos, metadata.ids)
        }
    }

    /**
     * A false flag returns null without reading further. Otherwise the tag list is limited to 512
     * entries on read, although the writer puts no limit on it.
     */
    fun readMetadata(dis: DataInputStream): Metadata2? {
        if (!dis.readBoolean()) return null
        return Metadata2(
            id = readOptionalLong(dis),
            name = dis.readUTF(),
            timestamp = dis.readLong(),
            visible = dis.readBoolean(),
            tags = run {
                val count = bounded(dis.readInt(), MAX_SHORT_LIST, "string-list length")
                ArrayList<String>(count).apply {
                    for (i in 0 until count) {
                        add(dis.readUTF())
                    }
                }
            },
            ids = readLongList(dis)
        )
    }

    fun writePointList(dos: DataOutputStream, list: List<Point2>?) {
        dos.writeBoolean(list != null)
        if (list != null) {
            dos.writeInt(list.size)
            for (point in list) {
                dos.writeDouble(point.x)
                dos.writeDouble(point.y)
            }
        }
    }

    /**
     * Returns null when the flag is false. Otherwise it reads count pairs of doubles, x before y,
     * and accepts up to 1,000,000 points.
     */
    fun readPointList(dis: DataInputStream): ArrayList<Point2>? {
        if (!dis.readBoolean()) return null
        // Bounding happens before the ArrayList capacity is set, so a corrupt count alone cannot
        // force a very large allocation.
        val count = bounded(dis.readInt(), MAX_ELEMENTS, "point-list length")
        return ArrayList<Point2>(count).apply {
            for (i in 0 until count) {
                add(Point2(dis.readDouble(), dis.readDouble()))
            }
        }
    }

    fun writePointRings(dos: DataOutputStream, rings: List<List<Point2>>?) {
        dos.writeBoolean(rings != null)
        if (rings != null) {
            dos.writeInt(rings.size)
            for (ring in rings) {
                writePointList(dos, ring)
            }
        }
    }

    /**
     * Each ring carries its own presence flag. A ring flagged absent raises an error, because the
     * result holds only non-null lists, and writePointRings never writes one.
     */
    fun readPointRings(dis: DataInputStream): ArrayList<ArrayList<Point2>>? {
        if (!dis.readBoolean()) return null
        val count = bounded(dis.readInt(), MAX_ELEMENTS, "ring-list length")
        return ArrayList<ArrayList<Point2>>(count).apply {
            for (i in 0 until count) {
                add(readPointList(dis) ?: error("Null ring"))
            }
        }
    }

    /**
     * Writes a 4-byte count, then 8 bytes per value, so a list of 3 longs takes 28 bytes.
     */
    fun writeLongList(dos: DataOutputStream, list: ArrayList<Long>) {
        dos.writeInt(list.size)
        for (value in list) {
            dos.writeLong(value)
        }
    }

    /**
     * Accepts counts from 0 to 512; negative or larger counts throw before any value is read.
     */
    fun readLongList(dis: DataInputStream): ArrayList<Long> {
        val count = bounded(dis.readInt(), MAX_SHORT_LIST, "long-list length")
        return ArrayList<Long>(count).apply {
            for (i in 0 until count) {
                add(dis.readLong())
            }
        }
    }

    /**
     * Optional values share one layout: a boolean flag, then the value only when the flag is true.
     * Each read helper must be paired with the write helper of the same type, or the stream falls
     * out of step.
     */
    fun writeOptionalDouble(dos: DataOutputStream, value: Double?) {
        dos.writeBoolean(value != null)
        if (value != null) dos.writeDouble(value)
    }

    fun readOptionalDouble(dis: DataInputStream): Double? =
        if (dis.readBoolean()) dis.readDouble() else null

    fun writeOptionalLong(dos: DataOutputStream, value: Long?) {
        dos.writeBoolean(value != null)
        if (value != null) dos.writeLong(value)
    }

    fun readOptionalLong(dis: DataInputStream): Long? =
        if (dis.readBoolean()) dis.readLong() else null

    fun writeOptionalUtf(dos: DataOutputStream, value: String?) {
        dos.writeBoolean(value != null)
        if (value != null) dos.writeUTF(value)
    }

    fun readOptionalUtf(dis: DataInputStream): String? =
        if (dis.readBoolean()) dis.readUTF() else null

    // Presence flag, then a length-prefixed UTF-8 byte string.
    fun writeOptionalBytesString(dos: DataOutputStream, value: String?) {
        // For example, "héllo" encodes to 6 UTF-8 bytes, so this writes 1 + 4 + 6 = 11 bytes.
        dos.writeBoolean(value != null)
        if (value != null) {
            val bytes = value.toByteArray(Charsets.UTF_8)
            dos.writeInt(bytes.size)
            dos.write(bytes)
        }
    }

    fun readOptionalBytesString(dis: DataInputStream): String? {
        if (!dis.readBoolean()) return null
        // Any non-negative int is accepted. The data is copied in 8192-byte chunks, so the output
        // grows only as bytes actually arrive, and a length longer than the remaining stream ends
        // in EOFException from readFully.
        val len = bounded(dis.readInt(), Int.MAX_VALUE, "string length")
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        var remaining = len
        while (remaining > 0) {
            // For a len of 20000, the chunks are 8192, 8192 and 3616 bytes.
            val n = minOf(buf.size, remaining)
            dis.readFully(buf, 0, n)
            out.write(buf, 0, n)
            remaining -= n
        }
        // Decoding uses standard UTF-8, and String replaces malformed sequences instead of
        // throwing.
        return String(out.toByteArray(), Charsets.UTF_8)
    }

    /**
     * check throws IllegalStateException with a message naming the field and value, such as "Bad
     * point-list length: -1".
     */
    private fun bounded(value: Int, max: Int, what: String): Int {
        check(value in 0..max) { "Bad $what: $value" }
        return value
    }

    /**
     * Maps a stored ordinal back to its constant, where entries.indices runs from 0 to one less
     * than the enum's size.
     */
    private fun <T : Enum<T>> boundedEnum(value: Int, entries: EnumEntries<T>, what: String): T {
        check(value in entries.indices) { "Bad $what ordinal: $value" }
        return entries[value]
    }
}
