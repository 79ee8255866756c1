/*
 * Packs thirty unrelated one-argument callbacks (cases 0 to 28 plus a default) into one function
 * object. Each instance holds a case number and a captured receiver, and invoke switches on the
 * number, casts the receiver and the argument to the types that case expects, then runs that
 * case's body. Most branches return Unit2.INSTANCE as a no-result marker; others return a
 * formatted string, a built object, a wrapped draw result or null. Both constructors fix the case
 * number, so an instance always runs the same branch, and the argument passed must match that
 * branch's cast or a ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.MapView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.signinwithapplebutton.SignInWithAppleResult;
import lt.aldeto.libraries.basemap.tile.FeatureTileRenderer;
import lt.aldeto.libraries.map.google.GoogleMapComposeKt;
import lt.aldeto.libraries.map.google.GoogleMapController;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage;

/**
 * One-argument function object whose behaviour is selected by {@code caseId};
 * {@code target} is the captured receiver of the selected case.
 */
public final class SwitchLambda implements UnaryFunction {

    /**
     * Selects the branch run by invoke; any value outside 0 to 28, including negative bytes,
     * reaches the default branch that prunes date-keyed preferences.
     */
    public final byte caseId;
    /**
     * Receiver captured for the selected branch; its runtime type must match that branch's cast,
     * and case 28 expects a boxed Integer colour here.
     */
    public final Object target;

    /**
     * Builds the case 18 formatter, which marks the given command in a listing of edit commands;
     * the owner parameter plays no part in what invoke produces.
     */
    public SwitchLambda(EditCommand target, CommandOwner owner) {
        caseId = 18;
        this.target = target;
    }

    /**
     * Runs the branch chosen by caseId with p1 as its single argument. No branch falls through,
     * and the branches cast their inputs before doing any work, so a wrong argument type fails
     * before state is changed.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0 -> {
                // Adapts a Boolean callback to the one-argument shape by passing p1 straight
                // through.
                BooleanCallback callback = (BooleanCallback) this.target;
                Boolean value = (Boolean) p1;
                callback.invoke(value);
                return Unit2.INSTANCE;
            }
            case 1 -> {
                // Element formatter for a collection's string form: an element that is the
                // collection itself (reference equality) prints as "(this Collection)" instead of
                // recursing, and a null element prints as "null".
                return ((SelfCollection) this.target) == p1 ? "(this Collection)" : String.valueOf(p1);
            }
            case 2 -> {
                // Formats one map entry as key=value, replacing a key or value that is the map
                // itself with "(this Map)"; for example an entry whose key is "a" and whose value
                // is the map renders as "a=(this Map)".
                SelfMap map = (SelfMap) this.target;
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                String keyText = key == map ? "(this Map)" : String.valueOf(key);
                StringBuilder builder = new StringBuilder(keyText).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3 -> {
                ActivityBase activity = (ActivityBase) this.target;
                Long lastRemindTimeMillis = (Long) p1;
                Log.e("ActivityBase", "sync - launch");
                SyncTaskListener mSyncTask = activity.mSyncTask;
                // A null mSyncTask goes to the uninitialized-property helper with the field name;
                // if that helper returns, throw null raises a NullPointerException.
                if (mSyncTask == null) {
                    Hashing.throwUninitializedPropertyAccessException("mSyncTask");
                    throw null;
                }
                long lastRemindTimeMillis_d = lastRemindTimeMillis;
                // Starts a sync only when the last sync is not later than the reminder time and
                // cloud sync is enabled; with lastSyncTime 1000 and a reminder of 2000 the job
                // starts, equal times also start it, and the feature check runs only after the
                // time check passes.
                if ((mSyncTask.synchronizationStarter.lastSyncTime <= lastRemindTimeMillis_d) && activity.features().isEnabled(FeatureId.CLOUD_SYNC)) {
                    // The field is read again here, so the same null check is repeated before the
                    // job is started with true.
                    SyncTaskListener mSyncTask1 = activity.mSyncTask;
                    if (mSyncTask1 == null) {
                        Hashing.throwUninitializedPropertyAccessException("mSyncTask");
                        throw null;
                    }
                    mSyncTask1.startSyncJob(true);
                }
                return Unit2.INSTANCE;
            }
            case 4 -> {
                ActivityDrawer drawer = (ActivityDrawer) this.target;
                Set featureIds = (Set) p1;
                DrawerCompanion companion = ActivityDrawer.sharedRegistry;
                // Ads are shown exactly when the active feature set lacks NO_ADS; an empty set
                // therefore turns ads on.
                drawer.shouldShowAd = !featureIds.contains(FeatureId.NO_ADS);
                return Unit2.INSTANCE;
            }
            case 5 -> {
                ActivityLandingPage this$0 = (ActivityLandingPage) this.target;
                FeatureLockState state = (FeatureLockState) p1;
                int defaultPage = ActivityLandingPage.DEFAULT_PAGE;
                // Only a ClearEvent state opens the drawer; every other lock state is ignored.
                if (state instanceof ClearEvent) {
                    this$0.openDrawer();
                }
                return Unit2.INSTANCE;
            }
            case 6 -> {
                InsetsNode node = (InsetsNode) this.target;
                DialogCmd it = (DialogCmd) p1;
                // Forwards the event to the node's insets callback together with the node that
                // NodeLookup finds for the TARGET kind.
                node.onInsetsChanged.invoke(it, NodeLookup.find(node, NodeKinds.TARGET));
                return Unit2.INSTANCE;
            }
            case 7 -> {
                TimeSource timeSource = (TimeSource) this.target;
                PropertyReceiver semantics = (PropertyReceiver) p1;
                PropertyKey key = PropertyKeys.CURSOR;
                ResultCollector type = ResultCollector.Cursor;
                // The time is read from timeSource on every call, so each semantics update stores
                // a fresh timestamp in the cursor spec.
                long coordinatesTimestampMillis = timeSource.now();
                Anchor anchor = Anchor.Middle;
                semantics.put(key, new CursorSpec(type, coordinatesTimestampMillis, anchor, true));
                return Unit2.INSTANCE;
            }
            case 8 -> {
                Location it = (Location) p1;
                // Null locations are dropped, so the wrapped callback only ever sees a real fix.
                if (it != null) {
                    ((LocationCallback) this.target).invoke(it);
                }
                return Unit2.INSTANCE;
            }
            case 9 -> {
                // Delegates to the login method's helper and returns its result unchanged.
                return AppleLoginMethod.linkWithApple$lambda$1(((AppleLoginMethod) this.target), (SignInWithAppleResult) p1);
            }
            case 10 -> {
                UnitConversionDialog dialog = (UnitConversionDialog) this.target;
                // Text-field change handler: stores the raw text, then parses it, falling back to
                // 0.0 when parsing yields null, so "12.5" gives 12.5 and "abc" gives 0.0.
                String it = (String) p1;
                dialog.formattedValue.setValue(it);
                UnitVariable variable = dialog.getDisplayedDistance();
                Double parsed = NumberParsing.parseDoubleOrNull(it);
                variable.setValue(parsed != null ? parsed.doubleValue() : 0.0d);
                // The distance state is read back from getDisplayedDistance rather than taken from
                // the parsed number, and the hint is cleared after every edit.
                double value = dialog.getDisplayedDistance().getValue();
                dialog.distanceValue.setValue(value);
                dialog.hintText.setValue(null);
                return Unit2.INSTANCE;
            }
            case 11 -> {
                Provider provider = (Provider) this.target;
                Scope3 scope = (Scope3) p1;
                // The scope argument is only type-checked; the result wraps the provider in a
                // ScopedLambda running its case 3.
                return new ScopedLambda(provider, (byte) 3);
            }
            case 12 -> {
                ProviderHolder holder = (ProviderHolder) this.target;
                Scope3 scope = (Scope3) p1;
                // Same shape as case 11 but wraps the holder with ScopedLambda case 5.
                return new ScopedLambda(holder, (byte) 5);
            }
            case 13 -> {
                OverscrollModifier node = (OverscrollModifier) this.target;
                LayoutScope scope = (LayoutScope) p1;
                float width = node.borderWidth;
                CachedDraw result;
                // A border is built only when density times width is non-negative and the smaller
                // side of the drawing area is positive; otherwise the SimpleLambda case 16 draw at
                // the end of this branch is used.
                if (scope.getDensity() * width >= 0.0F && Sizes.minDimension(scope.drawTarget.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A zero width means a one-pixel hairline; otherwise the width is scaled by
                    // density and rounded up, so width 1 at density 2.625 gives 3.
                    if (FloatCompare.equal(node.borderWidth, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float borderWidth = node.borderWidth;
                        strokeWidth = (float) Math.ceil(scope.getDensity() * borderWidth);
                    }
                    // The inset is clamped to half the smaller side, rounded up; for a 10 by 4
                    // area and stroke 3 this gives min(3, ceil(2)) = 2.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(Sizes.minDimension(scope.drawTarget.getSize()) / 2.0F));
                    float halfInset = inset / 2.0F;
                    long halfBits = Float.floatToRawIntBits(halfInset);
                    // Packed (x, y) offset: both halves hold the half inset.
                    long topLeft = Float.floatToRawIntBits(halfInset) & 0xffffffffL | halfBits << 32;
                    // Sizes are packed longs with the width's float bits in the high 32 bits and
                    // the height's in the low 32; a 100 by 50 area with inset 4 gives an inset
                    // size of 96 by 46.
                    float insetWidth = Float.intBitsToFloat((int) (scope.drawTarget.getSize() >> 32)) - inset;
                    float insetHeight = Float.intBitsToFloat((int) (scope.drawTarget.getSize() & 0xffffffffL)) - inset;
                    long widthBits = Float.floatToRawIntBits(insetWidth);
                    long insetSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                    float doubleInset = inset * 2.0F;
                    boolean fillArea;
                    // When twice the inset exceeds the smaller side the border would cover the
                    // whole shape, so it is filled instead of stroked; a smaller side of 5 with
                    // inset 3 gives 6 > 5 and selects fill.
                    if (doubleInset > Sizes.minDimension(scope.drawTarget.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    ShapeOutline outline = node.shape.createOutline(scope.drawTarget.getSize(), scope.drawTarget.getLayoutDirection(), scope);
                    // Each outline kind gets its own strategy: arbitrary paths are rendered into a
                    // cached offscreen image, rounded rectangles are stroked or clipped by path,
                    // and plain rectangles are stroked or filled directly.
                    if (outline instanceof PathOutline) {
                        SolidBrush brush = node.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        ShapePath outlinePath = pathOutline.path;
                        if (fillArea) {
                            // In fill mode the outline path is drawn as is through DrawLambda case
                            // 12, with no offscreen image.
                            result = scope.wrap(new DrawLambda(pathOutline, brush, (byte) 12));
                        } else {
                            int configId;
                            TintFilter tint;
                            // With a brush, a tint filter is built from the brush colour forced to
                            // full alpha and the image config id becomes 1; without one, the id is
                            // 0 and no tint is applied.
                            if (brush != null) {
                                long tintColor = Colors.withAlpha(brush.color, 1.0F);
                                tint = new TintFilter(tintColor, 5);
                                configId = 1;
                            } else {
                                configId = 0;
                                tint = null;
                            }
                            BoundsRect bounds = outlinePath.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The cache and its path live on the node and are created only once,
                            // so repeated draws reuse them.
                            BorderCache cache = node.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                node.borderCache = cache;
                            }
                            ShapePath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            ShapePath.addRect(borderPath, bounds);
                            // The border path starts as the outline's bounding rectangle and is
                            // then combined with the outline path using operation 0.
                            borderPath.combine(borderPath, outlinePath, 0);
                            ObjectHolder imageHolder = new ObjectHolder();
                            float boundsWidth = bounds.right - left;
                            int configMatches = 1;
                            // Image size is the bounds rounded up and packed with the width high;
                            // bounds of 10.2 by 5.5 give an 11 by 6 image.
                            long imageSize = (long) (int) (float) Math.ceil(boundsWidth) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderCache activeCache = node.borderCache;
                            ImageWrapper image = activeCache.image;
                            BitmapCanvas canvas = activeCache.canvas;
                            ImageConfig currentConfig;
                            if (image != null) {
                                Bitmap.Config config = image.bitmap.getConfig();
                                int id = BitmapConfigs.toConfigId(config);
                                currentConfig = new ImageConfig(id);
                            } else {
                                currentConfig = null;
                            }
                            // No cached image counts as a config mismatch; a cached image whose
                            // config id is 0 counts as matching any request, and any other id must
                            // equal configId.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (image != null) {
                                    Bitmap.Config config = image.bitmap.getConfig();
                                    int id = BitmapConfigs.toConfigId(config);
                                    existingConfig = new ImageConfig(id);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || configId != existingConfig.value) {
                                    configMatches = 0;
                                }
                            }
                            // Reuse the cached image unless it is missing, too small or of another config.
                            reuse: {
                                if (image != null && canvas != null) {
                                    float sizeWidth = Float.intBitsToFloat((int) (scope.drawTarget.getSize() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    // The size test compares the draw target's width and height
                                    // with the cached bitmap's dimensions.
                                    if (!(sizeWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (scope.drawTarget.getSize()
                                            & 0xffffffffL)) > bitmap.getHeight()) && configMatches != 0) {
                                        break reuse;
                                    }
                                }
                                // A new image and a canvas over it replace the cached pair and
                                // stay stored for later draws.
                                image = Images.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), configId);
                                activeCache.image = image;
                                canvas = Canvases.forImage(image);
                                activeCache.canvas = canvas;
                            }
                            CanvasDrawer drawer = activeCache.drawer;
                            // The drawer is created lazily and reused with the cached image.
                            if (drawer == null) {
                                drawer = new CanvasDrawer();
                                activeCache.drawer = drawer;
                            }
                            DrawingContext drawContext = drawer.drawContext;
                            DrawParams params = drawer.drawParams;
                            long drawSize = IntSizes.toSize(imageSize);
                            Direction layoutDirection = scope.drawTarget.getLayoutDirection();
                            // The drawer's density, direction, canvas and size are saved and
                            // pointed at the offscreen canvas; the saved values are put back after
                            // drawing so the shared drawer keeps its prior setup.
                            DensityScope previousDensity = params.density;
                            DrawingScope drawScope = drawer;
                            Direction previousDirection = params.layoutDirection;
                            CanvasBase previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            // The whole image is first filled with the base colour so pixels from
                            // an earlier, larger use of the cached bitmap do not show through.
                            DrawingScope.fillRect(drawScope, Colors.BASE_COLOR, 0L, drawSize, null, 58);
                            // Translating by the negated bounds origin maps the path's top-left
                            // onto the image origin; the finally block undoes the translation.
                            float offsetX = -left;
                            float offsetY = -top;
                            ((TransformTarget) drawContext.transform).translate(offsetX, offsetY);
                            try {
                                // The outline is stroked with width twice the inset; because a
                                // stroke is centred on the path, it reaches one inset inward.
                                DrawingScope.drawPath(drawScope, pathOutline.path, brush, 0.0F, new StrokeStyle(doubleInset, 0.0F, 0, 0, 30), 52);
                                // Scale factors of (size + 1) / size grow the second path by about
                                // one pixel around the centre; a width of 100 gives 1.01.
                                float scaleX = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                                long center = drawScope.getCenter();
                                long savedSize = drawContext.getSize();
                                // The canvas state and size are saved and restored in a finally
                                // block so the scaling cannot leak into later drawing.
                                drawContext.getCanvas().save();
                                try {
                                    ((TransformTarget) drawContext.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPath(drawScope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((TransformTarget) drawContext.transform).translate(-offsetX, -offsetY);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // Lets the platform prepare the bitmap for drawing before it is handed
                            // to the cached draw together with bounds, size and tint.
                            image.bitmap.prepareToDraw();
                            imageHolder.value = image;
                            result = scope.wrap(new CachedImageDraw(bounds, imageHolder, imageSize, tint));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        SolidBrush brush = node.brush;
                        RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // A simple rounded rectangle is stroked directly, taking its corner radius
                        // from the top-left corner only, at half-inset offset with the reduced
                        // size.
                        if (RoundRects.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, 30);
                            result = scope.wrap(new RoundedBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke));
                        } else {
                            BorderCache cache = node.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                node.borderCache = cache;
                            }
                            ShapePath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            // The border path is the outer rounded rectangle; unless filling, an
                            // inner one inset on every side, with each corner radius shrunk by the
                            // inset, is combined with it using operation 0.
                            ShapePath.addRoundRect(borderPath, roundRect);
                            if (!fillArea) {
                                ShapePath innerPath = Paths.create();
                                // The inner rectangle runs from inset to width minus inset, so a
                                // 100-wide rectangle with inset 4 gives an inner span of 4 to 96.
                                float innerRight = roundRect.right - roundRect.left - inset;
                                float innerBottom = roundRect.bottom - roundRect.top - inset;
                                long topLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, inset);
                                long topRightRadius = CornerRadii.shrink(roundRect.topRightRadius, inset);
                                long bottomLeftRadius = CornerRadii.shrink(roundRect.bottomLeftRadius, inset);
                                long bottomRightRadius = CornerRadii.shrink(roundRect.bottomRightRadius, inset);
                                ShapePath.addRoundRect(innerPath, new RoundedRect(inset, inset, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }
                            result = scope.wrap(new DrawLambda(borderPath, brush, (byte) 11));
                        }
                    } else if (outline instanceof RectOutline) {
                        SolidBrush brush = node.brush;
                        // Stroking a rectangle of the inset size at half-inset offset centres a
                        // stroke of width inset inside the bounds: for 100 by 50 and inset 4 the
                        // rectangle starts at (2, 2) with size 96 by 46, and the stroke covers 0
                        // to 100.
                        long rectOffset = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? scope.drawTarget.getSize() : insetSize;
                        PaintStyle style = fillArea ? FillPaint.INSTANCE : new StrokeStyle(inset, 0.0F, 0, 0, 30);
                        result = scope.wrap(new RectBorderDraw(brush, rectOffset, rectSize, style));
                    } else {
                        // Any other outline kind goes to the unreachable helper; if that helper
                        // returns, the result is null.
                        Errors.unreachable();
                        result = null;
                    }
                } else {
                    result = scope.wrap(new SimpleLambda((byte) 16));
                }
                return result;
            }
            case 14 -> {
                MapController controller = (MapController) this.target;
                MapEvent event = (MapEvent) p1;
                // Hands the event to Coroutines.launch with the controller's scope and a
                // MapEventTask, returning at once without waiting for the task.
                Coroutines.launch(controller.getScope(), null, null, new MapEventTask(controller, event, null, (byte) 1), 3);
                return Unit2.INSTANCE;
            }
            case 15 -> {
                LatLongPair pair = (LatLongPair) this.target;
                // The earthRadiusM field of the pair is cast to String and passed, together with
                // the semantics receiver, to translateSide.
                Functions.translateSide((PropertyReceiver) p1, (String) pair.earthRadiusM);
                return Unit2.INSTANCE;
            }
            case 16 -> {
                AlertDialogBuilder dialog = (AlertDialogBuilder) this.target;
                Boolean shown = (Boolean) p1;
                // The getClass call makes a null Boolean fail here with a NullPointerException
                // before either state is written.
                shown.getClass();
                ((ObservableState) dialog.visible).setValue(shown);
                ((ObservableState) dialog.pending).setValue(Boolean.FALSE);
                return Unit2.INSTANCE;
            }
            case 17 -> {
                Loader loader = (Loader) this.target;
                IOException error = (IOException) p1;
                // Any IOException only marks the loader as failed; the exception itself is not
                // kept.
                loader.hasError = true;
                return Unit2.INSTANCE;
            }
            case 18 -> {
                EditCommand previous = (EditCommand) this.target;
                EditCommand command = (EditCommand) p1;
                // Lines a listing of commands: the current command, matched by reference, gets " >
                // " and all others get three spaces, so the descriptions stay aligned.
                String prefix = previous == command ? " > " : "   ";
                String description;
                if (command instanceof CommitTextCommand) {
                    // Text-carrying commands show only the text length and cursor, never the text;
                    // a commit of "abc" at cursor 1 prints "CommitTextCommand(text.length=3,
                    // newCursorPosition=1)".
                    description = "CommitTextCommand(text.length=" + ((CommitTextCommand) command).annotatedString
                            .text.length() + ", newCursorPosition="
                            + ((CommitTextCommand) command).newCursorPosition + ')';
                } else if (command instanceof SetComposingTextCommand) {
                    description = "SetComposingTextCommand(text.length=" + ((SetComposingTextCommand) command)
                            .annotatedString.text.length() + ", newCursorPosition="
                            + ((SetComposingTextCommand) command).newCursorPosition + ')';
                } else if (command instanceof RegionCommand) {
                    description = command.toString();
                } else if (command instanceof RemoveCommand) {
                    description = command.toString();
                } else if (command instanceof RemoveCodePointsCommand) {
                    description = command.toString();
                } else if (command instanceof SelectionCommand) {
                    description = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unlisted command types are named by their Kotlin simple name, and anonymous
                    // classes with no name print a fixed placeholder.
                    String simpleName = ReflectionFactory2.ReflectionHolder.kotlinClassOf(command.getClass()).simpleName();
                    description = "Unknown EditCommand: " + (simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix + description;
            }
            case 19 -> {
                return FeatureTileRenderer.tileSignature((FeatureTileRenderer) this.target, (LatLong) p1);
            }
            case 20 -> {
                ActionState controller = (ActionState) this.target;
                List newPoints = (List) p1;
                // A null point list fails here, outside the try block, so that
                // NullPointerException is not reported through CrashReporter.
                newPoints.getClass();
                // Fewer than two points posts a zero area and perimeter through ResultPoster case
                // 1 instead of calculating.
                boolean enoughPoints = newPoints.size() > 1;
                Handler handler = (Handler) controller.handler;
                if (enoughPoints) {
                    try {
                        List newPoints1 = (List) p1;
                        newPoints1.getClass();
                        MathHelper mathHelper = (MathHelper) controller.calculator;
                        // The area is computed on a copy of the points and posted to the handler
                        // with ResultPoster case 0.
                        ArrayList landUseModesAvailable = new ArrayList(newPoints1);
                        mathHelper.getClass();
                        FieldAreaResult result = MathHelper.calculateArea(landUseModesAvailable);
                        handler.post(new ResultPoster(controller, result, (byte) 0));
                    } catch (NullPointerException e) {
                        // A NullPointerException during calculation is recorded and no result is
                        // posted for this update.
                        CrashReporter.getInstance().recordException(e);
                    }
                } else {
                    FieldAreaResult emptyResult = new FieldAreaResult(0.0, 0.0);
                    handler.post(new ResultPoster(controller, emptyResult, (byte) 1));
                }
                return Unit2.INSTANCE;
            }
            case 21 -> {
                SessionDataStoreHandler storeHandler = (SessionDataStoreHandler) this.target;
                StoreCorruptionException exception = (StoreCorruptionException) p1;
                // A corrupted store is logged and replaced with fresh session data whose first
                // field comes from produce(null) and whose other fields are null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(storeHandler.individualTransfers.produce(null), null, null);
            }
            case 22 -> {
                Notifier set = (Notifier) this.target;
                Placement placeable = (Placement) p1;
                Object[] listeners = set.listeners;
                int count = set.count;
                // Dispatches the first count listeners in array order; slots beyond count are not
                // touched, and the placement argument is not used.
                for (int i = 0; i < count; i++) {
                    ((MeasureResult) listeners[i]).dispatch();
                }
                return Unit2.INSTANCE;
            }
            case 23 -> {
                FontLoader loader = (FontLoader) this.target;
                TypefaceRequest request = (TypefaceRequest) p1;
                WeightValue fontWeight = request.fontWeight;
                int fontStyle = request.fontStyle;
                int fontSynthesis = request.fontSynthesis;
                Object resourceLoaderCacheKey = request.resourceLoaderCacheKey;
                // Re-issues the request with its first field set to null while keeping weight,
                // style, synthesis and cache key, then returns the loaded typeface value.
                return loader.getTypeface(new TypefaceRequest(
                        null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey)).getValue();
            }
            case 24 -> {
                // Both map cases delegate directly and return the helper's result.
                return GoogleMapComposeKt.bindMapView((GoogleMapController) this.target, (MapView) p1);
            }
            case 25 -> {
                return GoogleMapComposeKt.createMapView((MapView) this.target, (Context) p1);
            }
            case 26 -> {
                ((ValueCallback) this.target).invoke(((WrapperEvent) p1).ref.value);
                return Unit2.INSTANCE;
            }
            case 27 -> {
                ItemClickLambda mapClickCallback = (ItemClickLambda) this.target;
                FindAutocompleteResponse response = (FindAutocompleteResponse) p1;
                // Converts each prediction into a ListItem of kind 5 with its place id,
                // description text and zero coordinates, then hands the whole list and null to the
                // callback; an empty response still delivers an empty list.
                ArrayList autocompleteList = new ArrayList();
                List predictions = response.autocompletePredictions;
                int size = predictions.size();
                for (int i = 0; i < size; i++) {
                    PlaceDetails place = (PlaceDetails) predictions.get(i);
                    String placeId = place.placeId;
                    String description = place.description;
                    List matchedRanges = place.matchedRanges;
                    SpannableString text = new SpannableString(description);
                    description.length();
                    String label = text.toString();
                    autocompleteList.add(new ListItem(5, placeId, label, 0.0d, 0.0d, 0L, null, null, 248));
                }
                mapClickCallback.invoke(autocompleteList, null);
                return Unit2.INSTANCE;
            }
            case 28 -> {
                DrawingScope drawScope = (DrawingScope) p1;
                drawScope.getClass();
                // The target holds an int colour, which is converted to a colour long and used to
                // fill the background; a null target throws on unboxing.
                DrawingScope.drawBackground$default(drawScope, ColorKt2.intToColorLong((int) ((Integer) this.target)), 0.0F, 0L, null, 0, 126);
                return Unit2.INSTANCE;
            }
            default -> {
                DateKeyProvider provider = (DateKeyProvider) this.target;
                MutablePreferences oldPrefs = (MutablePreferences) p1;
                ShareRequest shareRequest = DateKeyProvider.KEY;
                Map prefsMap = oldPrefs.toMap();
                long totalUsageToday = 0L;
                // Keep only today's entry in every set-valued preference and count those that still have one.
                for (Map.Entry entry : (Set<Map.Entry>) prefsMap.entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        ShareRequest key = (ShareRequest) entry.getKey();
                        Set rawSet = (Set) entry.getValue();
                        // The day key is computed for each entry from the current time; a set
                        // holding "d1", "d2" and today's key is replaced by an unmodifiable set
                        // with today's key alone.
                        String todayKey = provider.formatKey(System.currentTimeMillis());
                        if (rawSet.contains(todayKey)) {
                            Set newSet = new HashSet(1);
                            Objects.requireNonNull(todayKey);
                            if (!newSet.add(todayKey)) {
                                RealmLog2.fail(TextUtil.prefixed(todayKey, "duplicate element: "));
                                return null;
                            }

                            oldPrefs.set(key, Collections.unmodifiableSet(newSet));
                            totalUsageToday += 1L;
                        } else {
                            key.getClass();

                            // Sets without today's key are removed from the store's backing map,
                            // which is made mutable first.
                            oldPrefs.ensureMutable();
                            oldPrefs.map.remove(key);
                        }
                    }
                }
                // KEY stores how many set-valued preferences kept today's entry, so three sets of
                // which two hold today's key give 2; a count of zero removes KEY, and the branch
                // returns null.
                if (totalUsageToday == 0L) {
                    shareRequest.getClass();

                    oldPrefs.ensureMutable();
                    oldPrefs.map.remove(shareRequest);
                } else {
                    oldPrefs.set(shareRequest, totalUsageToday);
                }

                return null;
            }
        }
    }

    /**
     * General constructor: pairs any receiver with the case number that invoke will switch on.
     */
    public SwitchLambda(Object target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
