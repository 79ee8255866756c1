/*
 * One coroutine body class serves eleven unrelated jobs, selected by kind. The jobs are: launching
 * project collectors, copying a picked image into storage, saving grouped shapes, two login flows,
 * rendering a polygon, merging polygons, changing a password, caching a bitmap, queuing a map
 * thumbnail and rebuilding an edit state. create copies the captured p0 to p2, and receiver where
 * it was captured, into a fresh instance bound to a continuation. invoke calls create and runs
 * invokeSuspend with Unit on the new instance. Kinds 3, 4 and 7 hand their outcome to follow-up
 * tasks launched on MainDispatchers.MAIN.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData;
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserService;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity;

public final class ResumableTask extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the body. Kinds 0 to 9 each have their own case; any other value runs the default
     * EditStateViewModel case, and create always passes 10 for that case.
     */
    public final byte kind;
    /**
     * For kinds 0, 3, 4, 6 and 7 this is the coroutine scope given to create. For the other kinds
     * it is a captured value passed to the six-argument constructor.
     */
    public Object receiver;
    /**
     * Captured argument. Its type depends on kind and is restored by casts in create and
     * invokeSuspend.
     */
    public final Object p0;
    public final Object p1;
    public final Object p2;

    public ResumableTask(Object receiver, Object p0, Object p1, Object p2, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ResumableTask resumableTask = new ResumableTask((ProjectRef) this.p0, (CancelableAction) this.p1, (TextFieldState) this.p2, continuation, (byte) 0);
                resumableTask.receiver = obj;
                return resumableTask;
            case 1:
                return new ResumableTask((AutofillHelper) this.receiver, (Uri) this.p0, (CoroutineScope) this.p1, (LaunchCallback) this.p2, continuation, (byte) 1);
            case 2:
                return new ResumableTask((ArrayList) this.receiver, (ListAdaptersOwner) this.p0, (SyncCallback) this.p1, (GroupItem) this.p2, continuation, (byte) 2);
            case 3:
                ResumableTask resumableTask2 = new ResumableTask((LoginViewModel) this.p0, (LoginData) this.p1, (LoginMethod) this.p2, continuation, (byte) 3);
                resumableTask2.receiver = obj;
                return resumableTask2;
            case 4:
                ResumableTask resumableTask3 = new ResumableTask((EditablePolygon) this.p0, (MeasureController) this.p1, (AspectRatio) this.p2, continuation, (byte) 4);
                resumableTask3.receiver = obj;
                return resumableTask3;
            case 5:
                return new ResumableTask((PolygonMetrics) this.receiver, (List) this.p0, (ListAdaptersOwner) this.p1, (ArrayList) this.p2, continuation, (byte) 5);
            case 6:
                ResumableTask resumableTask4 = new ResumableTask((NewPasswordActivity) this.p0, (Uri) this.p1, (Map) this.p2, continuation, (byte) 6);
                resumableTask4.receiver = obj;
                return resumableTask4;
            case 7:
                ResumableTask resumableTask5 = new ResumableTask((LoginFlowViewModel) this.p0, (LoginData) this.p1, (LoginMethod) this.p2, continuation, (byte) 7);
                resumableTask5.receiver = obj;
                return resumableTask5;
            case 8:
                return new ResumableTask((Bitmap) this.receiver, (TypedHolder) this.p0, (String) this.p1, (BiDirectionMap2) this.p2, continuation, (byte) 8);
            case 9:
                return new ResumableTask((MapOverlayBuilder) this.receiver, (TypedHolder) this.p0, (String) this.p1, (MapKey) this.p2, continuation, (byte) 9);
            default:
                // Reached for kind 10 and for any unknown kind; it always produces kind 10.
                return new ResumableTask((EditStateViewModel) this.receiver, (ValueHolder3) this.p0, (FieldValue) this.p1, (List) this.p2, continuation, (byte) 10);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ResumableTask resumableTask = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit2 = Unit2.INSTANCE;
                resumableTask.invokeSuspend(unit2);
                return unit2;
            case 1:
                ResumableTask resumableTask2 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit22 = Unit2.INSTANCE;
                resumableTask2.invokeSuspend(unit22);
                return unit22;
            case 2:
                return ((ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit2.INSTANCE);
            case 3:
                ResumableTask resumableTask3 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit23 = Unit2.INSTANCE;
                resumableTask3.invokeSuspend(unit23);
                return unit23;
            case 4:
                ResumableTask resumableTask4 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit24 = Unit2.INSTANCE;
                resumableTask4.invokeSuspend(unit24);
                return unit24;
            case 5:
                ResumableTask resumableTask5 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit25 = Unit2.INSTANCE;
                resumableTask5.invokeSuspend(unit25);
                return unit25;
            case 6:
                return ((ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit2.INSTANCE);
            case 7:
                ResumableTask resumableTask6 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit26 = Unit2.INSTANCE;
                resumableTask6.invokeSuspend(unit26);
                return unit26;
            case 8:
                ResumableTask resumableTask7 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit27 = Unit2.INSTANCE;
                resumableTask7.invokeSuspend(unit27);
                return unit27;
            case 9:
                return ((ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit2.INSTANCE);
            default:
                ResumableTask resumableTask8 = (ResumableTask) create((CoroutineScope2) obj, (Continuation) obj2);
                Unit2 unit28 = Unit2.INSTANCE;
                resumableTask8.invokeSuspend(unit28);
                return unit28;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // copied is used only by kind 1. unit is used by kinds 3, 7 and 9, and it stays null
            // on the paths that end early.
            boolean copied = false;
            Unit2 unit = null;
            switch (this.kind) {
                case 0: {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                    CoroutineStartMode start = CoroutineStartMode.UNDISPATCHED;
                    ProjectRef projectRef = (ProjectRef) this.p0;
                    // Both collectors are launched in the receiver scope with UNDISPATCHED start
                    // and share projectRef. One collector gets the CancelableAction, the other the
                    // TextFieldState.
                    Coroutines.launch(scope, null, start, new ProjectActionCollector(projectRef, (CancelableAction) this.p1, null, (byte) 0), 1);
                    Coroutines.launch(scope, null, start, new TextFieldCollector(projectRef, (TextFieldState) this.p2, null, (byte) 21), 1);
                    return Unit2.INSTANCE;
                }
                case 1: {
                    LaunchCallback callback = (LaunchCallback) this.p2;
                    CoroutineScope scope = (CoroutineScope) this.p1;
                    ResultUtils.throwOnFailure(obj);
                    AutofillHelper helper = (AutofillHelper) this.receiver;
                    Context context = (ActivityImageFullScreen) helper.activity;
                    ActivityImageFullScreen activity = (ActivityImageFullScreen) helper.activity;
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = (Uri) this.p0;
                    // This first stream is used only by detectExtension and is closed either way.
                    // The copy below opens the Uri a second time so that it reads the content from
                    // the start.
                    InputStream input = contentResolver.openInputStream(uri);
                    String extension;
                    if (input != null) {
                        try {
                            extension = AutofillHelper.detectExtension(new BufferedInputStream(input));
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } finally {
                                Closeables.closeFinally(input, t);
                            }
                        }
                        input.close();
                    } else {
                        // No stream means no extension, which is reported below as a failed copy.
                        extension = null;
                    }
                    if (extension != null) {
                        InputStream source = activity.getContentResolver().openInputStream(uri);
                        if (source != null) {
                            String lastPathSegment = uri.getLastPathSegment();
                            if (lastPathSegment == null) {
                                // A Uri without a last path segment gets a random UUID as its base
                                // name.
                                lastPathSegment = UUID.randomUUID().toString();
                            }
                            // Strip the last dot-separated part (the original extension) from the name.
                            List parts = StringUtils.split(lastPathSegment, new String[]{"."}, 0, 6);
                            // A name without a dot is a single part and is kept whole. Otherwise
                            // every part except the last is concatenated without separators:
                            // "photo.v2.jpg" splits into photo, v2 and jpg and becomes "photov2".
                            if (parts.size() > 1) {
                                Iterator iterator = parts.iterator();
                                lastPathSegment = "";
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    int nextIndex = index + 1;
                                    // index can only turn negative after int overflow, and that
                                    // case is treated as an error.
                                    if (index < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    String part = (String) next;
                                    if (index < parts.size() - 1) {
                                        lastPathSegment = lastPathSegment + part;
                                    }
                                    index = nextIndex;
                                }
                            }
                            String fileName = Concat.join(lastPathSegment, ".", extension);
                            FileOutputStream output;
                            // API 29 and above write through openScopedOutput, older versions
                            // through openLegacyOutput. Either may return null, which skips the
                            // copy entirely.
                            if (Build.VERSION.SDK_INT >= 29) {
                                output = AutofillHelper.openScopedOutput(activity, fileName);
                            } else {
                                output = AutofillHelper.openLegacyOutput(fileName);
                            }
                            if (output != null) {
                                try {
                                    // Copies in chunks of 1024 bytes until read returns -1 at the
                                    // end of the stream.
                                    byte[] buffer = new byte[1024];
                                    BufferedInputStream bufferedSource = new BufferedInputStream(source);
                                    while (true) {
                                        int read = bufferedSource.read(buffer, 0, 1024);
                                        if (read == -1) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    bufferedSource.close();
                                    // Set only after every chunk has been written and flushed, so
                                    // a failure part-way through reports false.
                                    copied = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // output is closed whether or not the copy succeeded;
                                        // errors on close are only printed.
                                        output.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            try {
                                source.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The result is reported even when output was null; copied is then
                            // false but fileName is still passed.
                            AutofillHelper.notifyResult(scope, copied, fileName, callback);
                        } else {
                            // Both paths without a usable source report false and no file name.
                            AutofillHelper.notifyResult(scope, false, null, callback);
                        }
                    } else {
                        AutofillHelper.notifyResult(scope, false, null, callback);
                    }
                    return Unit2.INSTANCE;
                }
                case 2: {
                    ResultUtils.throwOnFailure(obj);
                    ArrayList models = (ArrayList) this.receiver;
                    GroupItem group = (GroupItem) this.p2;
                    // Each model gets the group set before any model is saved.
                    for (ShapeModel model : (ArrayList<ShapeModel>) models) {
                        model.setGroupModel(group);
                    }
                    ShapeRepository repository = ((ListAdaptersOwner) this.p0).repository;
                    SyncCallback syncCallback = (SyncCallback) this.p1;
                    // collectionSizeOrDefault gives the list an initial capacity of models.size(),
                    // because models is a collection.
                    ArrayList toSave = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(models, 10));
                    for (ShapeModel model : (ArrayList<ShapeModel>) models) {
                        toSave.add((FamSynchronizableModelInterface) model);
                    }
                    RepositoryWriter writer = repository.writer;
                    RepositoryCallback onSaved = new RepositoryCallback(repository, (byte) 8);
                    // saved starts empty and is handed only to SaveModelsTask. Whatever it holds
                    // once Transactions.execute returns is cast back to ShapeModel and returned as
                    // this kind's result.
                    ArrayList saved = new ArrayList<>();
                    ModelStore store = writer.store;
                    Transactions.execute(new SaveModelsTask(store, toSave, onSaved, saved, writer, syncCallback));
                    ArrayList savedModels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(saved, 10));
                    for (FamSynchronizableModelInterface model : (ArrayList<FamSynchronizableModelInterface>) saved) {
                        savedModels.add((ShapeModel) model);
                    }
                    return savedModels;
                }
                case 3: {
                    CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    LoginViewModel viewModel = (LoginViewModel) this.p0;
                    // The login call runs directly in this coroutine; only the reaction to its
                    // result is moved to MAIN.
                    FaTaskResult<AuthenticationTask.SuccessfulLoginResult> loginResult = viewModel.loginUseCase.invoke((LoginData) this.p1);
                    // The specific Failure subtypes are tested before the general Failure branch,
                    // which would otherwise take them. BadCredentials, Connection, IOException and
                    // Exception share LoginErrorTask, with codes 1 to 4 in that order. The success
                    // task also receives the LoginMethod from p2.
                    if (loginResult instanceof FaTaskResult.Success) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginSuccessTask(viewModel, (LoginMethod) this.p2, (FaTaskResult.Success) loginResult, null), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Basic) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginBasicFailureTask(viewModel, (FaTaskResult.Failure.Basic) loginResult, null), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.BadCredentials) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginErrorTask(viewModel, null, (byte) 1), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Connection) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginErrorTask(viewModel, null, (byte) 2), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.IOException) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginErrorTask(viewModel, null, (byte) 3), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Exception) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginErrorTask(viewModel, null, (byte) 4), 2);
                    } else {
                        // A result that is neither Success nor Failure goes to
                        // WhenUtils.noBranchMatched, and the method returns null.
                        if (!(loginResult instanceof FaTaskResult.Failure)) {
                            WhenUtils.noBranchMatched();
                            return unit;
                        }
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFailureTask(viewModel, (FaTaskResult.Failure) loginResult, null), 2);
                    }
                    unit = Unit2.INSTANCE;
                    return unit;
                }
                case 4: {
                    MeasureController controller = (MeasureController) this.p1;
                    CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    // Rendering works on a copy, so later edits to the original polygon cannot
                    // affect it.
                    EditablePolygon polygon = ((EditablePolygon) this.p0).copy();
                    RenderResult rendered;
                    try {
                        rendered = controller.renderer.render(polygon);
                    } catch (OutOfMemoryError e) {
                        rendered = RenderFailed.INSTANCE;
                    }
                    DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                    Coroutines.launch(scope, MainDispatchers.MAIN, null, new RenderResultTask(controller, (AspectRatio) this.p2, rendered, null, (byte) 14), 2);
                    return Unit2.INSTANCE;
                }
                case 5: {
                    ListAdaptersOwner owner = (ListAdaptersOwner) this.p1;
                    ResultUtils.throwOnFailure(obj);
                    // The polygon is cloned and each ring is copied separately, so the coordinates
                    // set on the clone share no lists with the input rings. The clone is then
                    // stored with repository.update.
                    PolygonMetrics polygon = ((PolygonMetrics) this.receiver).clone();
                    Iterable rings = (List) this.p0;
                    ArrayList copies = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rings, 10));
                    for (List ring : (Iterable<List>) rings) {
                        copies.add(ListUtils.copyOf(ring));
                    }
                    polygon.setCoordinates(CoordinateLists.fromList(new ArrayList<>(copies)));
                    owner.repository.update(polygon);
                    Iterator iterator = ((ArrayList) this.p2).iterator();
                    while (iterator.hasNext()) {
                        // Every listed polygon except the one just updated is deleted. The id
                        // check keeps the survivor even if it appears in the list.
                        ShapeModel other = (PolygonMetrics) iterator.next();
                        if (other.getId() != polygon.getId()) {
                            owner.repository.delete(other);
                        }
                    }
                    return Unit2.INSTANCE;
                }
                case 6: {
                    CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    NewPasswordActivity activity = (NewPasswordActivity) this.p0;
                    Uri uri = (Uri) this.p1;
                    Map params = (Map) this.p2;
                    Object response;
                    try {
                        // The null check on api sits inside the try, so a missing service comes
                        // back as a ResultFailure, just like an error from the call itself.
                        FamUserService service = activity.api;
                        if (service == null) {
                            Intrinsics.throwUninitialized("api");
                            throw null;
                        }
                        response = service.changePasswordNew(uri.toString(), params).execute();
                    } catch (Throwable t) {
                        response = new ResultFailure(t);
                    }
                    // Errors are returned, not thrown: the caller gets a ResultBox holding either
                    // the response from execute() or a ResultFailure.
                    return new ResultBox(response);
                }
                case 7: {
                    CoroutineScope2 scope = (CoroutineScope2) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    LoginFlowViewModel viewModel = (LoginFlowViewModel) this.p0;
                    // Same handling as kind 3, but with the LoginFlow task types and
                    // LoginFlowViewModel.
                    FaTaskResult<AuthenticationTask.SuccessfulLoginResult> loginResult = viewModel.loginUseCase.invoke((LoginData) this.p1);
                    if (loginResult instanceof FaTaskResult.Success) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowSuccessTask(viewModel, (LoginMethod) this.p2, (FaTaskResult.Success) loginResult, null), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Basic) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowBasicFailureTask(viewModel, (FaTaskResult.Failure.Basic) loginResult, null), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.BadCredentials) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowErrorTask(viewModel, null, (byte) 1), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Connection) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowErrorTask(viewModel, null, (byte) 2), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.IOException) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowErrorTask(viewModel, null, (byte) 3), 2);
                    } else if (loginResult instanceof FaTaskResult.Failure.Exception) {
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowErrorTask(viewModel, null, (byte) 4), 2);
                    } else {
                        if (!(loginResult instanceof FaTaskResult.Failure)) {
                            WhenUtils.noBranchMatched();
                            return unit;
                        }
                        DispatcherBase dispatcher = DispatcherDefaults.DEFAULT;
                        Coroutines.launch(scope, MainDispatchers.MAIN, null, new LoginFlowFailureTask(viewModel, (FaTaskResult.Failure) loginResult, null), 2);
                    }
                    unit = Unit2.INSTANCE;
                    return unit;
                }
                case 8: {
                    BiDirectionMap2 callbacks = (BiDirectionMap2) this.p2;
                    String fileName = (String) this.p1;
                    // directory comes from the TypedHolder in p0 and is used by both the write
                    // path and the read path.
                    File directory = (File) ((TypedHolder) this.p0).directory;
                    ResultUtils.throwOnFailure(obj);
                    Bitmap bitmap = (Bitmap) this.receiver;
                    // A non-null bitmap is written as a JPEG at quality 100 to directory/fileName,
                    // replacing any existing file. On failure the stream is closed through
                    // closeFinally before the error propagates.
                    if (bitmap != null) {
                        File file = new File(directory, fileName);
                        FileOutputStream output = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } finally {
                                Closeables.closeFinally(output, t);
                            }
                        }
                        output.close();
                        // Listeners are notified only after the stream has been closed, so the
                        // file has been fully written when they see it.
                        TypedHolder.dispatch(callbacks, fileName, new BitmapLoaded(bitmap, (byte) 0));
                    } else {
                        // Without a bitmap, a previously saved file is decoded if it exists.
                        // BitmapFactory.decodeFile gives null for a file it cannot decode, and
                        // that null is passed on inside BitmapLoaded. A missing file gives
                        // BitmapMissing.
                        File file = new File(directory, fileName);
                        if (file.exists()) {
                            Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
                            TypedHolder.dispatch(callbacks, fileName, new BitmapLoaded(decoded, (byte) 1));
                        } else {
                            TypedHolder.dispatch(callbacks, fileName, new BitmapMissing((byte) 2));
                        }
                    }
                    return Unit2.INSTANCE;
                }
                case 9: {
                    ResultUtils.throwOnFailure(obj);
                    MapOverlayBuilder builder = (MapOverlayBuilder) this.receiver;
                    // A null builder queues nothing and makes the method return null.
                    if (builder != null) {
                        TypedHolder holder = (TypedHolder) this.p0;
                        String key = (String) this.p1;
                        MapKey mapKey = (MapKey) this.p2;
                        ThumbsGenerator generator = (ThumbsGenerator) holder.generator;
                        // Thumbnails are generated only when map views are attached. Otherwise the
                        // request is dropped and just logged.
                        if (!generator.mapViews.isEmpty()) {
                            ThumbRequest request = new ThumbRequest(key, builder);
                            // The key is recorded in pending under mapKey before the request is
                            // queued and processQueue runs.
                            generator.pending.put(mapKey, key);
                            generator.queue.push(request);
                            generator.processQueue();
                        } else {
                            Logs.log("At current state Generator MapViews aren't attached to ThumbsGenerator. Call ThumbLoader.attachGenerators, before attempting to generate map thumbs");
                        }
                        unit = Unit2.INSTANCE;
                    }
                    return unit;
                }
                default: {
                    FieldValue field = (FieldValue) this.p1;
                    ResultUtils.throwOnFailure(obj);
                    EditStateViewModel viewModel = (EditStateViewModel) this.receiver;
                    EditState state = viewModel.getState();
                    // A null value falls back to field.name as the text.
                    String value = (String) ((ValueHolder3) this.p0).value;
                    // Builds the new state from the current one, taking the first and second
                    // values from field and the list from p2.
                    viewModel.setState(EditState.copy(state, value == null ? field.name : value, null, false, field.firstValue, field.secondValue, (List) this.p2, false, 525));
                    // refreshState and then publishState run only after the new state has been
                    // stored.
                    viewModel.refreshState();
                    viewModel.publishState();
                    return Unit2.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow always throws, so this return value is never used. Writing throw here
            // lets the compiler treat the catch as ending the method.
            throw sneakyThrow(t);
        }
    }

    /**
     * Constructor for kinds whose receiver is set afterwards by create; receiver stays null until
     * then.
     */
    public ResumableTask(Object p0, Object p1, Object p2, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is,
        // without a ClassCastException.
        throw (T) thrown;
    }
}
