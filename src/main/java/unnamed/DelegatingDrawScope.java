/*
 * Adapts a CanvasDrawScope so that one modifier node at a time can draw and then hand drawing on
 * to the nodes after it. drawWithNode points the wrapped scope's cursor at the given canvas, size,
 * density, layout direction and params, records the node in contentNode, and runs the node's
 * callback with this object as the scope. While that callback runs, drawContent walks the modifier
 * chain after the recorded node to find the next drawing node, or falls back to a coordinator
 * layer, and draws it on the same canvas. Nearly every other method forwards to the wrapped scope,
 * so the drawing state lives in its cursor and draw params.
 */
package unnamed;

import android.graphics.Paint;

public final class DelegatingDrawScope implements DrawScopeApi {

    /**
     * Node whose draw callback is running. drawWithNode sets it for the length of the callback and
     * drawContent reads it, so it stays null outside that span unless it is assigned directly.
     */
    public ComposeCallback contentNode;

    /**
     * The cursor that drawWithNode swaps belongs to this scope, so every forwarded call sees the
     * swapped canvas and size.
     */
    public final CanvasDrawScope scope;

    public DelegatingDrawScope() {
        this.scope = new CanvasDrawScope();
    }

    @Override
    public final void drawImage(ImageBitmap image, long topLeft, float alpha, ColorFilterValue colorFilter, int blendMode) {
        scope.drawImage(image, topLeft, alpha, colorFilter, blendMode);
    }

    @Override
    public final void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, float alpha, ColorFilterValue colorFilter, int blendMode) {
        scope.drawImage(image, srcOffset, srcSize, dstOffset, alpha, colorFilter, blendMode);
    }

    @Override
    public final int roundToPx(float size) {
        return scope.roundToPx(size);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, DrawStyle style, int blendMode) {
        scope.drawCircle(color, radius, center, style, blendMode);
    }

    @Override
    public final float toPx(long size) {
        return scope.toPx(size);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, DrawStyle style, int blendMode) {
        scope.drawRect(color, topLeft, size, style, blendMode);
    }

    @Override
    public final long getCenter() {
        return scope.getCenter();
    }

    @Override
    public final void drawOutline(Outline outline, float alpha, long color) {
        scope.drawOutline(outline, alpha, color);
    }

    @Override
    public final void drawPath(Path path, long color, DrawStyle style) {
        scope.drawPath(path, color, style);
    }

    @Override
    public final long toSize(long size) {
        return scope.toSize(size);
    }

    @Override
    public final float toDp(long size) {
        return scope.toDp(size);
    }

    @Override
    public final long toSp(float size) {
        return scope.toSp(size);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style) {
        scope.drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override
    public final float toDp(int size) {
        return scope.toDp(size);
    }

    /**
     * Computed here rather than forwarded: a length of 30 pixels at density 3 gives 10.
     */
    @Override
    public final float pxToDp(float size) {
        return size / getDensity();
    }

    @Override
    public final float getDensity() {
        return scope.getDensity();
    }

    /**
     * Draws whatever follows contentNode in its modifier chain, using the canvas and params
     * currently in the cursor. It first looks for the next node with kind bit 4. If one is found,
     * the nodes reached from it are drawn one by one; otherwise a coordinator for contentNode
     * draws its layer.
     */
    public final void drawContent() {
        CanvasDrawScope scope = this.scope;
        SpatialCursor cursor = scope.cursor;
        Canvas canvas = scope.cursor.getCanvas();
        ComposeCallback node = this.contentNode;
        if (node == null) {
            throw InternalHelpers.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        ModifierNode owner = (ModifierNode) node;
        // The search starts from the child of owner.node, not from owner itself.
        ModifierNode head = owner.node.child;
        // look for the next child that draws, stopping at the first layout node
        search: {
            // When head's aggregateMask lacks bit 4, the scan is skipped and head becomes null.
            if (head != null && (head.aggregateMask & 4) != 0) {
                for (; head != null; head = head.child) {
                    int kindMask = head.kindMask;
                    if ((kindMask & 2) != 0) {
                        break;
                    }
                    if ((kindMask & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when no node with bit 4 appears before a bit-2 node or the end of the chain,
            // so the layer fallback below is used.
            head = null;
        }
        if (head != null) {
            // Stack of nodes still to visit. It is created only when a delegating node has two or
            // more delegates with bit 4.
            MutableVector handler = null;
            while (head != null) {
                // A ComposeCallback is handed to its owner's shared draw scope, with the size of
                // its kind-4 coordinator and the cursor's params. The chain beyond it is not
                // walked by this loop.
                if (head instanceof ComposeCallback) {
                    ComposeCallback callback = (ComposeCallback) head;
                    DrawParams params = (DrawParams) cursor.params;
                    GraphicsLayer layer = DelegatableNodeKt.requireCoordinator(callback, 4);
                    long canvasSize = Sizes.toSize(layer.size);
                    LayoutNode layoutNode = layer.scope;
                    ((OwnerView) LayoutNodeOwners.requireOwner(layoutNode)).getSharedDrawScope()
                            .drawWithNode(canvas, canvasSize, layer, callback, params);
                } else if ((head.kindMask & 4) != 0 && head instanceof ModifierNodeBase) {
                    // Walks the delegates of a delegating node and keeps only those with kind bit
                    // 4. For delegates A, B and C that all match: A becomes head; at B, both A and
                    // B are pushed and head is cleared; then C is pushed.
                    ModifierNode child = ((ModifierNodeBase) head).head;
                    int count = 0;
                    for (; child != null; child = child.child) {
                        if ((child.kindMask & 4) != 0) {
                            count++;
                            if (count == 1) {
                                head = child;
                            } else {
                                if (handler == null) {
                                    handler = new MutableVector(0, new ModifierNode[16]);
                                }
                                if (head != null) {
                                    handler.add(head);
                                    head = null;
                                }
                                handler.add(child);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;  // loop again with head = the single child
                    }
                }
                // Takes the next stacked node; the loop ends once this yields null.
                head = DelegatableNodeKt.pop(handler);
            }
            return;
        }
        // No drawing node follows, so the coordinator found for contentNode with kind 4 draws its
        // layer instead.
        GraphicsLayer drawNode = DelegatableNodeKt.requireCoordinator(node, 4);
        // If that coordinator's owner is owner.node itself, its parent coordinator draws instead.
        if (drawNode.getOwner() == owner.node) {
            drawNode = drawNode.parent;
        }
        drawNode.drawLayer(canvas, (DrawParams) cursor.params);
    }

    /**
     * contentNode is saved before the call and restored after it, so a nested drawWithNode started
     * from inside drawContent leaves the outer node in place when it returns.
     */
    public final void drawWithNode(Canvas canvas, long size, GraphicsLayer coordinator, ComposeCallback node, DrawParams params) {
        ComposeCallback prev = this.contentNode;
        this.contentNode = node;
        LayoutDirection layoutDirection = coordinator.scope.layoutDirection;

        SpatialCursor cursor = this.scope.cursor;
        DrawState state = ((CanvasDrawScope) cursor.owner).drawParams;
        Density prevDensity = state.density;
        LayoutDirection prevLayoutDirection = state.layoutDirection;
        Canvas prevCanvas = cursor.getCanvas();
        long prevSize = cursor.getSize();
        DrawParams prevParams = (DrawParams) cursor.params;

        cursor.setDensity(coordinator);
        cursor.setLayoutDirection(layoutDirection);
        cursor.setCanvas(canvas);
        cursor.setSize(size);
        cursor.params = params;
        // save and restore bracket the callback, so any clip or transform it applies to the canvas
        // ends with it.
        canvas.save();
        try {
            node.onEvent(this);
        } finally {
            // Restoring in finally puts the cursor back even when the callback throws, so an
            // enclosing draw keeps its own canvas, size and params.
            canvas.restore();
            cursor.setDensity(prevDensity);
            cursor.setLayoutDirection(prevLayoutDirection);
            cursor.setCanvas(prevCanvas);
            cursor.setSize(prevSize);
            cursor.params = prevParams;
        }

        this.contentNode = prev;
    }

    @Override
    public final void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode) {
        scope.drawRect(brush, topLeft, size, alpha, style, blendMode);
    }

    /**
     * Draws with the scope's cached stroke paint, which is created on first use with style 1 and
     * kept in scope.strokePaint. Each property is written only when it differs from what the paint
     * already holds, so repeated lines with the same settings change nothing on the paint.
     */
    public final void drawLine(Brush brush, long start, long end, float strokeWidth, float alpha) {
        CanvasDrawScope scope = this.scope;
        Canvas canvas = scope.drawParams.canvas;
        PaintWrapper paint = scope.strokePaint;
        if (paint == null) {
            paint = Paints.create();
            paint.setStyle(1);
            scope.strokePaint = paint;
        }
        Paint frameworkPaint = (Paint) paint.internalPaint;
        if (brush != null) {
            // A brush sets colour and alpha itself for the current size. Without one, only alpha
            // is compared, as the framework's 0–255 alpha divided by 255: 128 gives about 0.502,
            // which differs from 0.5, so 0.5 is set.
            brush.applyTo(alpha, scope.getSize(), paint);
        } else if (frameworkPaint.getAlpha() / 255.0F != alpha) {
            paint.setAlpha(alpha);
        }
        // The colour filter and path effect are cleared, and blend mode, miter, cap, join and
        // filter quality are forced to fixed values, so settings left on the shared paint by an
        // earlier draw do not carry over.
        if (!ObjectEquality.areEqual((ColorFilterValue) paint.colorFilter, null)) {
            paint.setColorFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        if (frameworkPaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (frameworkPaint.getStrokeMiter() != 4.0F) {
            frameworkPaint.setStrokeMiter(4.0F);
        }
        if (paint.getStrokeCap() != 0) {
            paint.setStrokeCap(0);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!ObjectEquality.areEqual((PathEffect) paint.pathEffect, null)) {
            paint.setPathEffect(null);
        }
        if (!frameworkPaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    /**
     * Offsets, sizes and radii arrive as two floats packed in a long, with x in the high 32 bits
     * and y in the low 32. For topLeft (10, 20) and size (30, 40), the rectangle has left 10, top
     * 20, right 40 and bottom 60. The cornerRadius long gives the x and y radii in the same way.
     */
    public final void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style) {
        CanvasDrawScope scope = this.scope;
        Canvas canvas = scope.drawParams.canvas;
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xFFFFFFFFL);
        float top = Float.intBitsToFloat(topBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat(leftBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + Float.intBitsToFloat(topBits);
        // configurePaint prepares the paint from brush, style and alpha, with no colour filter.
        canvas.drawRoundRect(left, top, right, bottom,
                Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL)),
                scope.configurePaint(brush, style, alpha, null, 3, 1));
    }

    @Override
    public final float getFontScale() {
        return scope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return scope.drawParams.layoutDirection;
    }

    @Override
    public final long getSize() {
        return scope.getSize();
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style) {
        scope.drawRoundRect(color, topLeft, size, cornerRadius, style);
    }

    @Override
    public final void drawPath(Path path, Brush brush, float alpha, DrawStyle style, int blendMode) {
        scope.drawPath(path, brush, alpha, style, blendMode);
    }

    /**
     * Computed locally as the inverse of pxToDp: 10 at density 3 gives 30.
     */
    @Override
    public final float toPx(float srcSize) {
        return srcSize * getDensity();
    }

    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect, int blendMode) {
        scope.drawLine(color, start, end, strokeWidth, cap, pathEffect, blendMode);
    }

    /**
     * Returns the same cursor that drawWithNode swaps, so callers see the canvas and size of the
     * node currently drawing.
     */
    @Override
    public final SpatialCursor getDrawContext() {
        return scope.cursor;
    }

    @Override
    public final long dpToSp(float size) {
        return scope.dpToSp(size);
    }

    @Override
    public final long toDpSize(long size) {
        return scope.toDpSize(size);
    }
}
