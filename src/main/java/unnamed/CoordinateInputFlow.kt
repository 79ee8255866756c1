/*
 * Holds suspend helpers that run inside coroutine bodies. They load and apply measurement units,
 * copy an export file into a caller's stream, turn typed coordinate text into search results,
 * re-emit a value each time a change channel fires, and fill a share result from a cached source
 * before a remote one. The coordinate parser does most of the work. It chooses between UTM and
 * latitude/longitude input, then tries labelled, plain, swapped, degree and hemisphere-marked
 * forms in turn. The resulting CoordinateParseResult becomes at most one SearchResultItem. Results
 * are emitted twice: first with the coordinate and saved matches, then again with online matches
 * added.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.PointF
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import java.io.FileInputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException

/**
 * Uses cached units for the scope when cachedUnits returns non-null; otherwise it asks the unit
 * provider for the owner's units. The apply step is launched in the receiver scope, so this
 * function returns without waiting for it.
 */
internal suspend fun CoroutineScope.coordinateInputFlowMeasureDetails(
    store: i94?,
    syncer: DetailsSyncer,
    owner: UnitOwner,
    scopeSource: Pair<Any?, Any?>?
) {
    // Let a pending load finish before looking up cached units
    store?.s0()
    val cached = withContext(r75.a) { syncer.cachedUnits(scopeSource) }
    val unit = cached ?: syncer.unitProvider.units(owner)
    launch(r75.a) { syncer.applyUnits(unit, owner) }
}

internal suspend fun coordinateInputFlowExportFile(
    exportManager: ExportManager,
    contentResolver: ContentResolver,
    uri: Uri,
    stream: OutputStream
) {
    // Reads the display name of the target document first, because exportFile needs it after the
    // bytes are copied. A null query result throws here, and the name comes from the cursor's
    // first row.
    val cursor = contentResolver.query(uri, null, null, null, null)!!
    val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
    cursor.moveToFirst()
    val fileName: String = cursor.getString(nameIndex)
    cursor.close()
    // The outer finally closes the stream on every path, both when the inner catch handles a
    // NetworkFailedException and when any other exception propagates.
    try {
        try {
            // Copy an already generated file, otherwise generate it first
            if (exportManager.exportedFile == null) {
                withContext(r75.a) { exportManager.prepareExportFile() }
            }
            // If exportedFile is still null after prepareExportFile, nothing is copied, but
            // exportFile below still runs with the name.
            exportManager.exportedFile?.let { file ->
                FileInputStream(file).use { it.copyTo(stream) }
                stream.flush()
                // Marks the file for deletion when the JVM exits rather than deleting it now.
                exportManager.exportedFile?.deleteOnExit()
            }
            withContext(r75.a) { exportManager.exportFile(fileName) }
        } catch (error: NetworkFailedException) {
            withContext(r75.a) { exportManager.handleExportError(error) }
        }
    } finally {
        stream.close()
    }
}

/**
 * Sets the search state to in progress and takes the first list of saved places that match the
 * text. It then parses the text into one CoordinateParseResult, maps that to coordinate items and
 * emits merged lists twice.
 */
internal suspend fun FlowCollector<List<SearchResultItem>>.coordinateInputFlowParse(
    viewModel: CoordinateSearchViewModel,
    rawText: String
) {
    viewModel.searchState.value = SearchInProgress()
    val savedResults = viewModel.savedPlaces.search(rawText).first()

    // Blank input skips every parser and yields a result with no position, so no coordinate item
    // is produced.
    val ddresult = if (rawText.isBlank()) {
        CoordinateParseResult(null, "Empty input")
    } else {
        val text = CoordinateParsing.normalizeCoordinateText(rawText.lowercase())
        val hasEasting = Regex("\\b(?:easting|e:)").containsMatchIn(text)
        val hasNorthing = Regex("\\b(?:northing|n:)").containsMatchIn(text)
        // Matches a zone token as a separate word: a number from 1 to 60 followed by a band letter
        // from c to x, without i and o, for example 34u.
        val utmPatternStr = "\\b([1-9]|[1-5]\\d|60)[c-hj-np-x]\\b"
        val hasZone = Regex(utmPatternStr, RegexOption.IGNORE_CASE).containsMatchIn(text)
        // Two or more runs of 5 to 7 digits, such as 500000 and 6100000, count as an
        // easting/northing pair.
        val hasPairs = Regex("\\d{5,7}(?:\\.\\d+)?").findAll(text).count() >= 2

        // UTM is chosen when both easting and northing labels appear, or when a zone token and two
        // long numbers appear; everything else goes to the degree parsers. For example, 34u 500000
        // 6100000 has a zone and two pairs, so it takes the UTM branch.
        if ((!hasEasting || !hasNorthing) && !(hasZone && hasPairs)) {
            // Decimal degrees or degrees/minutes/seconds
            var work = rawText.lowercase()
                .replace(";", " ")
                .replace("\n", " ")
                .replace("\r", " ")
                .replace("\u00b0", "\u00b0")
                .replace("\u00ba", "\u00b0")
                .replace("^", "\u00b0")
                .replace("\u2032", "'")
                .replace("'", "'")
                .replace("`", "'")
                .replace("\u2033", "\"")
                .replace("\"", "\"")
                .replace("''", "\"")
            // Each label is replaced by a space so that the numbers on either side of it stay
            // separate tokens.
            for (label in listOf(
                "latitude:", "longitude:", "latitude ", "longitude ", "lat:", "Lat:", "lon:",
                "Lon:", "lng:", "lat ", "lon ", "lng "
            )) {
                work = work.replace(label, " ")
            }
            work = Regex("\\s+").replace(CoordinateParsing.normalizeCoordinateText(work).trim(), " ")

            val hasSymbols = listOf("\u00b0", "'", "\"").any { work.contains(it) }
            // A hemisphere letter counts only directly after a digit, a quote or whitespace.
            val hasHemisphere = Regex("[\\d\"'\\s][nsew]").containsMatchIn(work)
            // With no symbols and no hemisphere letters, the text is read as decimal degrees:
            // labelled values first, then the values in order, then swapped.
            if (!hasSymbols && !hasHemisphere) {
                val numbers = CoordinateParsing.extractNumbers(work)
                val decimalResult = if (numbers.size < 2) {
                    CoordinateParseResult(null, "Could not find two coordinate values")
                } else {
                    // Explicitly labelled values take priority
                    val lowered = rawText.lowercase()
                    // Labels are searched in the lowercased raw text because they have already
                    // been stripped from work.
                    val latMatch = Regex("(?:lat|latitude)[:\\s]*(-?\\d+\\.?\\d*)").find(lowered)
                    val lonMatch = Regex("(?:lon|lng|longitude)[:\\s]*(-?\\d+\\.?\\d*)").find(lowered)
                    var labeled: CoordinateParseResult? = null
                    if (latMatch != null && lonMatch != null) {
                        val lat = latMatch.groupValues[1].toDoubleOrNull()
                        val lon = lonMatch.groupValues[1].toDoubleOrNull()
                        if (lat != null && lon != null && CoordinateParsing.isValidLatLng(lat, lon)) {
                            labeled = CoordinateParseResult(LatLng(lat, lon))
                        }
                    }
                    if (labeled != null) {
                        labeled
                    } else {
                        val first = numbers[0]
                        val second = numbers[1]
                        // For example, 120.5, 45.2 fails here. The first value is outside ±90 but
                        // inside ±180 and the second is inside ±90, so the next branch returns
                        // latitude 45.2 and longitude 120.5.
                        if (CoordinateParsing.isValidLatLng(first, second)) {
                            CoordinateParseResult(LatLng(first, second))
                        } else if ((first < -90.0 || first > 90.0) &&
                            first >= -180.0 && first <= 180.0 &&
                            second >= -90.0 && second <= 90.0 &&
                            CoordinateParsing.isValidLatLng(second, first)
                        ) {
                            // Values given as longitude, latitude
                            CoordinateParseResult(LatLng(second, first))
                        } else {
                            CoordinateParseResult(
                                null,
                                "Invalid coordinate ranges. Latitude must be [-90,90], Longitude must be [-180,180]"
                            )
                        }
                    }
                }

                // If decimal parsing found no position, the same numbers are checked for projected
                // values before degree notation is tried.
                if (decimalResult.latLng != null) {
                    decimalResult
                } else {
                    val values = CoordinateParsing.extractNumbers(work)
                    var fallback = if (values.size < 2) {
                        CoordinateParseResult(null, null)
                    } else {
                        val x = values[0]
                        val y = values[1]
                        // Given that both values are within ±90, the ±180 test always passes, so a
                        // pair needs projection exactly when either value leaves ±90. For example,
                        // 500123.4, 6100456.7 is kept as raw values.
                        if (!(x < -90.0 || x > 90.0) && !(y < -90.0 || y > 90.0) &&
                            (!(x < -180.0 || x > 180.0) || !(y < -180.0 || y > 180.0))
                        ) {
                            CoordinateParseResult(null, null)
                        } else {
                            CoordinateParseResult(
                                null,
                                "Coordinates exceed normal lat/lon limits - projection conversion needed",
                                true,
                                Pair(x, y)
                            )
                        }
                    }
                    // Degree notation is tried only when no projection is flagged. If it also
                    // fails, the earlier decimal result and its error message are returned.
                    if (!fallback.needsProjection) {
                        fallback = CoordinateParsing.parseDegreeNotation(work)
                        if (fallback.latLng == null) {
                            fallback = decimalResult
                        }
                    }
                    fallback
                }
            } else if (!Regex("[\\d\"'\\s][nsew]").containsMatchIn(work)) {
                CoordinateParsing.parseDegreeNotation(work)
            } else {
                val latMarkers = Regex("[\\d\u00b0\"']\\s*[ns]").findAll(work).toList()
                val lonMarkers = Regex("[\\d\u00b0\"']\\s*[ew]").findAll(work).toList()
                if (latMarkers.isEmpty() || lonMarkers.isEmpty()) {
                    CoordinateParseResult(null, "Could not find latitude (N/S) and longitude (E/W) markers")
                } else {
                    val latEnd = latMarkers.first().range.last
                    val lonEnd = lonMarkers.first().range.last
                    // Splits after whichever marker ends first. For 54°41'n 25°17'e, the text up
                    // to the n is latitude and the text from there to the e is longitude; if e
                    // comes first, the halves swap. Text after the later marker is dropped.
                    val splitAt = minOf(latEnd, lonEnd) + 1
                    val firstPart = work.substring(0, splitAt).trim()
                    val secondPart = work.substring(splitAt, maxOf(latEnd, lonEnd) + 1).trim()
                    val parts = if (latEnd < lonEnd) {
                        Pair(firstPart, secondPart)
                    } else {
                        Pair(secondPart, firstPart)
                    }
                    val lat = CoordinateParsing.parseDmsPart(parts.first, true)
                    val lon = CoordinateParsing.parseDmsPart(parts.second, false)
                    if (lat == null || lon == null) {
                        CoordinateParseResult(null, "Failed to parse DMS/DDM coordinates")
                    } else if (!CoordinateParsing.isValidLatLng(lat, lon)) {
                        CoordinateParseResult(null, "Invalid DMS/DDM coordinate ranges")
                    } else {
                        CoordinateParseResult(LatLng(lat, lon))
                    }
                }
            }
        } else {
            // UTM
            val work = Regex("\\s+").replace(
                CoordinateParsing.normalizeCoordinateText(
                    rawText.lowercase().replace(";", " ").replace("\n", " ").replace("\r", " ")
                ).trim(),
                " "
            )
            // The first run of digits directly followed by a letter is read as the zone and band,
            // so 34u gives zone 34 and band U.
            val zoneMatch = Regex("(\\d+)([a-z])", RegexOption.IGNORE_CASE).find(work)
            if (zoneMatch == null) {
                CoordinateParseResult(null, "Could not find UTM zone (e.g., 34U)")
            } else {
                val zone = zoneMatch.groupValues[1].toIntOrNull()
                val band = zoneMatch.groupValues[2].uppercase()
                if (zone == null || zone < 1 || zone > 60) {
                    CoordinateParseResult(null, "Invalid UTM zone number (must be 1-60)")
                } else {
                    // Removing the zone token keeps its digits out of the easting and northing
                    // candidates.
                    val withoutZone = work.removeRange(zoneMatch.range)
                    val numbers = CoordinateParsing.extractNumbers(withoutZone)
                    if (numbers.size < 2) {
                        CoordinateParseResult(null, "Could not find UTM easting and northing values")
                    } else {
                        var easting: Double? = null
                        var northing: Double? = null
                        // A label counts only at the start or after whitespace. A later label of
                        // the same kind overwrites an earlier value.
                        val labelled = Regex(
                            "(?:^|\\s)(easting|east|e|northing|north|n)\\s*[:=]?\\s*(-?\\d+(?:\\.\\d+)?)"
                        ).findAll(withoutZone.lowercase())
                        for (match in labelled) {
                            val label = match.groupValues[1]
                            val value = match.groupValues[2].toDoubleOrNull()
                            if (value != null) {
                                when (label) {
                                    "easting", "east", "e" -> easting = value
                                    "northing", "north", "n" -> northing = value
                                }
                            }
                        }
                        // Without both labels, the first two numbers are tried as easting,
                        // northing and then swapped. If isValidUtm accepts neither order, the
                        // original order is kept and the check below rejects it.
                        if (easting == null || northing == null) {
                            val first = numbers[0]
                            val second = numbers[1]
                            if (CoordinateParsing.isValidUtm(first, second)) {
                                easting = first
                                northing = second
                            } else if (CoordinateParsing.isValidUtm(second, first)) {
                                easting = second
                                northing = first
                            } else {
                                easting = first
                                northing = second
                            }
                        }
                        if (!CoordinateParsing.isValidUtm(easting, northing)) {
                            CoordinateParseResult(null, "Invalid UTM easting/northing values for zone $zone$band")
                        } else {
                            // A failed conversion becomes an error result carrying the exception
                            // message, so the flow still emits.
                            try {
                                val latLng = CoordinateParsing.utmToLatLng(zone, band, easting, northing)
                                if (!CoordinateParsing.isValidLatLng(latLng.latitude, latLng.longitude)) {
                                    CoordinateParseResult(null, "UTM conversion resulted in invalid coordinates")
                                } else {
                                    CoordinateParseResult(latLng)
                                }
                            } catch (e: Exception) {
                                CoordinateParseResult(null, "Error converting UTM to latitude/longitude: ${e.message}")
                            }
                        }
                    }
                }
            }
        }
    }

    val rawValues = ddresult.rawValues
    // A pair flagged for projection is converted with the projection code from settings when one
    // is set; otherwise it stays a ProjectedCoordinate built from the raw values and the query
    // text.
    val match = if (ddresult.needsProjection && rawValues != null) {
        val projectionCode = viewModel.settings.projectionCode.value
        if (projectionCode.isNotEmpty()) {
            viewModel.convertProjected(projectionCode, rawValues.first, rawValues.second, rawText)
        } else {
            ProjectedCoordinate(rawValues.first, rawValues.second, rawText)
        }
    } else {
        // Every other result becomes a ParsedCoordinate tagged WGS-84, and its position may be
        // null.
        ParsedCoordinate(ddresult.latLng, "WGS-84", rawValues?.first, rawValues?.second)
    }

    val source = SearchResultSource.COORDINATE
    // A projected match gives an item whose latitude and longitude are 0.0, whose id is the
    // query's hash and whose rawPoint holds the raw x and y.
    val coordinateItems: List<SearchResultItem> = when (match) {
        is ProjectedCoordinate -> listOf(
            SearchResultItem(
                source.type.code,
                match.query.hashCode().toString(),
                match.query,
                0.0,
                0.0,
                datum = null,
                rawPoint = PointF(match.x.toFloat(), match.y.toFloat())
            )
        )
        is ParsedCoordinate -> {
            val latLng = match.latLng
            if (latLng != null) {
                val rawX = match.rawX
                val rawY = match.rawY
                // Raw values become the point when both are present; otherwise longitude is used
                // as x and latitude as y.
                val point = if (rawX != null && rawY != null) {
                    PointF(rawX.toFloat(), rawY.toFloat())
                } else {
                    PointF(latLng.longitude.toFloat(), latLng.latitude.toFloat())
                }
                listOf(
                    SearchResultItem(
                        source.type.code,
                        latLng.hashCode().toString(),
                        rawText,
                        latLng.latitude,
                        latLng.longitude,
                        datum = match.datum,
                        rawPoint = point
                    )
                )
            } else {
                emptyList()
            }
        }
        else -> emptyList()
    }

    // This first emission shows coordinate and saved matches before the online search, which
    // suspends, has returned.
    emit(CoordinateSearchViewModel.mergeResults(coordinateItems + savedResults))
    val onlineResults = flow { emit(viewModel.searchOnline(rawText)) }.first()
    emit(CoordinateSearchViewModel.mergeResults(coordinateItems + savedResults + onlineResults))
}

/**
 * Creates a zm7, attaches an f78 as b and emits the value W returns at once. It calls W again
 * after each signal on the channel, which buffers one signal, and emits only when the value
 * differs from the last one emitted. The loop has no exit of its own, so it ends only through
 * cancellation or an exception, and either way the finally block runs.
 */
internal suspend fun FlowCollector<Any?>.coordinateInputFlowCollect(block: xa3) {
    val manager = zm7(26, false)
    manager.b = f78()
    val changes = Channel<Unit>(1)
    try {
        var lastValue = manager.W(changes, block)
        emit(lastValue)
        // Re-read after every change signal and emit only distinct values
        while (true) {
            changes.receive()
            val newValue = manager.W(changes, block)
            if (newValue != lastValue) {
                lastValue = newValue
                emit(newValue)
            }
        }
    } finally {
        (manager.b as b86?)?.g(changes)
        // After g gets the channel, b is read again. A null b is reported through js6.b before e
        // is called, and b is cleared afterwards.
        val observer = manager.b as b86?
        if (observer == null) {
            js6.b("Called dispose on a manager that has been disposed of")
        }
        observer!!.e()
        manager.b = null
    }
}

/**
 * Writes into the caller's ObjectRef so the caller sees the value after this returns. Each async
 * is awaited at once, so the calls run one after another.
 */
internal suspend fun coordinateInputFlowShareFallback(
    scope: CoroutineScope,
    repository: ShareRepository,
    request: ShareRequest,
    result: Ref.ObjectRef<Boolean?>
) {
    result.element = scope.async(r75.a) { repository.loadCached(request) }.await()
    if (result.element != null) {
        return
    }
    // Runs only when loadCached gave null, and its result, which may also be null, replaces that
    // value.
    result.element = scope.async(r75.a) { repository.loadRemote(request) }.await()
}
