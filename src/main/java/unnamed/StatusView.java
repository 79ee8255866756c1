/*
 * Dialog whose composed content shows a title, then either a progress indicator or a text field,
 * then an optional message line and an action row. Three observable states drive it. statusState
 * chooses between loading and input and may carry an error flag and a message. textState holds the
 * field text, and messageState supplies the message when the status is not a UiState2. onStart
 * resets these states, and renderContent reads them on each pass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class StatusView extends ComposeDialog {

    public final WmsCapabilitiesLoader dataStore;
    public FieldValue user;
    public final ObservableState statusState;
    public final CoroutineScopeHolder scope;
    public CancelableJob callback;
    public MapEventHandler session;
    public final ObservableState messageState;
    public final ObservableState textState;


    public StatusView(Context context, WmsCapabilitiesLoader dataStore) {
        super(context);
        this.dataStore = dataStore;
        this.statusState = ObservableStates.create(IdleState.INSTANCE);
        this.scope = CoroutineUtils.scopeOf(CoroutineDispatchers.background);
        this.messageState = ObservableStates.create(null);
        this.textState = ObservableStates.create("");
    }

    @Override
    public final void renderContent(int changedFlags, UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The restart group lets the runtime rerun just this method later, and the group is closed
        // at the end by endRestartGroup.
        composerImpl.startRestartGroup(-177340368);

        int mask = changedFlags;
        // Adds 4 if this dialog changed and 2 if not; for example, changedFlags 0 on an unchanged
        // dialog gives mask 2, so (mask & 3) == 2 and shouldExecute may skip the body.
        mask |= (composerImpl.changed(this) ? 4 : 2);

        if (composerImpl.shouldExecute(mask & 1, (mask & 3) != 2)) {

            StatusView view = this;
            StatusModel state = (StatusModel) view.statusState.getValue();
            // isLoading is computed once and used both for the body choice and by the action row
            // lambda, so the two agree within a pass.
            boolean isLoading = state instanceof LoadingState;

            String title;
            // A non-null user selects the edit_account title; null selects registration_title.
            if (view.user != null) {
                title = view.getContext().getString(R.string.edit_account);
                title.getClass();
            } else {
                title = view.getContext().getString(R.string.registration_title);
                title.getClass();
            }
            ScreenComponents.header(0, 2, composerImpl, null, title);

            EmptyModifier modifier = EmptyModifier.INSTANCE;

            if (isLoading) {

                // Distinct replace-group keys for the loading, input and message branches stop one
                // branch's slots being reused for another.
                composerImpl.startReplaceGroup(-336772010);
                UiModifier loadingMod = GeometryUtils.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 24.0f, 1);

                LayoutPolicy alignment = BoxLayouts.measurePolicy(ColorTokens.boxAlignment, false);

                int hash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues locals = composerImpl.currentLocals();

                UiModifier finalLoadingMod = BitMatrixUtils.materialize(composerImpl, loadingMod);

                ApplierFunction ctor = ComposeUi.constructor;
                // The layout node is created on first insertion and reused afterwards; the setters
                // below then apply measure policy, locals, key hash and modifier to it.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(ctor);
                } else {
                    composerImpl.useNode();
                }

                ComposerUpdater.set(composerImpl, ComposeUi.setMeasurePolicy, alignment);

                ComposerUpdater.set(composerImpl, ComposeUi.setLocals, locals);

                ComposerUpdater.set(composerImpl, ComposeUi.setKeyHash, hash);

                ComposerUpdater.check(composerImpl, ComposeUi.nodeCheck);

                ComposerUpdater.set(composerImpl, ComposeUi.setModifier, finalLoadingMod);

                CircularProgress.draw(null, ((AppColors) composerImpl.consume(LocalColors.key)).accent, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61);

                // Closes the node and then the replace group, in the reverse of the order they
                // were opened.
                composerImpl.end(true);
                composerImpl.end(false);

            } else {

                composerImpl.startReplaceGroup(-336430142);
                String valueText = (String) view.textState.getValue();

                String errorMsg = null;
                UiState2 uiState = state instanceof UiState2 ? (UiState2) state : null;

                // Only a UiState2 with showError set produces the username_taken error; every
                // other status leaves errorMsg null.
                boolean hasError = uiState != null && uiState.showError;

                if (hasError) {
                    errorMsg = view.getContext().getString(R.string.username_taken);
                }

                boolean changed = composerImpl.changed(view);
                Object next = composerImpl.rememberedValue();

                // The DismissAction handler is rebuilt only when this dialog changed or nothing is
                // remembered yet, so the field keeps one handler across passes.
                if (changed || next == ComposeDefaults.empty) {
                    next = new DismissAction(view, (byte) 1);
                    composerImpl.updateRememberedValue(next);
                }

                ScreenComponents.inputField(valueText, (TextChangeHandler) next, null, null, null, errorMsg, 5, false, 0.0f, composerImpl, 1572864, 412);

                composerImpl.end(false);
            }

            // A UiState2 status supplies the message even when that message is null; messageState
            // is read only for other statuses.
            boolean showMessage = state instanceof UiState2;

            String message = null;
            UiState2 msgState = showMessage ? (UiState2) state : null;

            if (msgState != null) {
                message = msgState.message;
            } else {
                message = (String) view.messageState.getValue();
            }

            // TextUtils.isEmpty is true for both null and empty text, so either one hides the
            // message line.
            boolean empty = TextUtils.isEmpty(message);

            if (!empty) {

                composerImpl.startReplaceGroup(-335721575);

                String text1 = message == null ? "" : message;
                UiModifier messageMod = GeometryUtils.paddingSides(SizeModifiers.fillWidth(modifier, 1.0f), 26.0f, 8.0f, 26.0f, 0.0f, 8);

                TextLayout textLayout = ((TextStyles) composerImpl.consume(LocalTextColor.key)).body;

                AppColors colors = (AppColors) composerImpl.consume(LocalColors.key);

                Label.draw(
                        text1,
                        messageMod,
                        colors.secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textLayout,
                        composerImpl,
                        48,
                        0,
                        131064
                );
                composerImpl.end(false);
            } else {
                // An empty replace group keeps the group structure the same shape when there is no
                // message.
                composerImpl.startReplaceGroup(-335410862);
                composerImpl.end(false);
            }

            // The row content is wrapped as a composable lambda under a fixed key and captures
            // this dialog and isLoading.
            ScreenComponents.actionRow(null, ComposableLambdas.create(2114673655, new ContentLambda(view, isLoading, (byte) 1), composerImpl), composerImpl, 48);

        } else {
            composerImpl.skipToGroupEnd();
        }

        ViewSession s = composerImpl.endRestartGroup();
        // When a session is returned, a RenderAction holding this dialog and the original
        // changedFlags becomes its inner listener.
        if (s != null) {
            s.innerListener = new RenderAction(this, changedFlags, (byte) 14);
        }
    }

    @Override
    public void onStart() {
        // Runs on each start, so a reopened dialog shows idle status and no message instead of the
        // last result.
        super.onStart();

        IdleState idleState = IdleState.INSTANCE;
        this.statusState.setValue(idleState);

        this.messageState.setValue(null);

        String name;
        FieldValue fv = this.user;

        // Prefills the field with the user's name; a missing user or a null name clears it.
        if (fv != null && (name = fv.name) != null) {
            this.textState.setValue(name);
        } else {
            this.textState.setValue("");
        }
    }

}
