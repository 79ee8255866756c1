/*
 * Checks RlFieldModel, RlDistanceModel and RlPoiModel items against the current MeasureFilterState
 * and reports the ones that fail it. Each companion validate function collects MeasureIssue values
 * into one list: type-specific checks come first, then the group, mode and date checks shared
 * through collectGroupIssues. The result is valid only when that list is empty. validateModel
 * reads the filters once and dispatches a ValidationEvent for one failing item, while
 * validateModels merges the issues of many items into widened bounds, group ids and flags and
 * dispatches a single ValidationSummaryEvent. A negative bound or a -1 date in the config means
 * that limit is unset.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.first
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

/**
 * settings supplies the count passed as measurementsWithPhotos, and repository supplies the
 * per-type count passed as measurementsWithoutPhotos. Both are converted with toInt before
 * validation.
 */
class PhotoRepository(val repository: MapStyles,
                      val settings: GroupSource) {

    companion object {
        /**
         * A negative bound leaves that side open, and each set bound is widened by 0.05 so values
         * just outside it still pass. Example: min 10 and max 20 accept 20.04 but reject 20.06,
         * while min -1 and max 20 accept anything up to about 20.05.
         */
        fun isInRange(value: Float, min: Float, max: Float): Boolean {
            // With both bounds unset every value passes, NaN included, because no comparison is
            // made.
            if (min < 0 && max < 0) return true

            return when {
                min < 0 -> value <= max + 0.05f
                max < 0 -> value >= min - 0.05f
                else -> value in (min - 0.05f)..(max + 0.05f)
            }
        }

        // 1 = must have, 2 = must not have, 3 = either
        fun isFlagSatisfied(flag: Int, haveFlag: Boolean): Boolean {
            // Any flag other than 1, 2 or 3 fails whatever haveFlag is; flag 0, for example,
            // returns false for both true and false.
            return (haveFlag && flag == 1)
                || (!haveFlag && flag == 2)
                || flag == 3
        }

        /**
         * Appends to the caller's list instead of returning one, so the type-specific issues added
         * before the call stay first. A null groupModel stands for an item without a group.
         */
        fun collectGroupIssues(
            groupModel: RlGroupModel?,
            creationDateValue: Long?,
            measurementsWithPhotos: Int,
            measurementsWithoutPhotos: Int,
            config: MeasureFilterState,
            issues: MutableList<MeasureIssue>
        ) {
            // An item without a group takes its visibility from showWithoutGroup.
            val groupVisible = groupModel?.isVisible ?: config.showWithoutGroup
            if (!groupVisible) {
                issues.add(HiddenGroupIssue)
            }

            val groupIds = config.groupIds
            val startDate = config.createdFrom
            val endDate = config.createdTo
            val secondaryModeRequired = config.secondaryMode
            val primaryModeRequired = config.mode

            // An empty groupIds map applies no group filter. An ungrouped item matches only when
            // the map holds the key -1, which is also the id validateModels records for ungrouped
            // items.
            if (groupIds.isNotEmpty()) {
                val matches = groupModel?.let { groupIds.containsKey(it.rlLocalId) } ?: groupIds.containsKey(-1L)
                if (!matches) {
                    issues.add(GroupMismatchIssue(groupIds.keys))
                }
            }

            // The primary mode is tested against whether any photos were counted, and the
            // secondary mode against the other count. Example: with mode 1 and zero photos, a
            // ModeIssue is added.
            if (!isFlagSatisfied(primaryModeRequired, measurementsWithPhotos > 0)) {
                issues.add(ModeIssue(primaryModeRequired))
            }

            if (!isFlagSatisfied(secondaryModeRequired, measurementsWithoutPhotos > 0)) {
                issues.add(SecondaryModeIssue(secondaryModeRequired))
            }

            // The check runs only when at least one end is set, and an unset end date becomes
            // Long.MAX_VALUE. A null creation date fails whenever the check runs. Example:
            // createdFrom 100 and createdTo -1 accept 150 and reject 99.
            if (startDate != -1L || endDate != -1L) {
                val createdTimestamp = creationDateValue
                if (createdTimestamp == null || createdTimestamp !in startDate..(if (endDate == -1L) Long.MAX_VALUE else endDate)) {
                    issues.add(DateRangeIssue(startDate, endDate))
                }
            }
        }

        /**
         * Issues are gathered in this order: disabled type, distance bounds, unique id, then the
         * shared checks. The returned result carries the issues only when there is at least one.
         */
        fun validateDistance(
            entity: RlDistanceModel,
            measurementsWithPhotos: Int,
            measurementsWithoutPhotos: Int,
            config: MeasureFilterState
        ): ValidationResult {
            val idHandlingMode = config.uniqueIdMode
            val maxDistance = config.maxDistance
            val minDistance = config.minDistance
            val issues = mutableListOf<MeasureIssue>()

            // A disabled type does not stop the remaining checks, so one item can carry several
            // issues.
            if (!config.distanceEnabled) {
                issues.add(MissingFlagIssue)
            }

            // Only bounds that are set are reported. When both are set, both issues are added even
            // if the value breaks just one, so distance 30 with min 10 and max 20 yields both
            // MinDistanceIssue and MaxDistanceIssue.
            if (!isInRange(entity.distance.toFloat(), minDistance, maxDistance)) {
                if (minDistance >= 0) {
                    issues.add(MinDistanceIssue(minDistance))
                }
                if (maxDistance >= 0) {
                    issues.add(MaxDistanceIssue(maxDistance))
                }
            }

            val measureIdValue = entity.uniqueMeasureId
            // The id counts as present only when it is non-null and non-empty; uniqueIdMode
            // follows the 1/2/3 scheme of isFlagSatisfied.
            if (!isFlagSatisfied(idHandlingMode, (measureIdValue?.length ?: 0) > 0)) {
                issues.add(MissingIdIssue(idHandlingMode))
            }

            collectGroupIssues(
                entity.group,
                entity.creationDate,
                measurementsWithPhotos,
                measurementsWithoutPhotos,
                config,
                issues
            )

            return if (issues.isEmpty()) {
                ValidationResult(emptyList(), true)
            } else {
                ValidationResult(issues, false)
            }
        }

        /**
         * Follows the same sequence as validateDistance, with fieldEnabled and the area bounds in
         * place of the distance ones.
         */
        fun validateField(
            entity: RlFieldModel,
            measurementsWithPhotos: Int,
            measurementsWithoutPhotos: Int,
            config: MeasureFilterState
        ): ValidationResult {
            val idHandlingMode = config.uniqueIdMode
            val maxArea = config.maxArea
            val minArea = config.minArea
            val issues = mutableListOf<MeasureIssue>()

            if (!config.fieldEnabled) {
                issues.add(FieldMissingIssue)
            }

            // The area is converted to Float before the 0.05 tolerance of isInRange is applied.
            if (!isInRange(entity.area.toFloat(), minArea, maxArea)) {
                if (minArea >= 0) {
                    issues.add(MinAreaIssue(minArea))
                }
                if (maxArea >= 0) {
                    issues.add(MaxAreaIssue(maxArea))
                }
            }

            val measureIdValue = entity.uniqueMeasureId
            if (!isFlagSatisfied(idHandlingMode, (measureIdValue?.length ?: 0) > 0)) {
                issues.add(MissingIdIssue(idHandlingMode))
            }

            collectGroupIssues(
                entity.group,
                entity.creationDate,
                measurementsWithPhotos,
                measurementsWithoutPhotos,
                config,
                issues
            )

            return if (issues.isEmpty()) {
                ValidationResult(emptyList(), true)
            } else {
                ValidationResult(issues, false)
            }
        }

        /**
         * Has no range check. The uniqueIdMode test looks at description, so a null or empty
         * description counts as a missing id.
         */
        fun validatePoi(
            entity: RlPoiModel,
            measurementsWithPhotos: Int,
            measurementsWithoutPhotos: Int,
            config: MeasureFilterState
        ): ValidationResult {
            val idHandlingMode = config.uniqueIdMode
            val issues = mutableListOf<MeasureIssue>()

            if (!config.poiEnabled) {
                issues.add(PoiMissingIssue)
            }

            val description = entity.description
            if (!isFlagSatisfied(idHandlingMode, (description?.length ?: 0) > 0)) {
                issues.add(MissingIdIssue(idHandlingMode))
            }

            collectGroupIssues(
                entity.group,
                entity.creationDate,
                measurementsWithPhotos,
                measurementsWithoutPhotos,
                config,
                issues
            )

            return if (issues.isEmpty()) {
                ValidationResult(emptyList(), true)
            } else {
                ValidationResult(issues, false)
            }
        }
    }

    /**
     * Only the first emitted filter state is used, so later filter changes do not affect this
     * call. Items of any other type count as valid and dispatch nothing.
     */
    suspend fun validateModel(model: ItemData, preference: PreferencesViewModel) {
        val config = preference.observeFilters().first()
        val result = when (model) {
            is RlFieldModel -> validateField(
                model,
                settings.countPhotosByGeometries(listOf(model)).toInt(),
                repository.areaStyle(model).toInt(),
                config
            )
            is RlDistanceModel -> validateDistance(
                model,
                settings.countPhotosByGeometries(listOf(model)).toInt(),
                repository.distanceStyle(model).toInt(),
                config
            )
            is RlPoiModel -> validatePoi(
                model,
                settings.countPhotosByGeometries(listOf(model)).toInt(),
                repository.poiStyle(model).toInt(),
                config
            )
            else -> ValidationResult(emptyList(), true)
        }

        // Only a failing item raises an event, which carries the full result and the config it was
        // checked against.
        if (!result.isValid) {
            preference.dispatchEvent(
                ValidationEvent(
                    result = result,
                    viewModel = preference,
                    model = model,
                    filterConfig = config
                )
            )
        }
    }

    /**
     * Unlike validateModel, this dispatches at most one event for the whole list, built from all
     * the failures together. Each accumulator stays null or false until some item produces the
     * matching issue.
     */
    suspend fun validateModels(models: ArrayList<ItemData>, viewModel: PreferencesViewModel) {
        // An empty list returns before the filters are read.
        if (models.isEmpty()) {
            return
        }
        val config = viewModel.observeFilters().first()
        // Linked sets keep ids in first-seen order and drop duplicates, so many items in one group
        // add its id once.
        val geometryIds = linkedSetOf<Long>()
        val filteredGroupIds = linkedSetOf<Long>()
        var minArea: Float? = null
        var maxArea: Float? = null
        var minDistance: Float? = null
        var maxDistance: Float? = null
        var minCreationDate: Long? = null
        var maxCreationDate: Long? = null
        var hasFieldMismatch = false
        var hasDistanceMismatch = false
        var hasPoiMismatch = false
        var hasUniqueIdIssue = false
        var hasMeasurementModeIssue = false
        var hasSecondaryModeIssue = false
        var hasHiddenGroupIssue = false
        for (model in models) {
            val result = when (model) {
                is RlFieldModel -> validateField(
                    model,
                    settings.countPhotosByGeometries(listOf(model)).toInt(), repository.areaStyle(model).toInt(), config
                )
                is RlDistanceModel -> validateDistance(
                    model,
                    settings.countPhotosByGeometries(listOf(model)).toInt(), repository.distanceStyle(model).toInt(), config
                )
                is RlPoiModel -> validatePoi(
                    model,
                    settings.countPhotosByGeometries(listOf(model)).toInt(), repository.poiStyle(model).toInt(), config
                )
                else -> ValidationResult(emptyList(), true)
            }

            if (!result.isValid) {
                // Each issue either widens a bound or sets a flag. Bound issues re-cast the item
                // to the type they belong to, and a failed cast skips that issue through
                // return@forEach.
                result.issues.forEach {
                    when (it) {
                        is MinAreaIssue -> {
                            val model = model as? RlFieldModel ?: return@forEach
                            // The new lower bound is the smaller of the configured minimum and the
                            // item's area, then the smallest over all items. Example:
                            // config.minArea 10 and failing areas 4 and 7 give minArea 4.
                            val value = min(config.minArea, model.area.toFloat())
                            minArea = minArea?.let { current -> min(current, value) } ?: value
                        }
                        is MaxAreaIssue -> {
                            val model = model as? RlFieldModel ?: return@forEach
                            // The upper bound is the larger of the configured maximum and the
                            // item's area, kept as the largest over all items. Example: maxArea 20
                            // and failing areas 25 and 30 give 30.
                            var value = config.maxArea
                            if (value < 0) {
                                value = model.area.toFloat()
                            } else {
                                value = max(value, model.area.toFloat())
                            }
                            maxArea = maxArea?.let { current -> max(current, value) } ?: value
                        }
                        is MinDistanceIssue -> {
                            val model = model as? RlDistanceModel ?: return@forEach
                            // Works the same way as the area minimum: config.minDistance 50 with
                            // failing distances 20 and 35 gives 20.
                            val value = min(config.minDistance, model.distance.toFloat())
                            minDistance = minDistance?.let { current -> min(current, value) } ?: value
                        }
                        is MaxDistanceIssue -> {
                            val model = model as? RlDistanceModel ?: return@forEach
                            // Works the same way as the area maximum, taking the largest of the
                            // configured maximum and all failing distances.
                            var value = config.maxDistance
                            if (value < 0) {
                                value = model.distance.toFloat()
                            } else {
                                value = max(value, model.distance.toFloat())
                            }
                            maxDistance = maxDistance?.let { current -> max(current, value) } ?: value
                        }
                        is GroupMismatchIssue -> {
                            // Records the item's group id. An ungrouped item is recorded as -1 and
                            // also sets hasHiddenGroupIssue.
                            var geoId: Long? = null
                            if (model is RlFieldModel) {
                                geoId = model.group?.rlLocalId
                            } else if (model is RlDistanceModel) {
                                geoId = model.group?.rlLocalId
                            } else if (model is RlPoiModel) {
                                geoId = model.group?.rlLocalId
                            }
                            if (geoId != null) {
                                filteredGroupIds.add(geoId)
                            } else {
                                filteredGroupIds.add(-1)
                                hasHiddenGroupIssue = true
                            }
                        }
                        is FieldMissingIssue -> {
                            hasFieldMismatch = true
                        }
                        is MissingFlagIssue -> {
                            hasDistanceMismatch = true
                        }
                        is PoiMissingIssue -> {
                            hasPoiMismatch = true
                        }
                        is MissingIdIssue -> {
                            hasUniqueIdIssue = true
                        }
                        is ModeIssue -> {
                            hasMeasurementModeIssue = true
                        }
                        is SecondaryModeIssue -> {
                            hasSecondaryModeIssue = true
                        }
                        is HiddenGroupIssue -> {
                            hasHiddenGroupIssue = true
                        }
                        is DateRangeIssue -> {
                            // An item without a creation date adds nothing to the date range.
                            val creationDateValue = when (model) {
                                is RlFieldModel -> model.creationDate
                                is RlDistanceModel -> model.creationDate
                                is RlPoiModel -> model.creationDate
                                else -> null
                            } ?: return@forEach
                            // Each end is stretched to include the item's date, and an unset end
                            // takes that date. Example: createdFrom 100, createdTo 200 and a date
                            // of 250 give begin 100 and end 250, while a date of 50 gives begin 50
                            // and end 200.
                            var beginDate = config.createdFrom
                            if (beginDate < 0 || creationDateValue < beginDate) {
                                beginDate = creationDateValue
                            }
                            var endDate = config.createdTo
                            if (endDate < 0 || creationDateValue > endDate) {
                                endDate = creationDateValue
                            }
                            minCreationDate = minCreationDate?.let { current -> min(current, beginDate) } ?: beginDate
                            maxCreationDate = maxCreationDate?.let { current -> max(current, endDate) } ?: endDate
                        }
                        else -> {
                            // Any issue type not matched above reaches throwUnsupported, so a new
                            // MeasureIssue subtype needs its own branch here.
                            throwUnsupported()
                        }
                    }
                }
            }
        }

        // The summary is sent only when something was accumulated. A failure can add nothing, as
        // with a date issue on an item that has no creation date. Each bound passed as null had no
        // failure behind it.
        if (hasFieldMismatch || hasDistanceMismatch || hasPoiMismatch || hasUniqueIdIssue || hasMeasurementModeIssue || hasSecondaryModeIssue || hasHiddenGroupIssue || filteredGroupIds.isNotEmpty() ||
            minArea != null || maxArea != null || minDistance != null || maxDistance != null || minCreationDate != null || maxCreationDate != null) {
            viewModel.dispatchEvent(
                ValidationSummaryEvent(
                    includeField = hasFieldMismatch,
                    viewModel = viewModel,
                    includeDistance = hasDistanceMismatch,
                    includePoi = hasPoiMismatch,
                    minArea = minArea,
                    maxArea = maxArea,
                    minDistance = minDistance,
                    maxDistance = maxDistance,
                    includeUniqueId = hasUniqueIdIssue,
                    primaryFlag = hasMeasurementModeIssue,
                    secondaryFlag = hasSecondaryModeIssue,
                    includeHiddenGroup = hasHiddenGroupIssue,
                    groupIds = filteredGroupIds,
                    filterConfig = config,
                    minCreationDate = minCreationDate,
                    maxCreationDate = maxCreationDate
                )
            )
        }
    }
}
