/*
 * Runs one of several UI and helper actions as a no-argument function. The action is chosen by the
 * actionId byte given at construction, and the receiver held by the base class is cast to the type
 * that action needs. Most branches record an analytics click and then act on their receiver: a
 * purchase dialog, a login screen state, a connection host, a view model for editing a map layer
 * setup, and others. One branch instead builds and returns an argument array for a described
 * function call. The other branches return Unit, and any actionId without its own case falls
 * through to the item-deletion path after the switch.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity;

public final class ActionDispatcher4 extends FunctionReferenceBase implements NoArgFunction {
    /**
     * Selects the branch run by invoke; values 0 to 14 have their own cases, and every other
     * value, including negative bytes, runs the code after the switch.
     */
    public final byte actionId;

    /**
     * Passes the first six arguments unchanged to the base class, which holds the receiver read by
     * invoke, and keeps only the action selector here.
     */
    public ActionDispatcher4(int i, Object obj, Class owner, String name, String desc, int access, byte actionId) {
        super(i, obj, owner, name, desc, access);
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        Unit unit = Unit.INSTANCE;

        switch (actionId) {
            case 0: {
                PurchaseDialogFragment dialog = (PurchaseDialogFragment) receiver;
                ValueHolder uiState = dialog.uiState;
                // The ordinal of the selected option type picks the action: 0 buys the selected
                // product, 1 starts sign-in and 2 opens the store page for the paid version.
                int ordinal = ((PurchaseUiState) uiState.getValue()).selection.type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            SwitchErrors.unmatchedBranch();
                            return null;
                        }
                        dialog.getAnalytics().track(AnalyticsEvents.PURCHASE_DIALOG.plus(AnalyticsEvents.GET_PRO).plus(AnalyticsEvents.CLICK), null);
                        dialog.dismiss();
                        // An ActivityNotFoundException is caught and printed, so a device with no
                        // app able to open the link does not crash; the dialog is already
                        // dismissed at that point.
                        try {
                            dialog.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro&hl=en")));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Sign-in dismisses the dialog before recording the click, the reverse
                        // order of the other two branches.
                        dialog.dismiss();
                        dialog.getAnalytics().track(AnalyticsEvents.PURCHASE_DIALOG.plus(AnalyticsEvents.SIGN_IN).plus(AnalyticsEvents.CLICK), null);
                        int loginMarker = LoginActivity.INIT_MARKER;
                        FragmentActivity activity = dialog.requireActivity();
                        CommonUtils.startLogin(activity);
                    }
                } else {
                    // Buying needs both loaded product details and an offer stored under the
                    // selected product id; if either is missing nothing happens and the dialog
                    // stays open.
                    ProductDetailsInfo productDetails = dialog.productDetails;
                    if (productDetails != null) {
                        ProductOffer offer = (ProductOffer) dialog.offers.get(((PurchaseUiState) uiState.getValue()).selectedProductId);
                        if (offer != null) {
                            dialog.getAnalytics().track(AnalyticsEvents.PURCHASE_DIALOG.plus(AnalyticsEvents.BUY).plus(AnalyticsEvents.CLICK), null);
                            BillingManager billingManager = dialog.mBillingManager;
                            // A missing billing manager throws rather than returning, so the
                            // purchase is never launched without one.
                            if (billingManager == null) {
                                ObjectChecks.throwUninitialized("mBillingManager");
                                throw null;
                            }
                            // The purchase is launched with the dialog's host activity, and the
                            // dialog is dismissed only afterwards.
                            FragmentActivity activity = dialog.requireActivity();
                            billingManager.launchPurchase(activity, productDetails, offer.token);
                            dialog.dismiss();
                        }
                    }
                }
                return unit;
            }
            case 1: {
                ConnectionState receiver2 = (ConnectionState) receiver;
                // The click is tracked before the connectivity check, so it is recorded even when
                // the device is offline and only the dialog is shown.
                receiver2.analytics.track(LoginClickEvent.GOOGLE_LOGIN_CLICKED, null);
                if (receiver2.connectivity.isOnline()) {
                    receiver2.googleProvider.login();
                    return unit;
                }
                // Offline, no login is attempted; the dialog holder is shown with Unit as its
                // argument.
                receiver2.dialogs.show(unit);
                return unit;
            }
            case 2: {
                ConnectionState receiver3 = (ConnectionState) receiver;
                // Same pattern as case 1 with a different login provider; case 3 follows it too.
                receiver3.analytics.track(LoginClickEvent.FACEBOOK_LOGIN_CLICKED, null);
                if (receiver3.connectivity.isOnline()) {
                    receiver3.facebookProvider.login();
                    return unit;
                }
                receiver3.dialogs.show(unit);
                return unit;
            }
            case 3: {
                ConnectionState receiver4 = (ConnectionState) receiver;
                receiver4.analytics.track(LoginClickEvent.APPLE_LOGIN_CLICKED, null);
                if (receiver4.connectivity.isOnline()) {
                    receiver4.appleProvider.login();
                    return unit;
                }
                receiver4.dialogs.show(unit);
                return unit;
            }
            case 4: {
                ConnectionState receiver5 = (ConnectionState) receiver;
                receiver5.analytics.track(LoginClickEvent.EMAIL_LOGIN_CLICKED, null);
                if (receiver5.connectivity.isOnline()) {
                    // Email login goes through a method of the state rather than a provider
                    // object, but keeps the same offline guard.
                    receiver5.emailLogin();
                    return unit;
                }
                receiver5.dialogs.show(unit);
                return unit;
            }
            case 5: {
                ConnectionState cs = (ConnectionState) receiver;
                // Logout has no connectivity check; it records the click and hands the single
                // shared LogoutRequest to the channel's handler.
                cs.analytics.track(LoginClickEvent.LOGOUT_CLICKED, null);
                LogoutChannel logoutChannel = cs.logoutChannel;
                LogoutRequest logoutRequest = LogoutRequest.INSTANCE;
                ((EventHandler) logoutChannel.handler).invoke(logoutRequest);
                return unit;
            }
            case 6: {
                // Builds the argument array for calling a described function with its defaults:
                // one slot per parameter, one more for a suspend function, one zeroed int mask per
                // 32 counted parameters and a last slot left null.
                CallableDescriptor callable = (FunctionDescriptor) receiver;
                List parameters = callable.getParameters();
                int size = parameters.size();
                // a suspend function takes one extra trailing argument
                int argumentCount = (callable.isSuspend() ? 1 : 0) + size;
                int valueParameterCount;
                if (parameters.isEmpty()) {
                    valueParameterCount = 0;
                } else {
                    Iterator iterator = parameters.iterator();
                    valueParameterCount = 0;
                    while (iterator.hasNext()) {
                        ParameterDescriptor parameter = (ParameterDescriptor) iterator.next();
                        // Only VALUE and CONTEXT parameters count toward the masks; the
                        // pre-increment going negative means the int count overflowed, which
                        // throws.
                        if ((parameter.getKind() == ParameterKind.VALUE || parameter.getKind() == ParameterKind.CONTEXT)
                                && ++valueParameterCount < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // one 32-bit mask per 32 value parameters
                valueParameterCount += 31;
                // For example, 3 counted parameters give (3 + 31) / 32 = 1 mask and 33 give 64 /
                // 32 = 2; with no counted parameters the result is 0 masks.
                int maskCount = valueParameterCount / 32;
                // Example: a non-suspend function with 3 value parameters gets 3 + 1 + 1 = 5
                // slots, indices 0 to 2 for arguments, 3 for the mask and 4 left null.
                Object[] arguments = new Object[argumentCount + maskCount + 1];
                for (ParameterDescriptor parameter : (List<ParameterDescriptor>) parameters) {
                    // Optional parameters of non-inline-class type get the default primitive value
                    // of their Java type, stored at the parameter's own index rather than its list
                    // position.
                    if (parameter.isOptional() && !TypeUtils.isInlineClassType(parameter.getType())) {
                        int index = parameter.getIndex();
                        TypeDescriptor type = parameter.getType();
                        Type javaType;
                        // A type that carries its own Java type provider is asked first; only if
                        // it has no provider or the provider yields null is the type converted.
                        if (type instanceof JavaTypeHolder) {
                            JavaTypeProvider provider = ((JavaTypeHolder) type).javaTypeProvider;
                            if (provider != null) {
                                javaType = (Type) provider.invoke();
                            } else {
                                javaType = null;
                            }
                            if (javaType == null) {
                                javaType = TypeConversions.toJavaType(type, false);
                            }
                        } else {
                            javaType = TypeConversions.toJavaType(type, false);
                        }
                        arguments[index] = TypeUtils.defaultPrimitiveValue(javaType);
                        continue;
                    }
                    // A vararg parameter not already handled as optional gets an empty array for
                    // its type; every other parameter slot stays null.
                    if (parameter.isVararg()) {
                        arguments[parameter.getIndex()] = CommonUtils.emptyArrayFor(parameter.getType());
                    }
                }
                // Mask slots start right after all argument slots and are set to 0.
                for (int i = 0; i < maskCount; i++) {
                    arguments[argumentCount + i] = 0;
                }
                return arguments;
            }
            case 7: {
                ConnectionHost connectionHost = (ConnectionHost) receiver;
                // Both fields must already be set; each throws if still null, and the scope check
                // runs before anything is released.
                TaskScope coroutineScope = connectionHost.coroutineScope;
                if (coroutineScope == null) {
                    ObjectChecks.throwUninitialized("coroutineScope");
                    throw null;
                }
                // The coroutine scope is cancelled before release and before the connection is
                // closed.
                CoroutineUtils.cancel(coroutineScope, null);
                connectionHost.release();
                ConnectionManager connectionManager = connectionHost.connectionManager;
                if (connectionManager == null) {
                    ObjectChecks.throwUninitialized("connectionManager");
                    throw null;
                }
                ((ClosableResource) connectionManager.connection).close();
                return unit;
            }
            case 8: {
                AutoHideController autoHideController = (AutoHideController) receiver;
                // Receives from the event channel with Unit; only a RetryableFailure result
                // changes the hide delay, setting it to -1.
                if (autoHideController.events.receive(unit) instanceof RetryableFailure) {
                    autoHideController.hideScheduler.setDelay(-1);
                }
                return unit;
            }
            case 9: {
                FieldMeasureToolController fieldMeasureToolController = (FieldMeasureToolController) receiver;
                EventBus eventBus = fieldMeasureToolController.eventBus;
                // The current enabled setting is sent to the event bus handler as one of two
                // singleton values.
                Object value = fieldMeasureToolController.settings.isEnabled() ? TrueValue.INSTANCE : FalseValue.INSTANCE;
                ((ValueHandler) eventBus.handler).invoke(value);
                return unit;
            }
            case 10: {
                EditStateViewModel editStateViewModel = (EditStateViewModel) receiver;
                // Records the back click and then refreshes; the state itself is not copied here.
                editStateViewModel.analytics.track(AnalyticsEvents.MAP_WMS_SETUP.plus(AnalyticsEvents.BACK).plus(AnalyticsEvents.CLICK), null);
                editStateViewModel.refresh();
                return unit;
            }
            case 11: {
                EditStateViewModel editStateViewModel2 = (EditStateViewModel) receiver;
                editStateViewModel2.setState(EditUiState.copy(editStateViewModel2.getState(), null, null, false, 0.0f, false, null, false, 383));
                return unit;
            }
            case 12: {
                EditStateViewModel editStateViewModel3 = (EditStateViewModel) receiver;
                editStateViewModel3.analytics.track(AnalyticsEvents.MAP_WMS_SETUP.plus(AnalyticsEvents.EXPAND).plus(AnalyticsEvents.CLICK), null);
                EditUiState state = editStateViewModel3.getState();
                // The expanded flag is read from the current state and its negation is passed to
                // copy, so each call toggles it.
                boolean r3 = editStateViewModel3.getState().expanded;
                EditUiState copy = EditUiState.copy(state, null, null, !r3, 0.0f, false, null, false, 1015);
                editStateViewModel3.setState(copy);
                return unit;
            }
            case 13: {
                EditStateViewModel editStateViewModel4 = (EditStateViewModel) receiver;
                editStateViewModel4.analytics.track(AnalyticsEvents.MAP_WMS_SETUP.plus(AnalyticsEvents.DELETE).plus(AnalyticsEvents.CLICK), null);
                // Makes the same copy call as case 11 except that true is passed in the
                // next-to-last argument.
                editStateViewModel4.setState(EditUiState.copy(editStateViewModel4.getState(), null, null, false, 0.0f, false, null, true, 383));
                return unit;
            }
            case 14: {
                EditStateViewModel state2 = (EditStateViewModel) receiver;
                state2.analytics.track(AnalyticsEvents.MAP_WMS_SETUP.plus(AnalyticsEvents.SAVE).plus(AnalyticsEvents.CLICK), null);
                String trim = state2.getState().name;
                AlertMessage errorMessage = null;
                // Names of 2 to 80 characters are accepted; for example a 1-character name gets
                // the first message and an 81-character name the second, the state copy then
                // carries that message and nothing is saved.
                if (trim.length() < 2) {
                    errorMessage = new AlertMessage(2132017562);
                } else if (trim.length() > 80) {
                    errorMessage = new AlertMessage(2132018737);
                }
                if (errorMessage != null) {
                    state2.setState(EditUiState.copy(state2.getState(), null, errorMessage, false, 0.0f, false, null, false, 1019));
                    return unit;
                }

                // Each entry is copied with its value given the new name, and entries without a
                // value keep a null value; the new list replaces items before the update task is
                // dispatched with that same list.
                Iterable $this$map = state2.items;
                ArrayList destination = new ArrayList(CollectionUtils.capacityOf($this$map, 10));
                for (Object value : $this$map) {
                    FieldEntry entry = (FieldEntry) value;
                    FieldValue fieldValue = entry.value;
                    destination.add(FieldEntry.copy(entry,
                            fieldValue != null ? FieldValue.copy(fieldValue, trim, 0.0f, false, 125) : null,
                            false, 0.0f, 253));
                }
                state2.items = destination;

                WmsLayerMapper wmsLayerMapper = state2.wmsLayerMapper;
                DispatchUtils.dispatch(new PhotoUpdateTask(wmsLayerMapper.realm, destination, wmsLayerMapper, (byte) 6));
                state2.refresh();
                return unit;
            }
        }

        // Reached for any actionId not handled by a case above: resets the state with the same
        // copy arguments as case 11, then deletes the first item's value if there is one.
        EditStateViewModel editStateViewModel5 = (EditStateViewModel) receiver;
        editStateViewModel5.setState(EditUiState.copy(editStateViewModel5.getState(), null, null, false, 0.0f, false, null, false, 383));
        Object firstOrNull = ListUtils.firstOrNull(editStateViewModel5.items);
        FieldValue fieldValue2 = firstOrNull != null ? ((FieldEntry) firstOrNull).value : null;
        // An empty items list or a first entry without a value skips the delete and the scan, but
        // refresh still runs.
        if (fieldValue2 != null) {
            WmsLayerMapper wmsLayerMapper2 = editStateViewModel5.wmsLayerMapper;
            DispatchUtils.dispatch(new DeleteTask(wmsLayerMapper2.realm, fieldValue2, false, (byte) 25));

            ScopeWrapper scopeWrapper = editStateViewModel5.scopeWrapper;
            DispatcherConfig defaultDispatcher = DispatcherProvider.DEFAULT;
            // After the delete task is dispatched, a scan coroutine is launched on the IO
            // dispatcher in the view model's scope.
            CoroutineLauncher.launch(scopeWrapper, CoroutineDispatchers.IO, null, new ScanTaskCoroutine(editStateViewModel5, null, (byte) 11), 2);
        }
        editStateViewModel5.refresh();
        return unit;
    }
}
