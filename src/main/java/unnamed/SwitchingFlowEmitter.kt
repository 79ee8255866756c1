/*
 * Acts as one FlowCollector whose behaviour is fixed by caseIndex, so a single class serves many
 * flow operators. Each emit casts the incoming value to the type its case expects and then
 * forwards it unchanged, drops it, forwards a derived value (a boolean test, a field, a converted
 * or copied list) or throws. A value that fails a filter makes emit return without calling
 * downstream, so the upstream just continues. A value of the wrong type fails at its cast. Beyond
 * the two constructor values, no state is kept between calls.
 */
package unnamed

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

/** Forwards each value to [downstream], filtered or mapped according to [caseIndex]. */
class SwitchingFlowEmitter(val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, val caseIndex: kotlin.Byte) : kotlinx.coroutines.flow.FlowCollector<kotlin.Any?> {

    /**
     * The middle argument is discarded; only downstream and caseIndex are stored.
     */
    constructor(downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>, ignored: kotlin.Any?, caseIndex: kotlin.Byte) : this(downstream, caseIndex)

    override suspend fun emit(value: kotlin.Any?) {
        // caseIndex is a signed Byte, so toInt keeps negative values. Any index outside 0 to 28,
        // negative ones included, reaches the final branch that reads RlDistanceModel icons.
        when (caseIndex.toInt()) {
            0 -> {
                // Passes every FeatureLockState except UpdateEvent; an UpdateEvent falls out of
                // the when and is dropped.
                if ((value as FeatureLockState) !is UpdateEvent) 
                    return downstream.emit(value)
            }
            1 -> {
                if ((value as SessionEvent) !is SessionEventInit) 
                    return downstream.emit(value)
            }
            2 -> {
                if ((value as SessionEvent) is ActionMarkerB) 
                    return downstream.emit(value)
            }
            3 -> {
                // Maps each LockState to true only for BLOCKED, so every input yields exactly one
                // boolean.
                return downstream.emit((value as LockState) == LockState.BLOCKED)
            }
            4 -> {
                if (value is ActiveMarker) 
                    return downstream.emit(value)
            }
            5 -> {
                val cf = value as SessionState
                when {
                    // A FailureResult rethrows its stored exception into the collecting coroutine
                    // instead of emitting; among these cases only ValueLimit sends a value
                    // downstream.
                    cf is FailureResult -> throw cf.exception
                    cf is ValueLimit -> return downstream.emit(cf.value)
                    cf is ThrowableResult || cf is DataStoreMarker -> FlowHelper.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> MixedRoleAdapter.throwUnsupported()
                }
            }
            6 -> {
                val oq = value as FeatureLockState
                val keyMap = KeySets.keyMap
                var clearKeys = KeySets.clearKeys
                val resetKeys = KeySets.resetKeys
                when {
                    // ResetEvent and UpdateEvent both replace the emitted set with resetKeys,
                    // while ClearEvent keeps clearKeys, so one key set is emitted per recognized
                    // event.
                    oq is ResetEvent -> clearKeys = resetKeys
                    oq is ClearEvent -> { }
                    oq is UpdateEvent -> clearKeys = resetKeys
                    else -> {
                        MixedRoleAdapter.throwUnsupported()
                        // This return keeps unrecognized events from reaching the emit below.
                        return
                    }
                }
                return downstream.emit(clearKeys)
            }
            7 -> {
                if ((value as SubscriptionContext) !is ActionMarkerC) 
                    return downstream.emit(value)
            }
            8 -> {
                // Cases 8 and 16 drop nulls and forward any other value as it is.
                if ((value != null)) 
                    return downstream.emit(value)
            }
            9 -> {
                if ((value as SessionEvent) !is SessionEventInit) 
                    return downstream.emit(value)
            }
            10 -> {
                if (value as kotlin.Boolean) 
                    return downstream.emit(value)
            }
            11 -> {
                // When flag is true, the whole pair is forwarded, not just the flag; a non-Boolean
                // flag fails the cast.
                if ((value as LatLongPair).flag as kotlin.Boolean) 
                    return downstream.emit(value)
            }
            12 -> {
                return downstream.emit((value as LatLongPair).first)
            }
            13 -> {
                // Emits true only when the number's integer value is 2. For example, 2.7 truncates
                // to 2 and yields true.
                return downstream.emit((value as kotlin.Number).toInt() == (0x02).toInt())
            }
            14 -> {
                if ((value as WidgetVisibility) == WidgetVisibility.Hidden) 
                    return downstream.emit(value)
            }
            15 -> {
                if ((value as ItemVisibility) == ItemVisibility.Hidden) 
                    return downstream.emit(value)
            }
            16 -> {
                if ((value != null)) 
                    return downstream.emit(value)
            }
            17 -> {
                return downstream.emit(WmsLayerMapper.groupLayersByProvider(value as List<*>))
            }
            18 -> {
                val ft = value as MeasureFilterState
                // Emits true when any id is selected or any filter differs from its default: a
                // disabled measure type, a mode other than 3, or a bound other than -1. For
                // example, all types enabled, all modes 3, all bounds -1 and no selected ids give
                // false, while setting only minValue to 5f gives true.
                return downstream.emit((ft.selectedIds.isNotEmpty() || !ft.isAreaEnabled || !ft.isPerimeterEnabled || !ft.isDistanceEnabled || (ft.areaMode != 3 || ft.perimeterMode != 3 || ft.distanceMode != 3) || ((ft.maxValue != -1f || ft.minValue != -1f || ft.maxLength != -1f) || (ft.minLength != -1f || ft.minTime != -1L) || ft.maxTime != -1L)))
            }
            19 -> {
                // Cases 19 to 27 repeat in three groups of copy results, convert results and
                // convert list; within each group only the selecting index differs.
                return downstream.emit(ListUtils.copyOf(value as ModelResults<*>))
            }
            20 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as ModelResults<*>))
            }
            21 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as List<*>))
            }
            22 -> {
                return downstream.emit(ListUtils.copyOf(value as ModelResults<*>))
            }
            23 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as ModelResults<*>))
            }
            24 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as List<*>))
            }
            25 -> {
                return downstream.emit(ListUtils.copyOf(value as ModelResults<*>))
            }
            26 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as ModelResults<*>))
            }
            27 -> {
                return downstream.emit(MeasurementRepository.convertFlowEmission(value as List<*>))
            }
            28 -> {
                return downstream.emit(( run {
                    val results = value as ModelResults<*>
                    // The list is presized from the results with 10 passed as the fallback size,
                    // then filled with each RlFieldModel's icon in iteration order.
                    val list = ArrayList<kotlin.Any?>(IterableSizes.sizeOrDefault(results, 10))
                    val iterator = ResultsItemGetter(results)
                    while (iterator.hasNext()) 
                        list.add((iterator.next() as RlFieldModel).icon)
                    list
                }))
            }
            else -> {
                return downstream.emit(( run {
                    val results = value as ModelResults<*>
                    val list = ArrayList<kotlin.Any?>(IterableSizes.sizeOrDefault(results, 10))
                    val iterator = ResultsItemGetter(results)
                    while (iterator.hasNext()) 
                        // Works like case 28, but every item must be an RlDistanceModel; any other
                        // item type fails the cast partway through the iteration.
                        list.add((iterator.next() as RlDistanceModel).icon)
                    list
                }))
            }
        }
    }
}
