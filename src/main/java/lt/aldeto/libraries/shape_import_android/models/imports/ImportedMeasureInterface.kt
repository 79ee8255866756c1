/*
 * A marker type with no members, implemented by imported results such as TrackModel.
 */
package lt.aldeto.libraries.shape_import_android.models.imports

interface ImportedMeasureInterface
