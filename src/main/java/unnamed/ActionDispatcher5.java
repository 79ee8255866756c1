/*
 * Runs one of many small UI handlers, chosen by the byte id fixed at construction and applied to
 * the receiver given to hc3. Each case casts that receiver to its own view model, dialog or map
 * layer type, so an id paired with a receiver of another type fails with a ClassCastException. The
 * handlers post navigation and UI events, log analytics, validate login input, open a date-range
 * picker, limit photo additions and save a measured item with its photos. Most cases return mc9.a.
 * Cases 23 and 27 return a computed value, case 18 may return null, and any id with no case takes
 * the fallback after the switch.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

public final class ActionDispatcher5 extends hc3 implements xa3 {
    /**
     * Selects the case that invoke runs. It is final, so an instance always runs the same handler
     * for its receiver.
     */
    public final byte id;

    /**
     * The first six arguments go unchanged to hc3. Every case reads the receiver back as
     * this.receiver, so it must have the class that the given id casts to.
     */
    public ActionDispatcher5(int arity, Object receiver, Class owner, String name, String signature, int flags, byte id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * Each case ends in a return, so no case falls into the next one. Only ids that have no case
     * reach the code after the switch.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                PermissionsDialogMixin packageManagerHelper = (PermissionsDialogMixin)this.receiver;
                // Builds an intent for the system's app-details settings screen.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package: scheme with the context's own package name selects this app's page
                // in settings.
                intent.setData(Uri.parse("package:" + packageManagerHelper.getContext().getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity. NO_HISTORY keeps the settings screen out of the back stack once the
                // user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(8388608);
                packageManagerHelper.getContext().startActivity(intent);
                return mc9.a;
            }
            case 1: {
                LoginRequest loginRequest = (LoginRequest)this.receiver;
                // The screen's arguments travel with the navigation event, so the login
                // destination gets the same arguments this request held.
                EventChannel.post(loginRequest.eventChannel, new LoginNavigationEvent(loginRequest.screen.arguments));
                return mc9.a;
            }
            case 2: {
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel)this.receiver;
                // When re-authenticating, the whole scene is reset. Otherwise only a
                // HidePasswordEvent is posted.
                if (emailLoginViewModel.reAuthenticate) {
                    EventChannel.post(emailLoginViewModel.eventChannel, new ResetScene(null));
                } else {
                    EventChannel.post(emailLoginViewModel.eventChannel, new HidePasswordEvent(null));
                }
                return mc9.a;
            }
            case 3: {
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel)this.receiver;
                // The click is logged before any check, so every press counts, including presses
                // rejected as empty or invalid.
                emailLoginViewModel.viewState.logEvent(LoginAnalyticsEvent.EMAIL_LOGIN_AUTHENTICATE_CLICKED, null);
                String emailString = emailLoginViewModel.emailState.c().c.toString();
                String passwordString = emailLoginViewModel.passwordState.c().c.toString();
                EmailLoginMethod emailLoginMethod = emailLoginViewModel.loginMethod;

                // Emptiness is checked on the raw text, before trimming. The regex check and login
                // both use the trimmed email.
                if (emailString.length() == 0 && passwordString.length() == 0) {
                    // Both-empty is tested first so that it gets its own state instead of the
                    // email-only state. The order of the three tests decides which single state is
                    // shown.
                    emailLoginViewModel.setUiState(LoginState.DEVICE_EMPTY_EMAIL_PASSWORD);
                } else if (emailString.length() == 0) {
                    emailLoginViewModel.setUiState(LoginState.DEVICE_EMPTY_EMAIL);
                } else if (passwordString.length() == 0) {
                    emailLoginViewModel.setUiState(LoginState.DEVICE_EMPTY_PASSWORD);
                } else {
                    // The raw text only had to be non-empty, so an email made only of spaces
                    // passes the tests above and is judged by the regex check in its trimmed form.
                    String trimmedEmail = jh8.a0(emailString).toString();
                    boolean matches = EmailLoginViewModel.EMAIL_REGEX.d(trimmedEmail);
                    if (!matches) {
                        emailLoginViewModel.setUiState(LoginState.DEVICE_INVALID_EMAIL);
                    } else {
                        // The trimmed email is stored with the raw password, so any spaces around
                        // the password are kept. login runs only after both values are set.
                        emailLoginMethod.setEmailAndPassword(trimmedEmail, passwordString);
                        emailLoginMethod.login();
                    }
                }
                return mc9.a;
            }
            case 4: {
                EmailLoginViewModel emailLoginViewModel = (EmailLoginViewModel)this.receiver;

                String emailString = emailLoginViewModel.emailState.c().c.toString();
                // The email is trimmed first, so an email made only of spaces becomes empty here.
                emailString = jh8.a0(emailString).toString();

                // The null is turned back into an empty string when the bundle is filled, so the
                // event always carries a string under email, either the trimmed address or "".
                if (emailString.length() == 0) {
                    emailString = null;
                }

                Bundle bundle = new Bundle();
                bundle.putString("email", emailString != null ? emailString : "");
                // re_authenticate carries the view model's flag unchanged.
                bundle.putBoolean("re_authenticate", emailLoginViewModel.reAuthenticate);
                EventChannel.post(emailLoginViewModel.eventChannel, new PasswordReminderEvent(bundle));
                // The click is logged after the event is posted, unlike case 3, which logs before
                // acting.
                emailLoginViewModel.viewState.logEvent(LoginAnalyticsEvent.PASSWORD_REMINDER_CLICKED, null);
                return mc9.a;
            }
            case 5: {
                LoginViewModel loginViewModel = (LoginViewModel)this.receiver;
                // Cases 5 to 9 share this pattern and differ only in the analytics event and the
                // SocialLoginAction code: 0 Facebook, 1 sign-up, 2 email, 3 Google, 4 Apple.
                loginViewModel.analytics.logEvent(LoginAnalyticsEvent.GOOGLE_LOGIN_CLICKED, null);

                // The privacy-policy check runs with the follow-up action only when the navigator
                // can navigate. Otherwise mc9.a is emitted on events and nothing else is started
                // here.
                if (loginViewModel.navigator.canNavigate()) {
                    loginViewModel.checkPrivacyPolicy(new SocialLoginAction(loginViewModel, (byte) 3));
                } else {
                    loginViewModel.events.g(mc9.a);
                }

                return mc9.a;
            }
            case 6: {
                LoginViewModel loginViewModel6 = (LoginViewModel)this.receiver;
                loginViewModel6.analytics.logEvent(LoginAnalyticsEvent.FACEBOOK_LOGIN_CLICKED, null);

                if (loginViewModel6.navigator.canNavigate()) {
                    loginViewModel6.checkPrivacyPolicy(new SocialLoginAction(loginViewModel6, (byte) 0));
                } else {
                    loginViewModel6.events.g(mc9.a);
                }

                return mc9.a;
            }
            case 7: {
                LoginViewModel loginViewModel = (LoginViewModel)this.receiver;
                loginViewModel.analytics.logEvent(LoginAnalyticsEvent.APPLE_LOGIN_CLICKED, null);

                if (loginViewModel.navigator.canNavigate()) {
                    loginViewModel.checkPrivacyPolicy(new SocialLoginAction(loginViewModel, (byte) 4));
                } else {
                    loginViewModel.events.g(mc9.a);
                }

                return mc9.a;
            }
            case 8: {
                LoginViewModel loginViewModel = (LoginViewModel)this.receiver;
                loginViewModel.analytics.logEvent(LoginAnalyticsEvent.EMAIL_LOGIN_CLICKED, null);

                if (loginViewModel.navigator.canNavigate()) {
                    loginViewModel.checkPrivacyPolicy(new SocialLoginAction(loginViewModel, (byte) 2));
                } else {
                    loginViewModel.events.g(mc9.a);
                }
                return mc9.a;
            }
            case 9: {
                LoginViewModel loginViewModel = (LoginViewModel)this.receiver;
                loginViewModel.analytics.logEvent(LoginAnalyticsEvent.SIGN_UP_CLICKED, null);

                if (loginViewModel.navigator.canNavigate()) {
                    // Sign-up goes through the same privacy-policy gate as the login buttons, with
                    // code 1.
                    loginViewModel.checkPrivacyPolicy(new SocialLoginAction(loginViewModel, (byte) 1));
                } else {
                    loginViewModel.events.g(mc9.a);
                }
                return mc9.a;
            }
            case 10: {
                // Unlike cases 5 to 9, there is no canNavigate check here. The privacy-policy
                // event goes straight to the channel's handler, and the click is logged after
                // that.
                LoginViewModel loginViewModel2 = (LoginViewModel)this.receiver;
                ((sx3) loginViewModel2.eventChannel.handler).invoke(PrivacyPolicyEvent.INSTANCE);
                loginViewModel2.analytics.logEvent(LoginAnalyticsEvent.PRIVACY_POLICY_CLICKED, null);
                return mc9.a;
            }
            case 11:
                // This is the same HidePasswordEvent that case 2 posts, here sent on the
                // registration view model's registrationTask channel.
                EventChannel.post(((RegistrationViewModel)this.receiver).registrationTask, new HidePasswordEvent(null));
                return mc9.a;
            case 12:
                ((RegistrationViewModel) this.receiver).submit();
                return mc9.a;
            case 13:
                ((ResetPasswordViewModel)this.receiver).submit();
                return mc9.a;
            case 14:
                // The arguments are null: unlike case 1, no screen arguments are passed back to
                // login.
                EventChannel.post(((ResetPasswordViewModel)this.receiver).eventChannel, new LoginNavigationEvent(null));
                return mc9.a;
            case 15: {
                FinalStepViewModel finalStepViewModel = (FinalStepViewModel)this.receiver;
                // submit runs before the click is logged, so an exception thrown by submit skips
                // the log.
                finalStepViewModel.submit();
                finalStepViewModel.analytics.logEvent(FinalStepAnalyticsEvent.FINAL_DONE_CLICKED, null);
                return mc9.a;
            }
            case 16: {
                AreaProfileViewModel areaProfileViewModel = (AreaProfileViewModel)this.receiver;

                // The last location may be null. In that case nothing is logged and no area is
                // selected.
                LatLng location = areaProfileViewModel.locationProvider.getLastLocation();
                if (location != null) {
                    // The event name is built by chaining ROOT, SECTION and ACTION with plus.
                    areaProfileViewModel.analytics.logEvent(AnalyticsEvents.ROOT.plus(AnalyticsEvents.SECTION).plus(AnalyticsEvents.ACTION), null);
                    // The location is wrapped by a01.j before selectArea receives it.
                    areaProfileViewModel.selectArea(a01.j(location));
                }

                return mc9.a;
            }
            case 17: {
                MeasureController measureController = (MeasureController)this.receiver;
                // Nothing is emitted unless an item is selected and that item reports bounds. The
                // bounds then go to the event bus's onBoundsChanged callback.
                MapModelInterface mapModelInterface = measureController.selected;
                if (mapModelInterface != null) {
                    LatLngBounds latLngBounds = mapModelInterface.getBounds();
                    if (latLngBounds != null) {
                        ((ab3) measureController.eventBus.onBoundsChanged).invoke(latLngBounds);
                    }
                }
                return mc9.a;
            }
            case 18: {
                UnitsSettingsDialog unitsSettingsDialog = (UnitsSettingsDialog)this.receiver;
                // Clears the banner before the picker opens.
                unitsSettingsDialog.bannerState.setValue(null);
                MapFilterState filterState = unitsSettingsDialog.getState();
                // hasDates decides for both ends at once, so start and end always come from the
                // same pair: the filter's own dates or the fallback dates.
                long startDate = filterState.hasDates() ? filterState.startDate : filterState.fallbackStartDate;
                long endDate = filterState.hasDates() ? filterState.endDate : filterState.fallbackEndDate;

                // ph6 is built with the smaller value first. For example, start 500 and end 200
                // give ph6(200, 500).
                ph6 defaultSelection = (startDate > endDate) ? new ph6(endDate, startDate) : new ph6(startDate, endDate);

                g47 dateSelector = new g47();
                xm0 constraintsBuilder = new xm0();
                constraintsBuilder.a = xm0.f;
                constraintsBuilder.b = xm0.g;
                constraintsBuilder.e = new yr1(Long.MIN_VALUE);
                // The built constraints supply the allowed month range and, in field e, an
                // optional opening month.
                ym0 calendarConstraints = constraintsBuilder.a();

                // 可用日期範圍
                yu5 endCalMonth = calendarConstraints.b;
                yu5 startCalMonth = calendarConstraints.a;

                // 預設選取範圍
                Object defSelStart = defaultSelection.a;
                Object defSelEnd = defaultSelection.b;
                if (defSelStart != null && defSelEnd != null && (Long)defSelStart > (Long)defSelEnd) {
                    nm7.c();
                    return null;
                }

                // Each bound passes through ff9.a before it is stored in the selector. A null
                // bound stays null.
                dateSelector.b = defSelStart == null ? null : Long.valueOf(ff9.a((Long)defSelStart));
                dateSelector.c = defSelEnd == null ? null : Long.valueOf(ff9.a((Long)defSelEnd));

                // An opening month already set in the constraints is kept. A month is chosen only
                // when e is null.
                if (calendarConstraints.e == null) {
                    // The start month is the default when neither the selection nor today falls
                    // inside the range.
                    yu5 newInitialMonth = startCalMonth;
                    yu5 selectedMonth;

                    // selectedMonth is assigned inside the condition. Because of short-circuit
                    // evaluation it is set only when the selection is not empty, and the else
                    // branch runs only when all three tests fail, so it is set there. Example with
                    // a March to October range: a first selected date in May opens May. A date in
                    // January with today in June opens June. A date in January with today in
                    // December opens March.
                    if (dateSelector.a().isEmpty()
                            || (selectedMonth = yu5.c((Long)dateSelector.a().iterator().next())).a(startCalMonth) < 0
                            || selectedMonth.a(endCalMonth) > 0) {
                        // 無有效選取時, 若今天在範圍內則開啟本月, 否則開啟起始月
                        Calendar calendar = ff9.d();
                        yu5 todayMonth = new yu5(calendar);
                        if (todayMonth.a(startCalMonth) >= 0 && todayMonth.a(endCalMonth) <= 0) {
                            newInitialMonth = todayMonth;
                        }
                    } else {
                        // 已選取, 且有效時
                        newInitialMonth = selectedMonth;
                    }

                    // The month is written back before the constraints go into the arguments, so
                    // the picker receives the chosen month.
                    calendarConstraints.e = newInitialMonth;
                }

                lh5 datePicker = new lh5<>();
                Bundle bundle = new Bundle();
                // Of these arguments, only the selector, the constraints and a title resource id
                // carry values. The rest are 0 or null.
                bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2132018225);
                bundle.putCharSequence("TITLE_TEXT_KEY", null);
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                datePicker.setArguments(bundle);

                // The callback wrapping this dialog, with code 7, is added to the picker's
                // collection a before show, so it is already in place when the picker is
                // displayed.
                ValueHolder2 callbackHolder = new ValueHolder2(new DateRangeCallbackWrapper(unitsSettingsDialog, (byte)7));
                datePicker.a.add(callbackHolder);
                // The picker is shown on the dialog's fragment manager under the tag range.
                datePicker.show(unitsSettingsDialog.fragmentManager, "range");

                return mc9.a;
            }
            case 19: {
                ReviewViewModel reviewViewModel = (ReviewViewModel)this.receiver;
                // Pressing this sets the rating to 5, whatever it was before.
                reviewViewModel.rating = 5;
                // ratingChanges is bumped by one on each press (for example, 2 becomes 3), so its
                // value changes even when the rating was already 5.
                reviewViewModel.ratingChanges.setValue(((Number) reviewViewModel.ratingChanges.getValue()).intValue() + 1);
                // The prompt is cleared last, after the rating state has been updated.
                reviewViewModel.prompt.setValue(null);
                return mc9.a;
            }
            case 20:
                ((ReviewViewModel)this.receiver).prompt.setValue(null);
                return mc9.a;
            case 21: {
                MapFeatureLayer mapFeatureLayer = (MapFeatureLayer)this.receiver;
                MeasureEventBus eventBus = mapFeatureLayer.eventBus;

                FieldEditorState formState = mapFeatureLayer.formState;
                if8 photosState = formState.photos;
                // The current photo list. It is read again below for the second test.
                List photosList = (List)photosState.getValue();
                DataRepository resourceLoader = mapFeatureLayer.resourceLoader;

                // Five photos is the ceiling: with 5 or more, the alert is sent and no other check
                // runs.
                if (photosList.size() >= 5) {
                    AlertMessage alertMessage = new AlertMessage(2132017534);
                    AlertEvent o = new AlertEvent(alertMessage, true);
                    ((ab3)eventBus.onEvent).invoke(o);
                    return mc9.a;
                }

                FeatureId measurePhotos = FeatureId.MEASURE_PHOTOS;
                // Three values decide which event follows: whether the feature is available, the
                // stored count of all photos, and whether this item already has photos.
                boolean hasPremium = resourceLoader.isFeatureAvailable(measurePhotos);
                PhotoRepository mapController2 = (PhotoRepository)mapFeatureLayer.mapController2;
                long photoCount = mapController2.countAllPhotos();
                boolean flag2 = formState.selectedPhotos.size() > 0 || ((List)photosState.getValue()).size() > 0;

                // Without MEASURE_PHOTOS, a PhotoPickerEvent listing that feature is sent once 3
                // or more photos are stored in total or this item already has photos; otherwise
                // NoOpEvent is sent. For example, no feature, 2 stored and none on the item gives
                // NoOpEvent, while 3 stored gives PhotoPickerEvent. With the feature, NoOpEvent is
                // sent whenever the item is below the limit.
                if (!hasPremium && (photoCount >= 3 || flag2)) {
                    List list = a01.j(measurePhotos);
                    PhotoPickerEvent event = new PhotoPickerEvent(list);
                    ((ab3)eventBus.onEvent).invoke(event);

                } else {
                    ((ab3)eventBus.onEvent).invoke(NoOpEvent.INSTANCE);
                }

                return mc9.a;
            }
            case 22: {
                MapFeatureLayer mapFeatureLayer = (MapFeatureLayer)this.receiver;
                MeasureEventBus measureEventBus = mapFeatureLayer.eventBus;
                MeasurementRepository source = mapFeatureLayer.source;
                AnalyticsLogger analytics = mapFeatureLayer.analytics;
                FieldEditorState fieldState = mapFeatureLayer.formState;
                if8 photoApiList = fieldState.photos;

                ItemData itemData = fieldState.item;
                // An id of -1 marks an item that has not been saved yet. It chooses between the
                // new and edit save events.
                boolean isNew = itemData.getId() == -1L;
                int photoRecordCount = ((List)photoApiList.getValue()).size();
                // The analytics event carries the current photo count. An item of none of the
                // three types logs nothing here but is still validated and saved below.
                if (itemData instanceof AreaMeasureSource) {
                    if (isNew) {
                        analytics.logEventWithValue(FieldAnalyticsEvent.SAVE_NEW_CLICKED, "photo_count", photoRecordCount);
                    } else {
                        analytics.logEventWithValue(FieldAnalyticsEvent.SAVE_EDIT_CLICKED, "photo_count", photoRecordCount);
                    }

                } else if (itemData instanceof DistanceItemType) {
                    if (isNew) {
                        analytics.logEventWithValue(DistanceAnalyticsEvent.SAVE_NEW_CLICKED, "photo_count", photoRecordCount);
                    } else {
                        analytics.logEventWithValue(DistanceAnalyticsEvent.SAVE_EDIT_CLICKED, "photo_count", photoRecordCount);
                    }
                } else if (itemData instanceof PoiItemType) {
                    if (isNew) {
                        analytics.logEventWithValue(PoiAnalyticsEvent.SAVE_NEW_CLICKED, "photo_count", photoRecordCount);
                    } else {
                        analytics.logEventWithValue(PoiAnalyticsEvent.SAVE_EDIT_CLICKED, "photo_count", photoRecordCount);
                    }
                }

                // Taken before save, so SavedEvent reports whether the item was new when the
                // button was pressed.
                boolean isItemNew = itemData.getId() == -1L;
                if8 nameConstraint = fieldState.nameField;
                if8 groupConstraint = fieldState.descriptionField;

                // Both fields are checked without stopping at the first failure, so each invalid
                // one gets its state replaced through copyWithDefaults before the save is skipped.
                boolean flag = false;
                LengthConstraint nameConstraintState = (LengthConstraint)nameConstraint.getValue();
                if (!nameConstraintState.valid) {
                    flag = true;
                    nameConstraint.m(null, LengthConstraint.copyWithDefaults((LengthConstraint)nameConstraint.getValue(), null, 7));
                }

                LengthConstraint groupNameConstraintState = (LengthConstraint)groupConstraint.getValue();
                if (!groupNameConstraintState.valid) {
                    flag = true;
                    groupConstraint.m(null, LengthConstraint.copyWithDefaults((LengthConstraint)groupConstraint.getValue(), null, 7));
                }

                ItemData savedItem = null;

                // Saving happens only when both name and description are valid. Otherwise
                // savedItem stays null and every step after validation is skipped.
                if (!flag) {
                    LengthConstraint nameConstraintState_saved = (LengthConstraint)nameConstraint.getValue();
                    String str = nameConstraintState_saved.text;
                    itemData.setNameString(str);

                    LengthConstraint groupNameConstraintState_saved = (LengthConstraint)groupConstraint.getValue();
                    String description = groupNameConstraintState_saved.text;
                    // A null description is stored as an empty string.
                    itemData.setDescriptionString(description != null ? description : "");

                    ItemGroup itemGroup = (ItemGroup)fieldState.selectedGroup.getValue();
                    // A null group, or one with id 0 or below, is stored as no group. For example,
                    // id -1 clears the group.
                    itemData.setGroupModel(itemGroup == null || itemGroup.getId() <= 0 ? null : itemGroup);

                    itemData.setCustomIcon((String)fieldState.customIcon.getValue());

                    // The creation date replaces the item's date only when one is set.
                    Long number = (Long)fieldState.creationDate.getValue();
                    if (number != null) {
                        itemData.setItemCreationDate(number.longValue());
                    }

                    // From here on, the returned savedItem is used instead of itemData, both for
                    // linking photos and for reloading details.
                    savedItem = fieldState.itemRepository.save(itemData);

                    Iterable photoRemoteList = fieldState.selectedPhotos;
                    Iterable imageApiList_allPhotos = (List)fieldState.photos.getValue();
                    PhotoRepository mapController2 = (PhotoRepository)fieldState.photoStore;

                    ArrayList realmPhotos = null;

                    // 將照片關聯到已儲存的項目
                    if ( savedItem instanceof RlFieldModel) {
                        // Only photos of the model type that matches the saved item are kept and
                        // pointed at it; other photo objects in the list are ignored. If savedItem
                        // is none of the three model types, realmPhotos stays null and all photo
                        // work is skipped.
                        realmPhotos = new ArrayList<>();
                        for (final Object file : imageApiList_allPhotos) {
                            if ( file instanceof RlFieldPhotoModel) {
                                realmPhotos.add(file);
                            }
                        }

                        for (final RlFieldPhotoModel fieldPhoto : (ArrayList<RlFieldPhotoModel>)realmPhotos) {
                            fieldPhoto.setField((RlFieldModel)savedItem);
                        }

                    } else if (savedItem instanceof RlDistanceModel) {
                        realmPhotos = new ArrayList<>();
                        for (final Object file : imageApiList_allPhotos) {
                            if ( file instanceof RlDistancePhotoModel) {
                                realmPhotos.add(file);
                            }
                        }

                        for (final RlDistancePhotoModel fieldPhoto : (ArrayList<RlDistancePhotoModel>)realmPhotos) {
                            fieldPhoto.setDistance((RlDistanceModel)savedItem);
                        }

                    } else if (savedItem instanceof RlPoiModel) {
                        realmPhotos = new ArrayList<>();
                        for (final Object file : imageApiList_allPhotos) {
                            if ( file instanceof RlPoiPhotoModel) {
                                realmPhotos.add(file);
                            }
                        }

                        for (final RlPoiPhotoModel fieldPhoto : (ArrayList<RlPoiPhotoModel>)realmPhotos) {
                            fieldPhoto.setPoi((RlPoiModel)savedItem);
                        }
                    }

                    if (realmPhotos != null) {
                        // The linked photos are handed, with the realm provider, to an update task
                        // run through DispatchUtils.execute.
                        DispatchUtils.execute(new PhotoUpdateTask(mapController2.realmProvider, realmPhotos, mapController2, (byte) 8));

                        // Only selected photos that implement FamSynchronizableModelInterface are
                        // compared by local id and can be deleted.
                        ArrayList<FamSynchronizableModelInterface> remoteUpdateList = new ArrayList<>();
                        for (final Object file : photoRemoteList) {
                            if (file instanceof FamSynchronizableModelInterface) {
                                remoteUpdateList.add((FamSynchronizableModelInterface)file);
                            }
                        }

                        // 已不在目前照片清單中的照片會被刪除
                        ArrayList<FamSynchronizableModelInterface> photoDeleteList = new ArrayList<>();
                        // A selected photo is deleted when no current photo has its local id. For
                        // example, selected ids 1, 2, 3 and current ids 1, 3 delete photo 2. Only
                        // whether a match exists matters, so imageAppendIndex is tested only
                        // against 0.
                        for (final FamSynchronizableModelInterface photoRemoteItem : remoteUpdateList) {
                            int imageAppendIndex = -1;
                            int index = 0;
                            for (final Object dbItem : realmPhotos) {
                                FamSynchronizableModelInterface synchronizableModelInterface2 = (FamSynchronizableModelInterface)dbItem;
                                if (photoRemoteItem.getLocalId() == synchronizableModelInterface2.getLocalId()) {
                                    imageAppendIndex = index;
                                }
                                index++;
                            }

                            if (imageAppendIndex < 0) {
                                photoDeleteList.add(photoRemoteItem);
                            }
                        }

                        // Deletions are queued with deleteAsync only after the whole list is
                        // built, so no list that is being looped over is changed.
                        for (final FamSynchronizableModelInterface itemRemove : photoDeleteList) {
                            mapController2.photoMapper.deleteAsync(itemRemove);
                        }
                    }
                }

                Object refreshItem = null;
                if (savedItem != null) {
                    // After a successful save, the pending change is cleared if a saved state
                    // exists.
                    ChangeHolder mapSaveState = mapFeatureLayer.savedState;
                    if (mapSaveState != null) {
                        mapSaveState.pending = null;
                    }

                    // Details are reloaded from source by type. If none are found, or the type is
                    // none of the three, commitChanges runs instead of the update callback.
                    if (savedItem instanceof AreaMeasureSource) {
                        FieldPolygon field = source.getFieldDetails(savedItem.getId());
                        if (field != null) {
                            refreshItem = new AreaPolygonUpdate(field);
                        }

                    } else if (savedItem instanceof DistanceItemType) {
                        FieldWithGroupPolyline distanceWithItemPolyline = source.findDistanceDetails(savedItem.getId());
                        if (distanceWithItemPolyline != null) {
                            refreshItem = new DistancePolygonUpdate(distanceWithItemPolyline);
                        }

                    } else if (savedItem instanceof PoiItemType) {
                        FieldWithGroupPoi fieldWithGroupPoi = source.findPoiDetails(savedItem.getId());
                        if (fieldWithGroupPoi != null) {
                            refreshItem = new PoiUiState(fieldWithGroupPoi);
                        }

                    }

                    // The refreshed item is passed with the REPLACE_CALLER update mode.
                    if (refreshItem != null) {
                        ((lb3)measureEventBus.updateCallback).invoke(refreshItem, CollectionUpdateMode.REPLACE_CALLER);
                    } else {
                        mapFeatureLayer.commitChanges();
                    }

                    // SavedEvent is sent after either refresh path.
                    SavedEvent uploadEvent = new SavedEvent(isItemNew);
                    ((ab3)measureEventBus.onEvent).invoke(uploadEvent);

                }

                return mc9.a;
            }
            case 23:
                // Returns the result of uug.b for the context holder instead of mc9.a.
                return uug.b(((MapFeatureLayer)this.receiver).contextHolder);
            case 24: {
                MapFeatureLayer mapFeatureLayer = (MapFeatureLayer) this.receiver;
                AnalyticsLogger mapFeatureLayer_analytics = mapFeatureLayer.analytics;
                Object itemData = mapFeatureLayer.formState.item;

                // The group-selection click is logged per item type. Other types log nothing.
                if (itemData instanceof AreaMeasureSource) {
                    mapFeatureLayer_analytics.logEvent(FieldAnalyticsEvent.SELECT_GROUP_CLICKED, null);
                } else if (itemData instanceof DistanceItemType) {
                    mapFeatureLayer_analytics.logEvent(DistanceAnalyticsEvent.SELECT_GROUP_CLICKED, null);
                } else if (itemData instanceof PoiItemType) {
                    mapFeatureLayer_analytics.logEvent(PoiAnalyticsEvent.SELECT_GROUP_CLICKED, null);
                }

                return mc9.a;
            }
            case 25: {
                MapFeatureLayer mapFeatureLayer = (MapFeatureLayer)this.receiver;
                mapFeatureLayer.analytics.logEvent(MapVisibilityEvent.ADD_GROUP_CLICKED, null);

                return mc9.a;
            }
            case 26: {
                MeasureEventBus eventBus = ((MapFeatureLayer)this.receiver).eventBus;
                // The same event type as the photo case, here listing GROUP_COLORS.
                List list = a01.j(FeatureId.GROUP_COLORS);
                PhotoPickerEvent event = new PhotoPickerEvent(list);
                ((ab3)eventBus.onEvent).invoke(event);
                return mc9.a;
            }
            case 27:
                // Returns the isFeatureAvailable result for GROUP_COLORS instead of mc9.a.
                return ((MapFeatureLayer)this.receiver).resourceLoader.isFeatureAvailable(FeatureId.GROUP_COLORS);
            case 28: {
                MapFeatureLayer mapFeatureLayer = (MapFeatureLayer)this.receiver;
                // Hides the dialog first, then commits the changes.
                mapFeatureLayer.dialogVisible.m(null, Boolean.FALSE);
                mapFeatureLayer.commitChanges();
                return mc9.a;
            }
        }

        ((MapFeatureLayer)this.receiver).dialogVisible.m(null, Boolean.FALSE);

        // Reached for any id with no case. The map layer's dialog has just been hidden, but unlike
        // case 28 no commitChanges runs.
        return mc9.a;
    }
}
