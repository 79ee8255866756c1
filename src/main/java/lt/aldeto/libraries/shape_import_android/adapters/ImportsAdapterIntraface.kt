/*
 * Declares the callbacks that importers use to turn parsed coordinates into caller-defined
 * objects, and each returns Any? so the caller picks the result type.
 */
package lt.aldeto.libraries.shape_import_android.adapters

import lt.aldeto.libraries.shape_import_android.models.LatLngAlt
import lt.aldeto.libraries.shape_import_android.models.imports.TrackDataPointModel

/**
 * Shape imports parses Lat Lng points and converts it to library user models
 */
interface ImportsAdapterIntraface {

    /**
     * Builds a single-position feature, and the nullable return lets an implementation produce
     * nothing.
     */
    fun createPoint(name: String?, description: String?, coordinates: LatLngAlt): Any?
    fun createLineString(name: String?, description: String?, coordinates: List<LatLngAlt>): Any?
    fun createPolygon(name: String?, description: String?, outerBoundary: List<LatLngAlt>, innerBoundary: List<List<LatLngAlt>>?): Any?
    fun trackModel(name: String?, description: String?, coordinates: List<TrackDataPointModel>): Any?
}
