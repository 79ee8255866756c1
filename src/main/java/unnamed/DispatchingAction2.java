/*
 * Packs many small no-argument callbacks into one ValueProducer. The constructor stores a target
 * object and a byte id; invoke switches on the id, casts target to the type that branch expects
 * and runs one action. Branches cover screen actions, logging a close event and then dismissing,
 * state reads, saved-state plumbing, class-path root discovery, layout invalidation, draining
 * change notifications and SVG decoding. Unit2.INSTANCE is returned where an action has no value.
 * Pairing an id with a target of the wrong type fails with ClassCastException, and any throwable
 * leaves invoke unwrapped.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.app.RemoteAction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.UUID;

import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity;

public final class DispatchingAction2 implements ValueProducer {
    /**
     * Chooses the branch in invoke. Ids 0 to 28 have their own case; every other value takes the
     * default, which treats target as a SizeSource.
     */
    public final byte id;
    /**
     * Receiver of the action; the type it must have depends on id.
     */
    public final Object target;

    /**
     * Note the argument order: target first, id second.
     */
    public DispatchingAction2(Object target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The catch passes every throwable through rethrow. Checked exceptions, such as those from
        // getResources or toURI, therefore escape without being declared.
        try {
            boolean z;
            switch (this.id) {
                case 0:
                    // Reads the snapshot held in the container's current value at call time.
                    return (StateSnapshot) ((StateContainer) this.target).holder.current.getValue();
                case 1:
                    NewPasswordActivity newPasswordActivity = (NewPasswordActivity) this.target;
                    int step = NewPasswordActivity.DEFAULT_STEP;
                    // Routes the close to the activity's back dispatcher, so it behaves like a
                    // back press.
                    newPasswordActivity.getBackDispatcher().onBackPressed();
                    return Unit2.INSTANCE;
                case 2:
                    NotificationDetailsActivity notificationDetailsActivity = (NotificationDetailsActivity) this.target;
                    Intent intent = notificationDetailsActivity.actionIntent;
                    // With no action intent set, nothing is started and the branch still returns
                    // Unit.
                    if (intent != null) {
                        notificationDetailsActivity.startActivity(intent);
                    }
                    return Unit2.INSTANCE;
                case 3:
                    // The lambda is invoked on every call, so each result is a new client built
                    // around whatever holder the lambda returns.
                    OkHttpClientHolder clientHolder = (OkHttpClientHolder) ((ActionLambda) this.target).invoke();
                    return new CallFactoryNetworkClient(clientHolder);
                case 4:
                    ((GroundOverlayController2) this.target).updateOverlay();
                    return Unit2.INSTANCE;
                case 5:
                    // Delegates to the producer stored on the bus and returns its value as a pair.
                    return (LatLongPair) ((ValueProducer) ((MeasureEventBus) this.target).valueProducer).invoke();
                case 6:
                    ProgressCounter counter = (ProgressCounter) this.target;
                    int total = counter.total;
                    // A total of zero or less gives 0 rather than dividing by zero; otherwise 3
                    // completed of 4 gives 0.75. The ratio is not clamped, so completed above
                    // total yields more than 1.
                    if (total > 0) {
                        return Float.valueOf(((float) counter.completed) / ((float) total));
                    }
                    return Float.valueOf(0.0f);
                case 7:
                    SelectionPainter selectionPainter = (SelectionPainter) this.target;
                    // The getter is reached only when the backing field is set; an unset adapter
                    // yields null.
                    if (selectionPainter.adapter != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        return selectionPainter.getAdapter();
                    }
                    return null;
                case 8:
                    ProductViewModel productViewModel = (ProductViewModel) this.target;
                    // The close event is logged before the dialog is dismissed, here and in the
                    // next branch.
                    productViewModel.getAnalytics().logEvent(ProductDialogEvent.CLOSE_CLICKED, null);
                    productViewModel.dismiss();
                    return Unit2.INSTANCE;
                case 9:
                    PurchaseDialogFragment purchaseDialogFragment = (PurchaseDialogFragment) this.target;
                    purchaseDialogFragment.getAnalytics().logEvent(AnalyticsEvents.ROOT.plus(AnalyticsEvents.CLOSE).plus(AnalyticsEvents.CLICK), null);
                    purchaseDialogFragment.dismiss();
                    return Unit2.INSTANCE;
                case 10:
                    ((IdGenerator) this.target).getClass();
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    return uuid;
                case 11:
                    ((NullableSlot) this.target).set(null);
                    return Unit2.INSTANCE;
                case 12:
                    ((FamSynchronizableModelInterface) this.target).setUniqueId(ExtensionUtils.newUniqueId());
                    return Unit2.INSTANCE;
                case 13: {
                    // Collects class-path roots in two passes. Each "file:" URL among the loader's
                    // root resources becomes a directory on the system file system. Each jar found
                    // through its manifest is opened as a zip file system rooted at ROOT_PATH.
                    ClassLoaderFileSystem fileSystem = (ClassLoaderFileSystem) this.target;
                    ClassLoader classLoader = fileSystem.classLoader;
                    FileSystemAccess systemFileSystem = fileSystem.systemFileSystem;
                    Enumeration<URL> resources = classLoader.getResources("");
                    resources.getClass();
                    Iterable<URL> urls = Collections.list(resources);
                    urls.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (URL url : urls) {
                        url.getClass();
                        LatLongPair latLongPair;
                        // Roots with any other protocol are skipped.
                        if (!ObjectEquality.areEqual(url.getProtocol(), "file")) {
                            latLongPair = null;
                        } else {
                            String separator = FilePath.DIRECTORY_SEPARATOR;
                            FilePath path = DefaultValue.fromFile(new File(url.toURI()));
                            latLongPair = new LatLongPair(systemFileSystem, path);
                        }
                        if (latLongPair != null) {
                            arrayList.add(latLongPair);
                        }
                    }
                    Enumeration<URL> manifestResources = classLoader.getResources("META-INF/MANIFEST.MF");
                    manifestResources.getClass();
                    Iterable<URL> manifests = Collections.list(manifestResources);
                    manifests.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (URL manifestUrl : manifests) {
                        manifestUrl.getClass();
                        String urlString = manifestUrl.toString();
                        urlString.getClass();
                        int separatorIndex;
                        LatLongPair jarRoot;
                        // Only "jar:file:" URLs that contain "!" are used. For
                        // "jar:file:/lib/x.jar!/META-INF/MANIFEST.MF" the "!" is at index 19, so
                        // substring(4, 19) gives "file:/lib/x.jar", which is turned into a File
                        // through its URI.
                        if (RegexStrings.startsWith(urlString, "jar:file:", false) && (separatorIndex = StringUtils.indexOf(urlString, "!", 0, 6)) != -1) {
                            String separator = FilePath.DIRECTORY_SEPARATOR;
                            // strip the "jar:" prefix and everything from "!" on to get the archive file
                            ZipArchiveFileSystem zip = ZipFiles.openZip(DefaultValue.fromFile(new File(URI.create(urlString.substring(4, separatorIndex)))), systemFileSystem, new DispatchingFilter((byte) 14));
                            FilePath root = ClassLoaderFileSystem.ROOT_PATH;
                            jarRoot = new LatLongPair(zip, root);
                        } else {
                            jarRoot = null;
                        }
                        if (jarRoot != null) {
                            arrayList2.add(jarRoot);
                        }
                    }
                    // Directory roots come first in the result, followed by jar roots.
                    return ListUtils.plus(arrayList, arrayList2);
                }
                case 14:
                    RememberedValue rememberedValue = (RememberedValue) this.target;
                    ValueComputer computer = rememberedValue.computer;
                    Object input = rememberedValue.input;
                    // A null input goes to ErrorReporter.fail instead of the computer. The
                    // computer receives the holder itself along with its input.
                    if (input != null) {
                        return computer.compute(rememberedValue, input);
                    }
                    ErrorReporter.fail("Value should be initialized");
                    return null;
                case 15:
                    StateSaver saver = ((SavedStateHandler) this.target).saver;
                    if (saver != null) {
                        // Starts from an empty Bundle and returns it only if the saver wrote into
                        // it. No saver, or nothing written, gives null.
                        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new LatLongPair[0], 0));
                        saver.saveState(bundle);
                        if (!bundle.isEmpty()) {
                            return bundle;
                        }
                    }
                    return null;
                case 16:
                    return SavedStateHelpers.createHandle((StateRegistryOwner) this.target);
                case 17:
                    SavedStateOwner savedStateOwner = (SavedStateOwner) this.target;
                    // Observes the owner's own lifecycle with a DispatchingLifecycleObserver of id
                    // 0 built around that same owner.
                    savedStateOwner.getLifecycle().addObserver(new DispatchingLifecycleObserver(savedStateOwner, (byte) 0));
                    return Unit2.INSTANCE;
                case 18:
                    FlipAwareNode flipAwareNode = (FlipAwareNode) this.target;
                    // Reads this node's current local value and stores it. Its four edges are
                    // mirrored into altSource; when no value is provided, both fields become null.
                    LocalProvider localProvider = (LocalProvider) CompositionLocals.currentValueOf(flipAwareNode, LocalKey.KEY);
                    flipAwareNode.provider = localProvider;
                    flipAwareNode.altSource = localProvider != null ? new ContentSource(localProvider.left, localProvider.top, localProvider.right, localProvider.bottom) : null;
                    return Unit2.INSTANCE;
                case 19:
                    // Returns target unchanged, making this branch a constant producer.
                    return this.target;
                case 20:
                    OffsetTracker tracker = (OffsetTracker) this.target;
                    ObservableValue state = tracker.offsetState;
                    // 9205357640488583168L is the packed "unspecified" offset
                    if (((PackedOffset) state.getValue()).packedValue == 9205357640488583168L || PackedOffset.isInfinite(((PackedOffset) state.getValue()).packedValue)) {
                        return null;
                    }
                    // Only a specified, finite offset reaches the transformer; both other cases
                    // give null. The state is read afresh for each test and for the transform.
                    return tracker.transformer.transform(((PackedOffset) state.getValue()).packedValue);
                case 21:
                    LayoutMeasure layoutMeasure = (LayoutMeasure) this.target;
                    // onUpdate runs only while not paused and only when it is set; the branch
                    // returns Unit either way.
                    if (!((Boolean) layoutMeasure.pausedState.getValue()).booleanValue()) {
                        ValueProducer callback = layoutMeasure.onUpdate;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                    return Unit2.INSTANCE;
                case 22: {
                    // Delivers recorded changes to each observer entry. The lock plus the
                    // isProcessing flag stop a nested call on the same thread from draining again
                    // while a drain runs. The outer loop repeats while hasPending reports work, so
                    // changes recorded during callbacks are delivered as well.
                    ObserverRegistry registry = (ObserverRegistry) this.target;
                    do {
                        synchronized (registry.lock) {
                            if (!registry.isProcessing) {
                                registry.isProcessing = true;
                                try {
                                    ObjectVector vector = registry.entries;
                                    Object[] content = vector.content;
                                    int count = vector.size;
                                    for (int index = 0; index < count; index++) {
                                        ObserverEntry entry = (ObserverEntry) content[index];
                                        HashedSet changes = entry.changes;
                                        Function1 onChanged = entry.callback;
                                        Object[] elements = changes.elements;
                                        long[] metadata = changes.metadata;
                                        // lastGroup is the index of the last metadata word
                                        // scanned. A metadata array shorter than two words skips
                                        // the scan entirely.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            // walk the occupied slots of each 8-slot metadata group
                                            while (true) {
                                                long word = metadata[group];
                                                // Groups for which this mask test yields the full
                                                // mask are skipped without looking at their slots.
                                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                                    // Each group before lastGroup scans 8 slots and
                                                    // lastGroup scans 7. The shifted sign is 0 while
                                                    // group is below lastGroup and 1 when the two are
                                                    // equal.
                                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int slot = 0; slot < slots; slot++) {
                                                        // A low byte below 128 marks an occupied slot, whose
                                                        // element sits at index group*8+slot; group 2, slot
                                                        // 3 is element 19. Shifting by 8 brings the next
                                                        // slot's byte down.
                                                        if ((255 & word) < 128) {
                                                            onChanged.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        word >>= 8;
                                                    }
                                                    // Only lastGroup is scanned partly, so the scan ends
                                                    // here.
                                                    if (slots != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Clearing after the callbacks delivers each recorded
                                        // change once per drain.
                                        changes.clear();
                                    }
                                    registry.isProcessing = false;
                                } catch (Throwable failure) {
                                    // The flag is reset before rethrowing, so a failing callback
                                    // does not leave later drains skipped.
                                    registry.isProcessing = false;
                                    throw failure;
                                }
                            }
                        }
                    } while (registry.hasPending());
                    return Unit2.INSTANCE;
                }
                case 23:
                    // Opens the named preferences file in mode 0, which is Context.MODE_PRIVATE.
                    return ((ClipboardHelper) this.target).context.getSharedPreferences("subscription_denial_prompts", 0);
                case 24: {
                    // Decodes an SVG into a bitmap. It parses the source, takes the intrinsic size
                    // from the view box or the document, scales that to the requested size, and
                    // renders at the result.
                    SvgImageDecoder decoder = (SvgImageDecoder) this.target;
                    ImageSourceHolder sourceHolder = decoder.source;
                    DecodeOptions options = decoder.options;
                    ImageInput source = sourceHolder.source();
                    SvgParser parser = SvgParser.INSTANCE;
                    SceneBackStack parsed;
                    Throwable error;
                    // The source is closed whether or not parsing succeeds. A parse failure is
                    // rethrown with any close failure attached as suppressed; a close failure
                    // after a good parse is thrown on its own.
                    parse: {
                        try {
                            parsed = parser.parse(source);
                        } catch (Throwable parseError) {
                            try {
                                source.close();
                            } catch (Throwable closeError) {
                                Throwables.addSuppressed(parseError, closeError);
                            }
                            error = parseError;
                            parsed = null;
                            break parse;
                        }
                        try {
                            source.close();
                            error = null;
                        } catch (Throwable closeError) {
                            error = closeError;
                        }
                    }
                    if (error != null) {
                        throw error;
                    }
                    SpatialCursor spatialCursor = (SpatialCursor) parsed.document;
                    SvgElement root = (SvgRoot) spatialCursor.rootElement;
                    if (root != null) {
                        BoxRect viewBoxRect = root.options;
                        RectF rectF;
                        if (viewBoxRect == null) {
                            rectF = null;
                        } else {
                            rectF = new RectF(viewBoxRect.minX, viewBoxRect.minY, viewBoxRect.maxX(), viewBoxRect.maxY());
                        }
                        ViewBox viewBox;
                        if (rectF != null) {
                            viewBox = new ViewBox(rectF.left, rectF.top, rectF.right, rectF.bottom);
                        } else {
                            viewBox = null;
                        }
                        float width;
                        float height;
                        // The view box size is preferred; without one, the document's own size is
                        // used.
                        if (viewBox != null) {
                            width = viewBox.right - viewBox.left;
                            height = viewBox.bottom - viewBox.top;
                        } else {
                            if ((SvgRoot) spatialCursor.rootElement == null) {
                                ErrorReporter.fail("SVG document is empty");
                                return null;
                            }
                            width = spatialCursor.documentSize().width;
                            if ((SvgRoot) spatialCursor.rootElement == null) {
                                ErrorReporter.fail("SVG document is empty");
                                return null;
                            }
                            height = spatialCursor.documentSize().height;
                        }
                        ImageSize requested = options.size;
                        ScaleMode scale = options.scale;
                        // Only for the original size are positive dimensions scaled by the
                        // context's density. The scaled values are used from here on, including
                        // for any view box set below.
                        if (ObjectEquality.areEqual(requested, ImageSize.ORIGINAL)) {
                            float densityFactor = ((Number) decoder.densityOf.invoke(options.context)).floatValue();
                            if (width > 0.0F) {
                                width *= densityFactor;
                            }
                            if (height > 0.0F) {
                                height *= densityFactor;
                            }
                        }
                        // A non-positive dimension falls back to 512 pixels as the measuring
                        // input.
                        int targetWidth = width > 0.0F ? MathUtils.roundToInt(width) : 512;
                        int targetHeight = height > 0.0F ? MathUtils.roundToInt(height) : 512;
                        ImageSize requestedSize = options.size;
                        OptionKey maxSizeKey = SvgOptionKeys.MAX_SIZE;
                        long measured = SizeUtils.computeMeasuredSize(targetWidth, targetHeight, requestedSize, scale, (ImageSize) OptionLookup.get(options, maxSizeKey));
                        // The measured size is packed with width in the high 32 bits and height in
                        // the low 32 bits.
                        int outWidth = (int) (measured >> 32);
                        int outHeight = (int) (measured & 0xffffffffL);
                        // With both dimensions known, the output keeps the aspect ratio. Scale
                        // ordinal 0 takes the larger ratio and ordinal 1 the smaller, then any
                        // pixel max width or height caps it. For intrinsic 100x50 measured to
                        // 300x300, the ratios are 3 and 6. Ordinal 0 yields 600x300 and ordinal 1
                        // yields 300x150. A max width of 400 lowers 6 to 4, giving 400x200.
                        if (width > 0.0F && height > 0.0F) {
                            ImageSize maxSize = (ImageSize) OptionLookup.get(options, maxSizeKey);
                            float widthRatio = outWidth / width;
                            float heightRatio = outHeight / height;
                            int ordinal = scale.ordinal();
                            float multiplier;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    MixedRoleAdapter.throwUnsupported();
                                    return null;
                                }
                                multiplier = Math.min(widthRatio, heightRatio);
                            } else {
                                multiplier = Math.max(widthRatio, heightRatio);
                            }
                            Dimension maxWidth = maxSize.width;
                            if (maxWidth instanceof PixelDimension) {
                                float widthLimit = ((PixelDimension) maxWidth).px / width;
                                if (multiplier > widthLimit) {
                                    multiplier = widthLimit;
                                }
                            }
                            Dimension maxHeight = maxSize.height;
                            if (maxHeight instanceof PixelDimension) {
                                float heightLimit = ((PixelDimension) maxHeight).px / height;
                                if (multiplier > heightLimit) {
                                    multiplier = heightLimit;
                                }
                            }
                            outWidth = (int) (multiplier * width);
                            outHeight = (int) (multiplier * height);
                            // Without a view box, one spanning the intrinsic size from 0,0 is set
                            // on the root.
                            if (viewBox == null) {
                                float boxWidth = width - 0.0F;
                                float boxHeight = height - 0.0F;
                                SvgElement rootElement = (SvgRoot) spatialCursor.rootElement;
                                if (rootElement == null) {
                                    ErrorReporter.fail("SVG document is empty");
                                    return null;
                                }
                                rootElement.options = new BoxRect(0.0F, 0.0F, boxWidth, boxHeight);
                            }
                        }
                        SvgRoot svgRoot = (SvgRoot) spatialCursor.rootElement;
                        if (svgRoot != null) {
                            // The root's width and height are set to 100% before rendering at
                            // outWidth by outHeight.
                            svgRoot.width = SvgLengths.parse("100%");
                            SvgRoot sizedRoot = (SvgRoot) spatialCursor.rootElement;
                            if (sizedRoot != null) {
                                sizedRoot.height = SvgLengths.parse("100%");
                                String css = (String) OptionLookup.get(options, StyleOptionKeys.CSS);
                                // An optional CSS option is tokenized and parsed into a stylesheet
                                // held by new render options. Without it, the parsed render
                                // options are used as they are.
                                if (css != null) {
                                    SvgRenderOptions renderOptions = new SvgRenderOptions((byte) 29);
                                    CssParser cssParser = new CssParser(2);
                                    CssTokenizer tokenizer = new CssTokenizer(css);
                                    tokenizer.skipWhitespace();
                                    renderOptions.styleSheet = cssParser.parse(tokenizer);
                                    parsed.renderOptions = renderOptions;
                                }
                                Bitmap bitmap = BitmapRenderer.render(new SvgRenderRequest(spatialCursor, (SvgRenderOptions) parsed.renderOptions, outWidth, outHeight));
                                BitmapImage image = new BitmapImage(bitmap);
                                return new DecodeResult(image, true);
                            }
                            ErrorReporter.fail("SVG document is empty");
                        } else {
                            ErrorReporter.fail("SVG document is empty");
                        }
                    } else {
                        // Each missing-root check reports "SVG document is empty" and ends in
                        // null.
                        ErrorReporter.fail("SVG document is empty");
                    }
                    return null;
                }
                case 25:
                    SelectionController controller = (SelectionController) this.target;
                    // Drops the active handle and invalidates drawing, layout and semantics for
                    // the controller, then returns TRUE.
                    controller.activeHandle = null;
                    DrawInvalidation.invalidate(controller);
                    LayoutInvalidation.invalidate(controller);
                    SemanticsInvalidation.invalidate(controller);
                    return Boolean.TRUE;
                case 26:
                    AndroidPlatformHelper.sendRemoteAction((RemoteAction) this.target);
                    return Unit2.INSTANCE;
                case 27:
                    ContextMenuSource menuSource = (ContextMenuSource) this.target;
                    // Menu data is built only while the source is active; otherwise the shared
                    // EMPTY data is returned.
                    if (menuSource.isActive) {
                        return JsonHelpersKt.filterFlow(menuSource);
                    }
                    return TextContextMenuData.EMPTY;
                case 28:
                    HandlePositionState handleState = (HandlePositionState) this.target;
                    // Starts from the unspecified packed position. A real one is computed only
                    // while dragging or when the input type is touch.
                    PointerInput pointerInput = new PointerInput(9205357640488583168L);
                    if (handleState.isDragging || ((InputSource) handleState.selection.inputType.getValue()) == InputSource.Touch) {
                        pointerInput = new PointerInput(HandlePositions.calculate(handleState.layout, handleState.selection, handleState.isStartHandle, ((Floats) handleState.sizeState.getValue()).value));
                    }
                    return pointerInput;
                default:
                    // Default branch for any other id: wraps the target's current size.
                    long size = ((SizeSource) this.target).currentSize();
                    return new PackedSize(size);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
