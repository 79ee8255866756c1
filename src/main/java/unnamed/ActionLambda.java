/*
 * Packs thirty unrelated no-argument actions into one xa3 implementation. The constructor stores
 * two operands and a kind byte. invoke switches on that byte, casts first and second to the types
 * its branch expects, and runs the branch. Branches share no state with each other: each reads or
 * mutates only the objects handed to it. A caller must pair a kind with operands of matching
 * types, otherwise the cast throws ClassCastException when invoke runs rather than at
 * construction. Most branches return mc9.a, while kinds 8, 9, 13, 14, 16, 17, 19 and 25 to 27
 * return a value they compute.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec;
import lt.aldeto.libraries.map.google.GoogleMapController;
import lt.aldeto.libraries.map.google.groundoverlay.GMSGroundOverlayAdapter;
import lt.aldeto.libraries.map.google.tile.GMSTileOverlayAdapter;
import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor;
import lt.bratero.fieldsareameasure.api.OwnBackendInterceptors;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

public final class ActionLambda implements xa3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ActionLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdManager adManager = (AdManager) this.first;
                AdAction adAction = (AdAction) this.second;
                // The closed flag is set before the action runs, so code inside adAction already
                // finds the manager marked closed.
                adManager.closed = true;
                adAction.invoke();
                return mc9.a;
            case 1:
                AdManager adManager2 = (AdManager) this.first;
                AdAction adAction2 = (AdAction) this.second;
                // Kinds 1 and 2 are the same step for two separate slots. Each stamps the current
                // wall-clock time and clears the pending flag first, then runs the action, so the
                // action observes the updated slot.
                adManager2.firstTimestamp = System.currentTimeMillis();
                adManager2.firstPending = false;
                adAction2.invoke();
                return mc9.a;
            case 2:
                AdManager adManager3 = (AdManager) this.first;
                AdAction adAction3 = (AdAction) this.second;
                adManager3.secondTimestamp = System.currentTimeMillis();
                adManager3.secondPending = false;
                adAction3.invoke();
                return mc9.a;
            case 3:
                ((xx4) this.first).f((AccessibilityManager) this.second);
                return mc9.a;
            case 4:
                ActivityImportSelection activityImportSelection = (ActivityImportSelection) this.first;
                ImportDialog importDialog = (ImportDialog) this.second;
                FeatureAnalyticsHolder featureAnalyticsHolder = activityImportSelection.uiAnalytics;
                // Each required field is checked before use, and a null field ends in a throw. The
                // group dialog therefore opens only when uiAnalytics, groupRepository and
                // saveGroup are all set.
                if (featureAnalyticsHolder == null) {
                    l54.n("uiAnalytics");
                    throw null;
                }
                featureAnalyticsHolder.logEvent(MapVisibilityEvent.ADD_GROUP_CLICKED, null);
                if (activityImportSelection.groupRepository == null) {
                    l54.n("groupRepository");
                    throw null;
                }
                // A new group model is passed to the dialog, and whether colour choice is offered
                // follows the GROUP_COLORS feature flag.
                RlGroupModel groupModel = new RlGroupModel();
                boolean groupColorsEnabled = activityImportSelection.getFeatureAccess().isEnabled(FeatureId.GROUP_COLORS);
                SaveGroup saveGroup = activityImportSelection.saveGroup;
                if (saveGroup == null) {
                    l54.n("saveGroup");
                    throw null;
                }
                DialogUtils.showGroupDialog(activityImportSelection, groupModel, groupColorsEnabled, saveGroup, LifecycleScopesKt.lifecycleScopeOf(activityImportSelection), new DialogCallback(importDialog, (byte) 0), new DialogAction(importDialog, (byte) 0));
                return mc9.a;
            case 5:
                Context context = (Context) this.first;
                AuthState authState = ((AuthHolder) ((AreaProfileViewModel) this.second).uiState.getValue()).authState;
                // Coordinates come from the auth state held in the view model's current UI state.
                // A missing state or a null result becomes an empty string, and an empty string
                // skips both the clipboard write and the toast.
                String coordinates = authState != null ? LifecycleScopesKt.formatCoordinates(authState, context) : null;
                if (coordinates != null) {
                    coordinates = jh8.a0(coordinates).toString();
                }
                if (coordinates == null) {
                    coordinates = "";
                }
                if (coordinates.length() != 0) {
                    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Coordinates", coordinates));
                    }
                    // The toast, with duration 0 (Toast.LENGTH_SHORT), is shown even when no
                    // ClipboardManager was available and nothing was copied.
                    Toast.makeText(context, 2132018771, 0).show();
                }
                return mc9.a;
            // Stores the value produced by invoking second into field a of first, replacing
            // whatever it held.
            case 6:
                ((mc7) this.first).a = ((xa3) this.second).invoke();
                return mc9.a;
            case 7:
                ((ValueConsumer) this.first).accept(this.second);
                return mc9.a;
            case 8:
                return StateHandler.onFinish((StateHandler) this.first, (FinishState) this.second);
            case 9:
                ForcedAuthorizedRequestInterceptor forcedAuthorizedRequestInterceptor = (ForcedAuthorizedRequestInterceptor) this.first;
                OwnBackendInterceptors ownBackendInterceptors = (OwnBackendInterceptors) this.second;
                h96 builder = new h96();
                // Interceptors are appended straight to the builder's list in order: the
                // forced-authorization interceptor first, then each entry from getAll in iteration
                // order.
                ArrayList interceptors = builder.c;
                interceptors.add(forcedAuthorizedRequestInterceptor);
                for (d44 interceptor : ownBackendInterceptors.getAll()) {
                    // getClass() acts as a null check: a null entry throws NullPointerException
                    // before it reaches the list.
                    interceptor.getClass();
                    interceptors.add(interceptor);
                }
                return new i96(builder);
            case 10:
                w60 backgroundNode = (w60) this.first;
                hn4 drawScope = (hn4) this.second;
                backgroundNode.F = backgroundNode.z.a(drawScope.a.h(), drawScope.getLayoutDirection(), drawScope);
                return mc9.a;
            case 11:
                v70 owner = (v70) this.first;
                u70 awaiter = (u70) this.second;
                ba1 clock = owner.a;
                // Removal and the emptiness test both happen while holding the lock on clock.c, so
                // d cannot change between them. clock.d() runs only when this awaiter was present
                // and was the last one. For example, removing one of two awaiters does nothing
                // more, but removing the sole awaiter triggers it.
                synchronized (clock.c) {
                    if (clock.d.remove(awaiter) && clock.d.isEmpty()) {
                        clock.d();
                    }
                }
                return mc9.a;
            case 12:
                jv8 textValue = (jv8) this.first;
                rz5 valueState = (rz5) this.second;
                // The state is written only when b or c differs from the current value, so an
                // equal value causes no write.
                if (!qw8.c(textValue.b, ((jv8) valueState.getValue()).b) || !l54.b(textValue.c, ((jv8) valueState.getValue()).c)) {
                    valueState.setValue(textValue);
                }
                return mc9.a;
            case 13:
                lw8 holder = (lw8) this.first;
                np fallback = (np) this.second;
                // A null holder returns fallback unchanged. Otherwise each transform in c is
                // applied, in list order, to a scope seeded with holder.b. Whatever the scope
                // holds afterwards is stored back into holder.b, and with no transforms holder.b
                // is kept as is. The result is that value, or fallback when it is null.
                if (holder != null) {
                    ib8 transforms = holder.c;
                    boolean empty = transforms.isEmpty();
                    np current = holder.b;
                    if (!empty) {
                        iq8 scope = new iq8(current);
                        int size = transforms.size();
                        for (int i = 0; i < size; i++) {
                            ((ab3) transforms.get(i)).invoke(scope);
                        }
                        current = scope.b;
                    }
                    holder.b = current;
                    if (current != null) {
                        fallback = current;
                    }
                }
                return fallback;
            case 14:
                // Passes first and an ab0 wrapping second to hu.c, and reports true whenever hu.c
                // returns normally.
                hu.c((wg1) this.first, null, null, new ab0((u19) this.second, null, (byte) 0), 3);
                return Boolean.TRUE;
            case 15:
                ws9 workManager = (ws9) this.first;
                UUID uuid = (UUID) this.second;
                um7 database = workManager.c;
                // database.b() runs first, o() runs only if gp5.a completes, and l() runs in
                // finally even when gp5.a throws. su7.b is reached only when no exception escaped.
                database.b();
                try {
                    String id = uuid.toString();
                    id.getClass();
                    gp5.a(workManager, id);
                    database.o();
                } finally {
                    database.l();
                }
                su7.b(workManager.b, workManager.c, workManager.e);
                return mc9.a;
            case 16:
                rr2 receiver = (rr2) this.first;
                ae4 key = (ae4) this.second;
                return a01.j(new oh6(receiver, key));
            case 17:
                u51 scopeHolder = (u51) this.first;
                Object target = this.second;
                gd3 composerImpl = scopeHolder.a;
                l98 slotTable = composerImpl.c;
                n76 position = null;
                k98 reader = slotTable.f();
                try {
                    int next;
                    // Scans every group of the slot table in order, looking for target itself or
                    // for a kd3 whose a field is target. If a group's node matches, only the group
                    // is recorded and the search stops. Otherwise every slot of that group is
                    // checked, and the first match records both group and slot index.
                    outer:
                    for (int group = 0; group < slotTable.b; group = next) {
                        inner:
                        {
                            if (reader.l(group)) {
                                Object node = reader.n(group);
                                if (node != target) {
                                    kd3 nodeScope;
                                    if (node instanceof kd3) {
                                        nodeScope = (kd3) node;
                                    } else {
                                        nodeScope = null;
                                    }
                                    if ((nodeScope != null ? nodeScope.a : null) != target) {
                                        break inner;
                                    }
                                }
                                position = new n76(group, null);
                                break;
                            }
                        }
                        // The slot count is taken from the flattened groups array, which has five
                        // ints per group. The value at index next * 5 + 4 is used, or reader.e for
                        // the last group, minus dataStart. For example, with dataStart 9 and a
                        // value of 12 there, slots 0 to 2 are scanned.
                        int[] groups = reader.b;
                        int dataStart = n98.d(groups, group);
                        next = group + 1;
                        int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - dataStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object value = reader.h(group, slot);
                            if (value != target) {
                                kd3 slotScope;
                                if (value instanceof kd3) {
                                    slotScope = (kd3) value;
                                } else {
                                    slotScope = null;
                                }
                                if ((slotScope != null ? slotScope.a : null) != target) {
                                    slot++;
                                    continue;
                                }
                            }
                            position = new n76(group, slot);
                            break outer;
                        }
                    }
                } finally {
                    // reader.c() runs in finally, so it runs even if the scan throws; the path
                    // reader below is handled the same way.
                    reader.c();
                }
                List list;
                // With no match the list is of2.a. With a match, the path from tsd.k is combined
                // with composerImpl.F() by zz0.Q. Either list goes into v41 together with
                // composerImpl.C.
                if (position != null) {
                    int groupIndex = position.a;
                    Integer slotIndex = position.b;
                    k98 pathReader = slotTable.f();
                    ArrayList path;
                    try {
                        path = tsd.k(pathReader, groupIndex, slotIndex);
                    } finally {
                        pathReader.c();
                    }
                    list = zz0.Q(path, composerImpl.F());
                } else {
                    list = of2.a;
                }
                return new v41(list, composerImpl.C);
            case 18:
                CoordinateInputPanel coordinateInputPanel = (CoordinateInputPanel) this.first;
                LatLng latLng = (LatLng) this.second;
                ab3 onChange = coordinateInputPanel.onChange;
                // The listener is read from the panel at invoke time, so one set after this action
                // was built is still used, and a null listener makes the update a no-op.
                if (onChange != null) {
                    onChange.invoke(latLng);
                }
                return mc9.a;
            case 19:
                return new g34(t0h.d(((qq8) this.first).m((mm4) ((xa3) this.second).invoke())));
            case 20:
                ((xq8) this.first).d.invoke((cr8) this.second);
                return mc9.a;
            case 21:
                MapMeasureViewModel mapMeasureViewModel = (MapMeasureViewModel) this.first;
                TrackingSession trackingSession = (TrackingSession) this.second;
                mapMeasureViewModel.recorder.record(trackingSession, 0L);
                return mc9.a;
            // Invokes first with false, then second with an empty string, in that order.
            case 22:
                ((ab3) this.first).invoke(Boolean.FALSE);
                ((ab3) this.second).invoke("");
                return mc9.a;
            case 23:
                ShiftHost shiftHost = (ShiftHost) this.first;
                TrackingSession trackingSession2 = (TrackingSession) this.second;
                shiftHost.recorder.record(trackingSession2, 0L);
                return mc9.a;
            case 24:
                ((mc7) this.first).a = gud.a((c63) this.second, fm6.a);
                return mc9.a;
            case 25:
                // Kinds 25 to 27 forward straight to static helpers and return their result
                // unchanged.
                return GMSGroundOverlayAdapter.removeOverlayEntry((GMSGroundOverlayAdapter) this.first, (GroundOverlaySpec) this.second);
            case 26:
                return GMSTileOverlayAdapter.removeTileOverlayEntry((GMSTileOverlayAdapter) this.first, (String) this.second);
            case 27:
                return GoogleMapController.subtractItems((List) this.first, (Set) this.second);
            case 28:
                ImportDialog importDialog2 = (ImportDialog) this.first;
                ItemGroup itemGroup = (ItemGroup) this.second;
                ab3 itemCallback = importDialog2.onItemSelected;
                // As with kind 18, the callback is read when the action runs, and a null callback
                // means nothing happens.
                if (itemCallback != null) {
                    itemCallback.invoke(itemGroup);
                }
                return mc9.a;
            default:
                // Every kind not matched above lands here. first is cast to ImportDialog, and its
                // content provider is replaced by a DispatchingAction of kind 11 wrapping second.
                ComposeDialog composeDialog = (ImportDialog) this.first;
                DialogContent dialogContent = (DialogContent) this.second;
                composeDialog.setContentProvider(new DispatchingAction(dialogContent, (byte) 11));
                return mc9.a;
        }
    }
}
