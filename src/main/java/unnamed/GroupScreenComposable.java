/*
 * Renders a screen for editing a group's fields as a two-argument composable callback. Each run
 * reads the current values from the ValueHolder2 fields and builds or reuses callbacks bound to
 * the FieldEditorState or the MapFeatureLayer. It then passes all of them to
 * ColorKt2.ContentLayout together with combined display and system insets. The callbacks are kept
 * in the composer's remembered slots, which are read one after another, so the sequence of changed
 * and rememberedValue calls must stay the same on every run. When the composer reports that
 * nothing needs to run, the body is skipped.
 */
package unnamed;

import java.util.List;
import java.util.WeakHashMap;

public final class GroupScreenComposable implements Callback2 {
    /**
     * Receiver of the setter callbacks: name, description, group selection, createGroup, date,
     * time and icon.
     */
    public final FieldEditorState nameField;
    /**
     * Receiver of the click, query and photo callbacks.
     */
    public final MapFeatureLayer groupHandler;
    /**
     * Each run reads dateField as an ItemGroup, timeField as a Long and photoField and colorField
     * as LengthConstraint. iconField is read as a String, and the remaining holders as Lists.
     */
    public final ValueHolder2 dateField;
    public final ValueHolder2 timeField;
    public final ValueHolder2 photoField;
    public final ValueHolder2 colorField;
    public final ValueHolder2 photosField;
    public final ValueHolder2 pictureField;
    public final ValueHolder2 iconField;
    public final ValueHolder2 descriptionField;

    public GroupScreenComposable(final FieldEditorState nameField, final MapFeatureLayer groupHandler, final ValueHolder2 dateField, final ValueHolder2 timeField, final ValueHolder2 photoField, final ValueHolder2 colorField, final ValueHolder2 photosField, final ValueHolder2 pictureField, final ValueHolder2 iconField, final ValueHolder2 descriptionField) {
        this.nameField = nameField;
        this.groupHandler = groupHandler;
        this.dateField = dateField;
        this.timeField = timeField;
        this.photoField = photoField;
        this.colorField = colorField;
        this.photosField = photosField;
        this.pictureField = pictureField;
        this.iconField = iconField;
        this.descriptionField = descriptionField;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeScope scope = (ComposeScope) o;
        final int intValue = (Integer) o2;
        // shouldRun is false only when the two low bits equal 2. For example, 6 (binary 110) gives
        // 2 and so false, while 3 gives 3 and so true. Bit 0 is passed on as changedFlag.
        final boolean shouldRun = (intValue & 0b11) != 2;
        final int changedFlag = intValue & 0b1;
        final ComposeScopeImpl composer = (ComposeScopeImpl) scope;
        // shouldExecute decides from these two values whether the body runs or the composer skips
        // to the group end.
        if (composer.shouldExecute(changedFlag, shouldRun)) {
            final ItemGroup groupItemPhoto = (ItemGroup) this.dateField.getValue();
            final Long groupTime = (Long) this.timeField.getValue();
            final LengthConstraint groupPhoto = (LengthConstraint) this.photoField.getValue();
            final LengthConstraint groupColor = (LengthConstraint) this.colorField.getValue();
            final FieldEditorState editor = this.nameField;
            boolean b = composer.changed(editor);
            Object setNameRef = composer.rememberedValue();
            // The EMPTY marker stands for a slot with nothing stored yet, so the first run always
            // builds each callback.
            final EmptyMarker empty = ComposeDefaults.EMPTY;
            // Each callback is remembered and only recreated when its receiver changed
            if (b || setNameRef == empty) {
                // The arguments give arity 1, the receiver, its class, the method name and its
                // descriptor. The trailing byte differs from one callback to the next.
                final ReceiverDispatchFunction function = new ReceiverDispatchFunction(1, editor, FieldEditorState.class, "setName", "setName(Ljava/lang/String;)V", 0, (byte) 0);
                composer.updateRememberedValue(function);
                setNameRef = function;
            }
            // The casts type the stored Object as a one-argument callback; a slot holding any
            // other kind of object fails here with ClassCastException.
            final Callback1 onNameChange = (Callback1) (CallableRef) setNameRef;
            boolean b2 = composer.changed(editor);
            Object setDescriptionRef = composer.rememberedValue();
            if (b2 || setDescriptionRef == empty) {
                setDescriptionRef = new ReceiverDispatchFunction(1, editor, FieldEditorState.class, "setDescription", "setDescription(Ljava/lang/String;)V", 0, (byte) 3);
                composer.updateRememberedValue(setDescriptionRef);
            }
            final Callback1 onDescriptionChange = (Callback1) (CallableRef) setDescriptionRef;
            boolean b3 = composer.changed(editor);
            Object selectGroupRef = composer.rememberedValue();
            if (b3 || selectGroupRef == empty) {
                final ReceiverDispatchFunction function = new ReceiverDispatchFunction(1, editor, FieldEditorState.class, "selectGroup",
                        "selectGroup(Lexample/sampleapp/domain/model/Group;)V", 0, (byte) 4);
                composer.updateRememberedValue(function);
                selectGroupRef = function;
            }
            final Callback1 onGroupSelected = (Callback1) (CallableRef) selectGroupRef;
            // From here on, each callback is checked with changed against its own receiver, which
            // is either this layer or the editor.
            final MapFeatureLayer land = this.groupHandler;
            boolean b4 = composer.changed(land);
            Object selectGroupClickedRef = composer.rememberedValue();
            if (b4 || selectGroupClickedRef == empty) {
                // Arity 0 matches the Callback0 cast below, because the layer methods wired this
                // way take no arguments.
                selectGroupClickedRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "onSelectGroupClicked", "onSelectGroupClicked()V", 0, (byte) 24);
                composer.updateRememberedValue(selectGroupClickedRef);
            }
            final Callback0 onSelectGroupClicked = (Callback0) (CallableRef) selectGroupClickedRef;
            boolean b5 = composer.changed(land);
            Object createGroupClickedRef = composer.rememberedValue();
            if (b5 || createGroupClickedRef == empty) {
                createGroupClickedRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "onCreateGroupClicked", "onCreateGroupClicked()V", 0, (byte) 25);
                composer.updateRememberedValue(createGroupClickedRef);
            }
            final Callback0 onCreateGroupClicked = (Callback0) (CallableRef) createGroupClickedRef;
            boolean b6 = composer.changed(editor);
            Object createGroupRef = composer.rememberedValue();
            if (b6 || createGroupRef == empty) {
                // createGroup takes a String and an Integer, according to its descriptor, so it
                // uses MultiActionHandler with arity 2 and is cast to Callback2.
                final MultiActionHandler function = new MultiActionHandler(2, editor, FieldEditorState.class, "createGroup", "createGroup(Ljava/lang/String;Ljava/lang/Integer;)V",
                        0, (byte) 6);
                composer.updateRememberedValue(function);
                createGroupRef = function;
            }
            final Callback2 createGroup = (Callback2) (CallableRef) createGroupRef;
            boolean b7 = composer.changed(land);
            Object colorDeniedRef = composer.rememberedValue();
            if (b7 || colorDeniedRef == empty) {
                colorDeniedRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "onGroupColorDenied", "onGroupColorDenied()V", 0, (byte) 26);
                composer.updateRememberedValue(colorDeniedRef);
            }
            final Callback0 onGroupColorDenied = (Callback0) (CallableRef) colorDeniedRef;
            boolean b8 = composer.changed(land);
            Object colorEnabledRef = composer.rememberedValue();
            if (b8 || colorEnabledRef == empty) {
                colorEnabledRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "isGroupColorEnabled", "isGroupColorEnabled()Z", 0, (byte) 27);
                composer.updateRememberedValue(colorEnabledRef);
            }
            final Callback0 isGroupColorEnabled = (Callback0) (CallableRef) colorEnabledRef;
            boolean b9 = composer.changed(editor);
            Object setDateRef = composer.rememberedValue();
            if (b9 || setDateRef == empty) {
                final ReceiverDispatchFunction function = new ReceiverDispatchFunction(1, editor, FieldEditorState.class, "setDate", "setDate(J)V", 0, (byte) 5);
                composer.updateRememberedValue(function);
                setDateRef = function;
            }
            final Callback1 onDateChange = (Callback1) (CallableRef) setDateRef;
            boolean b10 = composer.changed(editor);
            Object setTimeRef = composer.rememberedValue();
            if (b10 || setTimeRef == empty) {
                // setTime takes two ints, so it also needs the two-argument handler.
                final MultiActionHandler function = new MultiActionHandler(2, editor, FieldEditorState.class, "setTime", "setTime(II)V", 0, (byte) 4);
                composer.updateRememberedValue(function);
                setTimeRef = function;
            }
            final Callback2 onTimeChange = (Callback2) (CallableRef) setTimeRef;
            boolean b11 = composer.changed(land);
            Object addPhotoRef = composer.rememberedValue();
            if (b11 || addPhotoRef == empty) {
                addPhotoRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "onAddPhotoClicked", "onAddPhotoClicked()V", 0, (byte) 21);
                composer.updateRememberedValue(addPhotoRef);
            }
            final Callback0 onAddPhotoClicked = (Callback0) (CallableRef) addPhotoRef;
            boolean b12 = composer.changed(land);
            Object dispatchRef = composer.rememberedValue();
            if (b12 || dispatchRef == empty) {
                // This callback is a DispatchingAction built only from the layer and a byte, with
                // no method name. It is cast straight to Callback0 without the CallableRef step.
                dispatchRef = new DispatchingAction(land, (byte) 26);
                composer.updateRememberedValue(dispatchRef);
            }
            final Callback0 dispatchingAction = (Callback0) dispatchRef;
            boolean b13 = composer.changed(land);
            Object saveRef = composer.rememberedValue();
            if (b13 || saveRef == empty) {
                saveRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "onSaveClicked", "onSaveClicked()V", 0, (byte) 22);
                composer.updateRememberedValue(saveRef);
            }
            final Callback0 onSaveClicked = (Callback0) (CallableRef) saveRef;
            final List list = (List) this.photosField.getValue();
            boolean b14 = composer.changed(land);
            Object withoutGroupRef = composer.rememberedValue();
            if (b14 || withoutGroupRef == empty) {
                withoutGroupRef = new ActionDispatcher3(0, land, MapFeatureLayer.class, "withoutGroupCount", "withoutGroupCount()J", 0, (byte) 23);
                composer.updateRememberedValue(withoutGroupRef);
            }
            final Callback0 withoutGroupCount = (Callback0) (CallableRef) withoutGroupRef;
            final List list2 = (List) this.pictureField.getValue();
            boolean b15 = composer.changed(land);
            Object photoDescriptionRef = composer.rememberedValue();
            if (b15 || photoDescriptionRef == empty) {
                // Takes a Picture and a String, so it is a two-argument handler on the layer
                // rather than on the editor.
                photoDescriptionRef = new MultiActionHandler(2, land, MapFeatureLayer.class, "onPhotoDescriptionChange",
                        "onPhotoDescriptionChange(Lexample/sampleapp/domain/model/Picture;Ljava/lang/String;)V",
                        0, (byte) 5);
                composer.updateRememberedValue(photoDescriptionRef);
            }
            final Callback2 onPhotoDescriptionChange = (Callback2) (CallableRef) photoDescriptionRef;
            boolean b16 = composer.changed(land);
            Object deletePhotoRef = composer.rememberedValue();
            if (b16 || deletePhotoRef == empty) {
                deletePhotoRef = new ReceiverDispatchFunction(1, land, MapFeatureLayer.class, "onDeletePhoto",
                        "onDeletePhoto(Lexample/sampleapp/domain/model/Picture;)V", 0, (byte) 1);
                composer.updateRememberedValue(deletePhotoRef);
            }
            final Callback1 onDeletePhoto = (Callback1) (CallableRef) deletePhotoRef;
            boolean b17 = composer.changed(editor);
            Object setIconRef = composer.rememberedValue();
            if (b17 || setIconRef == empty) {
                final ReceiverDispatchFunction function = new ReceiverDispatchFunction(1, editor, FieldEditorState.class, "setIcon", "setIcon(Ljava/lang/String;)V", 0, (byte) 2);
                composer.updateRememberedValue(function);
                setIconRef = function;
            }
            final Callback1 onIconChange = (Callback1) (CallableRef) setIconRef;
            final String s = (String) this.iconField.getValue();
            final List list3 = (List) this.descriptionField.getValue();
            // A fresh ScreenOptions is created on every run; it is not remembered.
            final ScreenOptions menu = new ScreenOptions();
            final WeakHashMap viewMap = InsetsHolder.viewMap;
            // Display and system insets both come from InsetsHolders.current(composer) and are
            // merged into one CombinedInsets for the layout.
            final InsetsValue displayInsets = InsetsHolders.current(composer).displayInsets;
            final InsetsValue systemInsets = InsetsHolders.current(composer).systemInsets;
            // ContentLayout receives values and callbacks by position, followed by the composer, 0
            // and 1. Swapping two arguments of the same type, such as two Callback0 values, would
            // still compile but would connect clicks to the wrong actions.
            ColorKt2.ContentLayout(null, groupItemPhoto, groupTime, groupPhoto, groupColor, onNameChange, onDescriptionChange, onGroupSelected,
                    onSelectGroupClicked, onCreateGroupClicked, createGroup, onGroupColorDenied, isGroupColorEnabled, onDateChange, onTimeChange,
                    onAddPhotoClicked, dispatchingAction, onSaveClicked, list, withoutGroupCount, list2, onPhotoDescriptionChange, onDeletePhoto,
                    onIconChange, s, list3, menu, new CombinedInsets(displayInsets, systemInsets), composer, 0, 1);
        } else {
            // When nothing runs, none of the remembered slots above is read and the composer moves
            // to the group's end.
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
