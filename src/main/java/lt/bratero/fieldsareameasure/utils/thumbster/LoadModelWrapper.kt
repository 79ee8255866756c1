/*
 * Wraps one measurement model as the data type the Coil fetcher factory accepts.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

class LoadModelWrapper(val model: MeasurementModelInterface)
