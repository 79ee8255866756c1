/*
 * Registers every map state implementation in a Dagger multibinding map, so fragment-level code
 * can look up a MapState by its MapStateType. Each abstract @Binds method adds one entry: the
 * concrete state class is the value, and the MapStateType in @MapStateKey is the key. Because the
 * module is installed in FragmentComponent, the map belongs to a fragment component, and Dagger
 * must be able to construct each concrete state there. Adding a state needs both a MapStateType
 * value and a method here; a type without a method is simply absent from the map.
 */
package lt.bratero.fieldsareameasure.di.fragment

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.multibindings.IntoMap

import lt.bratero.fieldsareameasure.map.states.AddressSelectedMapState
import lt.bratero.fieldsareameasure.map.states.DistanceEditState
import lt.bratero.fieldsareameasure.map.states.DistanceMoveState
import lt.bratero.fieldsareameasure.map.states.DistanceRecordState
import lt.bratero.fieldsareameasure.map.states.DistanceSelectedState
import lt.bratero.fieldsareameasure.map.states.FieldCircularEditState
import lt.bratero.fieldsareameasure.map.states.FieldEditState
import lt.bratero.fieldsareameasure.map.states.FieldHoleEditState
import lt.bratero.fieldsareameasure.map.states.FieldHoleRecordState
import lt.bratero.fieldsareameasure.map.states.FieldMergeSelectionState
import lt.bratero.fieldsareameasure.map.states.FieldMergeState
import lt.bratero.fieldsareameasure.map.states.FieldMoveState
import lt.bratero.fieldsareameasure.map.states.FieldRecordState
import lt.bratero.fieldsareameasure.map.states.FieldSelectedState
import lt.bratero.fieldsareameasure.map.states.FieldSplitState
import lt.bratero.fieldsareameasure.map.states.IdleMapState
import lt.bratero.fieldsareameasure.map.states.MapState
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import lt.bratero.fieldsareameasure.map.states.MultiSelectState
import lt.bratero.fieldsareameasure.map.states.POIEditState
import lt.bratero.fieldsareameasure.map.states.POISelectedState
import lt.bratero.fieldsareameasure.map.states.SearchMapState

@Module
@InstallIn(FragmentComponent::class)
abstract class MapStatesModule {

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.ADDRESS_SELECTED_STATE)
    abstract fun provideAddressSelectedState(mapState: AddressSelectedMapState): MapState

    /**
     * The key and the method name put their words in a different order (FIELD_CIRCLE_EDIT_STATE
     * versus provideCircleFieldEditState), so search by the enum value when tracing which class
     * serves a type.
     */
    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_CIRCLE_EDIT_STATE)
    abstract fun provideCircleFieldEditState(mapState: FieldCircularEditState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.DISTANCE_EDIT_STATE)
    abstract fun provideDistanceEditState(mapState: DistanceEditState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.DISTANCE_MOVE_STATE)
    abstract fun provideDistanceMoveState(mapState: DistanceMoveState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.DISTANCE_RECORD_STATE)
    abstract fun provideDistanceRecordState(mapState: DistanceRecordState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.DISTANCE_SELECTED_STATE)
    abstract fun provideDistanceSelectedState(mapState: DistanceSelectedState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_EDIT_STATE)
    abstract fun provideFieldEditState(mapState: FieldEditState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_HOLE_EDIT_STATE)
    abstract fun provideFieldHoleEditState(mapState: FieldHoleEditState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_HOLE_RECORD_STATE)
    abstract fun provideFieldHoleRecordState(mapState: FieldHoleRecordState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_MERGE_SELECT_STATE)
    abstract fun provideFieldMergeSelectionState(mapState: FieldMergeSelectionState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_MERGE_STATE)
    abstract fun provideFieldMergeState(mapState: FieldMergeState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_MOVE_STATE)
    abstract fun provideFieldMoveState(mapState: FieldMoveState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_RECORD_STATE)
    abstract fun provideFieldRecordState(mapState: FieldRecordState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_SELECTED_STATE)
    abstract fun provideFieldSelectedState(mapState: FieldSelectedState): MapState

    /**
     * The key FIELD_SPLIT_UP_STATE maps to FieldSplitState, so lookups must use this exact enum
     * value rather than one guessed from the class name.
     */
    @Binds
    @IntoMap
    @MapStateKey(MapStateType.FIELD_SPLIT_UP_STATE)
    abstract fun provideFieldSplitState(mapState: FieldSplitState): MapState

    /**
     * IdleMapState is bound like every other entry; nothing here marks it as the starting state,
     * so that choice lies with whatever reads the map.
     */
    @Binds
    @IntoMap
    @MapStateKey(MapStateType.IDLE_MAP_STATE)
    abstract fun provideMapIdleState(mapState: IdleMapState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.SEARCH_STATE)
    abstract fun provideMapSearchState(mapState: SearchMapState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.MEASURE_SELECTED_STATE)
    abstract fun provideMeasureSelectedState(mapState: MeasureSelectedState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.MULTI_SELECT_STATE)
    abstract fun provideMultiSelectState(mapState: MultiSelectState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.POI_EDIT_STATE)
    abstract fun providePoiEditState(mapState: POIEditState): MapState

    @Binds
    @IntoMap
    @MapStateKey(MapStateType.POI_SELECTED_STATE)
    abstract fun providePoiSelectedState(mapState: POISelectedState): MapState
}
