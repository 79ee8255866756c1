// Stand-in for the Google Maps SDK's MapView: a view of one plain land colour (no tiles) that owns one stand-in GoogleMap and turns taps, long presses, drags and pinches into map events.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMapOptions options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private GestureDetector gestures;
    private ScaleGestureDetector scale;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // XML attributes are not read into options in this stub, whereas the SDK's MapView takes
        // map type, camera and UI settings from its map attributes.
        options = null;
        init(context);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        setBackgroundColor(0xFFCFE0B4);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (map != null) map.performClick(new Point((int) e.getX(), (int) e.getY()));
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                if (map != null) map.performLongClick(new Point((int) e.getX(), (int) e.getY()));
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (map != null) map.scrollByGesture(dx, dy);
                return true;
            }

            @Override public boolean onDoubleTap(MotionEvent e) {
                if (map != null) map.zoomByGesture(1f, new Point((int) e.getX(), (int) e.getY()));
                return true;
            }
        });
        // Only pinch zoom is handled here; the SDK's two-finger rotate, tilt and two-finger-tap
        // zoom-out have no handler in this stub.
        scale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) {
                if (map != null) {
                    map.zoomByGesture((float) (Math.log(d.getScaleFactor()) / Math.log(2)),
                            new Point((int) d.getFocusX(), (int) d.getFocusY()));
                }
                return true;
            }
        });
    }

    /** The map, created with the view's options. */
    private GoogleMap map() {
        if (map == null) {
            map = new GoogleMap(this);
            if (options != null) options.applyTo(map);
        }
        return map;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        handler.post(this::deliver);
    }

    private void deliver() {
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback c : callbacks) c.onMapReady(map());
    }

    /** Like the real view's map surface, it fills the space it is given, even where it wraps its content. */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getMeasuredWidth(), widthMeasureSpec), getDefaultSize(getMeasuredHeight(), heightMeasureSpec));
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        scale.onTouchEvent(event);
        if (!scale.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored, so no map state is restored, unlike the SDK.
        map();
    }

    /**
     * These lifecycle calls do nothing in this stub; in the SDK they drive the map's rendering.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        pending.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
