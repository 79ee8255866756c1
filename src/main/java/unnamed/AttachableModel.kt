package unnamed

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

/**
 * A record written about a measure (a note): its text, its date and the measure it belongs to.
 */
interface AttachableModel {

    var content: String?

    var creationDate: Long?

    fun getId(): Long

    /**
     * Links this record to the field, distance or point.
     */
    fun attachTo(measurement: MeasurementModelInterface)
}
