/*
 * Dialog that shows a MapView above four sliders for zoom, marker size, line width and opacity,
 * each held in an mi6 float. The MapView comes from the on8 wrapper around a ViewFactory and
 * follows the dialog's lifecycle. onCreate forwards the saved bundle to it. onStart calls its e
 * and d, loads the four persisted values from the view model and hands them to a MapReadyCallback.
 * onStop calls its c and f. Slider changes go through remembered AnimationValueAction handlers,
 * and animateZoom launches a ZoomAnimation for a given map.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

public final class MapDialog extends ComposeDialog {
    public static final LatLng NORTH_POINT;
    public static final LatLng CENTER_POINT;
    public static final LatLng SOUTH_POINT;
    /**
     * Slider values. onStart overwrites all four from the view model, so the constructor's values
     * (1, 1, 5, 5) hold only until then.
     */
    public final mi6 zoomValue;
    public final mi6 opacityValue;
    public final mi6 markerSizeValue;
    public final mi6 lineWidthValue;
    public final PreferencesViewModel viewModel;
    public final g67 locationProvider;
    /**
     * Wraps the ViewFactory built with code 2 and yields the MapView through getValue.
     */
    public final on8 mapViewLazy;
    public ci3 mapState;
    public zf5 zoomState;
    public eq6 theme;
    public xq6 shapes;
    public zf5 minZoomState;
    public zf5 maxZoomState;

    public MapDialog(MainAppContext mainAppContext, PreferencesViewModel mainViewModel, g67 temporaryUrlMode, UnitsSettings urlCache) {
        super(mainAppContext);
        this.viewModel = mainViewModel;
        this.locationProvider = temporaryUrlMode;
        new IconRenderer(mainAppContext, temporaryUrlMode);
        ViewFactory mapFragment = new ViewFactory(mainAppContext, (byte) 2);
        this.mapViewLazy = new on8(mapFragment);
        this.zoomValue = new mi6(1.0f);
        this.opacityValue = new mi6(1.0f);
        this.markerSizeValue = new mi6(5.0f);
        this.lineWidthValue = new mi6(5.0f);
    }

    static {
        NORTH_POINT = new LatLng(54.92025, 23.95310);
        SOUTH_POINT = new LatLng(54.92055, 23.95350);
        CENTER_POINT = new LatLng(54.92085, 23.95260);
    }

    /**
     * Both ends are inclusive, so isInRange(1.0, 0.0, 1.0) is true. NaN fails both comparisons and
     * counts as out of range.
     */
    public static boolean isInRange(float f, float f2, float f3) {
        return f2 <= f && f <= f3;
    }

    @Override
    public final void renderContent(int i, g51 composer) {
        Object obj;
        gd3 impl = (gd3) composer;
        impl.Z(15963594);
        int i2 = (impl.i(this) ? 4 : 2) | i;
        if (impl.P(i2 & 1, (i2 & 3) != 2)) {
            eu5 companion = eu5.a;
            hu5 fillModifier = a88.c(companion, 1.0f);
            w01 measurePolicy = v01.a(kx.c, my3.w, impl, 0);
            int i3 = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, fillModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            // When the composer is inserting, a new node is created from factory; otherwise the
            // existing node is reused through k0. The qw5 calls then update its measure policy,
            // local map, hash and modifier.
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, measurePolicy);
            qw5.f(impl, y41.e, localMap);
            qw5.f(impl, y41.g, Integer.valueOf(i3));
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            boolean i4 = impl.i(this);
            Object M = impl.M();
            // The map's AnimationValueAction is cached in the slot and rebuilt only when this
            // changed or the slot holds the empty marker f51.a.
            if (i4 || M == f51.a) {
                obj = new AnimationValueAction(this, (byte) 4);
                impl.h0(obj);
            } else {
                obj = M;
            }
            hv.a((ab3) obj, a88.g(a88.d(companion, 1.0f).C(new vn4(1.0f, true)), 200.0f, 0.0f, 2), null, impl, 0, 4);
            // Passes only bits 1 to 3 of the flags, the slot describing this, to the controls.
            renderControls(i2 & 14, impl);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 s = impl.s();
        if (s != null) {
            s.d = new MapDialogRestartLambda(this, i, (byte) 0);
        }
    }

    @Override
    public final hu5 getShape() {
        // Same full-size modifier as the root node in renderContent.
        return a88.c(eu5.a, 1.0f);
    }

    /**
     * Draws one row: an optional label and a peg.b slider given f, range, the integer i and
     * onChange. i2 carries change bits the caller already knows, with a 3-bit slot per parameter:
     * str at mask 6, f at 48, range at 384, i at 3072 and onChange at 24576. A slot the caller
     * already set is kept. An empty slot is filled from impl.g, d, e or i, using the low bit for
     * unchanged and the high bit for changed.
     */
    public final void renderSlider(String str, float f, xx0 range, int i, ab3 onChange, g51 composer, int i2) {
        gd3 impl = (gd3) composer;
        impl.Z(713003194);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (impl.g(str) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= impl.d(f) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= impl.g(range) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= impl.e(i) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= impl.i(onChange) ? 16384 : 8192;
        }
        // P's second argument is false only when, within mask 9363, exactly the five low slot bits
        // are set: 2 | 16 | 128 | 1024 | 8192 = 9362.
        if (impl.P(i3 & 1, (i3 & 9363) != 9362)) {
            hu5 rowModifier = xwb.j(a88.d(eu5.a, 1.0f), 16.0f, 0.0f, 2);
            ub0 vertical = my3.t;
            un7 measurePolicy = tn7.a(kx.a, vertical, impl, 48);
            int i4 = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, rowModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, measurePolicy);
            qw5.f(impl, y41.e, localMap);
            qw5.f(impl, y41.g, Integer.valueOf(i4));
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            // An empty label draws no text but still opens and closes its own group, as the
            // opacity row with "" does.
            if (str.length() > 0) {
                impl.Y(835362590);
                cx8 style = ((pp2) impl.k(k89.d)).b;
                cw8.b(str, null, f01.b(((k01) impl.k(m01.a)).q, 0.6f), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, i3 & 14, 0, 131066);
                impl.q(false);
            } else {
                impl.Y(835566756);
                impl.q(false);
            }
            hu5 sliderModifier = xwb.l(new vn4(1.0f, true), 16.0f, 0.0f, 0.0f, 0.0f, 14);
            // Rebuilds the flags in peg.b's parameter order. f's slot moves from bits 4-6 to 1-3,
            // onChange's from 13-15 to 4-6, range's from 7-9 to 13-15, and i's from 10-12 to
            // 16-18. For example, a changed i gives 2048 << 6 = 131072, which falls inside mask
            // 458752.
            int i5 = i3 << 6;
            peg.b(f, onChange, sliderModifier, false, range, i, null, null, null, impl, ((i3 >> 3) & 14) | ((i3 >> 9) & 112) | (57344 & i5) | (i5 & 458752), 456);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 s = impl.s();
        if (s != null) {
            // Restarting reruns renderSlider with the same arguments and the original flags i2.
            s.d = new LabeledSliderLambda(this, str, f, range, i, onChange, i2);
        }
    }

    public final void renderControls(int i, g51 composer) {
        Object obj;
        gd3 impl = (gd3) composer;
        impl.Z(839453148);
        int i2 = (impl.i(this) ? 4 : 2) | i;
        if (impl.P(i2 & 1, (i2 & 3) != 2)) {
            String string = this.getContext().getString(2132017526);
            string.getClass();
            ScreenComponents.l(0, 2, impl, null, string);
            String string2 = this.getContext().getString(2132017235);
            string2.getClass();
            float value = this.zoomValue.h();
            xx0 range = new xx0(0.0f, 1.0f);
            boolean i3 = impl.i(this);
            Object M = impl.M();
            if (i3 || M == f51.a) {
                obj = new AnimationValueAction(this, (byte) 5);
                impl.h0(obj);
            } else {
                obj = M;
            }
            ab3 onChange = (ab3) obj;
            int i4 = i2 << 15;
            // i2 << 15 moves this's slot from bits 1-3 to 16-18, the slot after onChange. 3072
            // marks the constant step count as already known, so renderSlider skips comparing it.
            renderSlider(string2, value, range, 19, onChange, impl, (458752 & i4) | 3072);
            String string3 = this.getContext().getString(2132017233);
            string3.getClass();
            float value2 = this.markerSizeValue.h();
            xx0 range2 = new xx0(2.0f, 17.0f);
            boolean i5 = impl.i(this);
            Object M2 = impl.M();
            if (i5 || M2 == f51.a) {
                M2 = new AnimationValueAction(this, (byte) 6);
                impl.h0(M2);
            }
            renderSlider(string3, value2, range2, 14, (ab3) M2, impl, (458752 & i4) | 3072);
            String string4 = this.getContext().getString(2132017528);
            string4.getClass();
            ScreenComponents.l(0, 2, impl, null, string4);
            String string5 = this.getContext().getString(2132017237);
            string5.getClass();
            float value3 = this.lineWidthValue.h();
            xx0 range3 = new xx0(2.0f, 17.0f);
            boolean i6 = impl.i(this);
            Object M3 = impl.M();
            if (i6 || M3 == f51.a) {
                M3 = new AnimationValueAction(this, (byte) 7);
                impl.h0(M3);
            }
            renderSlider(string5, value3, range3, 14, (ab3) M3, impl, (458752 & i4) | 3072);
            String string6 = this.getContext().getString(2132017530);
            string6.getClass();
            ScreenComponents.l(0, 2, impl, null, string6);
            float value4 = this.opacityValue.h();
            xx0 range4 = new xx0(0.0f, 1.0f);
            boolean i7 = impl.i(this);
            Object M4 = impl.M();
            if (i7 || M4 == f51.a) {
                M4 = new AnimationValueAction(this, (byte) 8);
                impl.h0(M4);
            }
            // Adding 6 likewise marks the literal empty label as known, and the empty label leaves
            // this row without text.
            renderSlider("", value4, range4, 19, (ab3) M4, impl, (i4 & 458752) | 3072 | 6);
            ScreenComponents.c(null, qrd.g(-1261097547, new IconLambda(this, (byte) 2), impl), impl, 48);
        } else {
            impl.S();
        }
        ma7 s = impl.s();
        if (s != null) {
            s.d = new MapDialogRestartLambda(this, i, (byte) 1);
        }
    }

    public final MapView getMapView() {
        return (MapView) this.mapViewLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getMapView().b(bundle);
        super.onCreate(bundle);
        // Touching outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // These MapView calls come after super.onStart, mirroring onStop, where the MapView calls
        // come before super.onStop.
        getMapView().e();
        getMapView().d();
        // Values outside the accepted range are replaced: zoom and opacity must lie in 0 to 1
        // (fallback 1.0), marker size and line width in 2 to 25 (fallback 5.0). c() must not
        // return null, or the unboxing throws.
        Object o = this.viewModel.Z.c();
        // Example: a stored zoom of 1.5 fails the 0 to 1 check, becomes null and falls back to
        // 1.0, while a stored 0.4 is kept.
        if (!isInRange(((Number) o).floatValue(), 0.0f, 1.0f)) {
            o = null;
        }
        Float f2 = (Float) o;
        float value = f2 != null ? f2.floatValue() : 1.0f;
        mi6 mi = this.zoomValue;
        mi.i(value);
        Object o2 = this.viewModel.b0.c();
        if (!isInRange(((Number) o2).floatValue(), 0.0f, 1.0f)) {
            o2 = null;
        }
        Float f5 = (Float) o2;
        float value2 = f5 != null ? f5.floatValue() : 1.0f;
        mi6 mi2 = this.opacityValue;
        mi2.i(value2);
        Object o3 = this.viewModel.a0.c();
        if (!isInRange(((Number) o3).floatValue(), 2.0f, 25.0f)) {
            o3 = null;
        }
        Float f6 = (Float) o3;
        float value3 = f6 != null ? f6.floatValue() : 5.0f;
        mi6 mi3 = this.markerSizeValue;
        mi3.i(value3);
        Object o4 = this.viewModel.c0.c();
        if (!isInRange(((Number) o4).floatValue(), 2.0f, 25.0f)) {
            o4 = null;
        }
        Float f7 = (Float) o4;
        float value4 = f7 != null ? f7.floatValue() : 5.0f;
        mi6 mi4 = this.lineWidthValue;
        mi4.i(value4);
        // The values are read back from the mi6 holders and passed to MapReadyCallback in the
        // order zoom, marker size, line width, opacity, which differs from the order in which they
        // were loaded.
        float h = mi4.h();
        float h1 = mi.h();
        float h2 = mi3.h();
        float h3 = mi2.h();
        getMapView().a(new MapReadyCallback(this, h1, h2, h, h3));
    }

    @Override
    public final void onStop() {
        getMapView().c();
        getMapView().f();
        super.onStop();
    }

    public final void animateZoom(ci3 map, float f) {
        // getClass() makes a null map fail with NullPointerException before anything is launched.
        map.getClass();
        // requireNonNull makes a missing context fail here, before the animation starts.
        IconRenderer renderer = new IconRenderer(Objects.requireNonNull(this.getContext()), this.locationProvider);
        du4 scope = og3.a(this);
        lv1 dispatcher = a52.a;
        // ZoomAnimation receives f, the renderer, this dialog and the map, and runs through hu.c
        // in the scope from og3.a(this) with qu1.c.
        hu.c(scope, qu1.c, null, new ZoomAnimation(f, renderer, this, map, null), 2);
    }
}
