/*
 * Packs many small one-argument callbacks into one class, with the kind byte fixed at construction
 * picking which body invoke runs. The bodies set accessibility semantics on a builder, convert
 * values for map tile rendering, build an image view, pass a value to registered listeners, or
 * forward to map composition handlers. Kinds with an empty body return the Unit singleton without
 * reading the argument. Each body casts the argument to the type it expects, so a caller must pair
 * a kind with a matching argument type, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.MapView;

import java.util.List;

import lt.aldeto.libraries.basemap.camera.CameraSnapshot;
import lt.aldeto.libraries.basemap.camera.CameraTrackingMode;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.basemap.tile.FeatureTileRenderer;
import lt.aldeto.libraries.imagesubsampling.SubsamplingScaleImageView;
import lt.aldeto.libraries.map.google.GoogleMapComposeKt;

public final class ComposeCallbackDispatcher
implements ab3 {
    /**
     * Selects the invoke branch: values 0 to 28 have their own case, and any other value falls
     * through to the feature handler.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object object1) {
        switch (this.kind) {
            case 0: {
                SemanticsBuilder builder = (SemanticsBuilder)object1;
                SemanticsProperty[] semanticsPropertyArray = xz7.a;
                SemanticsKey semanticsKey = SemanticsKeys.flagKey;
                SemanticsProperty semanticsProperty = xz7.a[5];
                // Kind 0 marks the node by storing true under the flag semantics key.
                builder.set(semanticsKey, Boolean.TRUE);
                return Unit2.INSTANCE;
            }
            case 1: {
                return (Integer)object1;
            }
            case 2: {
                return Unit2.INSTANCE;
            }
            case 3: {
                SemanticsBuilder builder = (SemanticsBuilder)object1;
                SelectorLambda first = new SelectorLambda((byte)19);
                SelectorLambda second = new SelectorLambda((byte)20);
                // Kind 3 pairs two selector lambdas built with kinds 19 and 20, and stores the
                // pair under the action-pair semantics key.
                ValuePair valuePair = new ValuePair(first, second);
                SemanticsProperty[] semanticsPropertyArray2 = xz7.a;
                SemanticsKey semanticsKey2 = SemanticsKeys.actionPairKey;
                SemanticsProperty semanticsProperty2 = xz7.a[12];
                builder.set(semanticsKey2, valuePair);
                return Unit2.INSTANCE;
            }
            case 4: {
                return Unit2.INSTANCE;
            }
            case 5: {
                List list = (List)object1;
                Object companion = hv1.H;
                // Kind 5 expects a list whose first element is an Integer and second a Float; a
                // shorter list or other element types throw, and the whole list is also handed to
                // the lambda passed to the new object.
                int n2 = (Integer)list.get(0);
                float f3 = (Float)list.get(1);
                ListLambda listLambda = new ListLambda(list, (byte)0);
                return new hv1(n2, f3, listLambda);
            }
            case 6: {
                xz7.o((SemanticsBuilder)object1);
                return Unit2.INSTANCE;
            }
            case 7: {
                return Unit2.INSTANCE;
            }
            case 8: {
                return Unit2.INSTANCE;
            }
            case 9: {
                return Unit2.INSTANCE;
            }
            case 10: {
                // Kind 10 acts as a predicate that accepts every input.
                return Boolean.TRUE;
            }
            case 11: {
                return Unit2.INSTANCE;
            }
            case 12: {
                return FeatureTileRenderer.encodeByte((Byte)object1);
            }
            case 13: {
                return FeatureTileRenderer.iconFor((OverlayStyle.IconSource)object1);
            }
            case 14: {
                return FeatureTileRenderer.describeByte((Byte)object1);
            }
            case 15: {
                String string3 = (String)object1;
                return new PolygonData(string3);
            }
            case 16: {
                return ((NodeTreeSpec)object1).value;
            }
            case 17: {
                fh1 error = (fh1)object1;
                // Kind 17 logs the corruption error as a warning and returns a fixed replacement
                // value instead of rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error);
                return my3.D;
            }
            case 18: {
                xz7.k((SemanticsBuilder)object1, 0);
                return Unit2.INSTANCE;
            }
            case 19: {
                return Unit2.INSTANCE;
            }
            case 20: {
                return Unit2.INSTANCE;
            }
            case 21: {
                Context context = (Context)object1;
                SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(context);
                // Kind 21 builds an image view for the given context that lets the user zoom up to
                // ten times.
                subsamplingScaleImageView.setMaxScale(10.0f);
                return subsamplingScaleImageView;
            }
            case 22: {
                // Forwards the value to every registered listener
                synchronized (Listeners.lock) {
                    // Listeners run while the lock is held, and the size is read once before the
                    // loop, so a listener must not add or remove listeners during the call.
                    List callbacks = Listeners.callbacks;
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((ab3)callbacks.get(i)).invoke(object1);
                    }
                }
                return Unit2.INSTANCE;
            }
            case 23: {
                return GoogleMapComposeKt.handleCameraSnapshot((CameraSnapshot)object1);
            }
            case 24: {
                return GoogleMapComposeKt.applyToMapView((MapView)object1);
            }
            case 25: {
                return GoogleMapComposeKt.updateMapView((MapView)object1);
            }
            case 26: {
                return GoogleMapComposeKt.handleMap((GoogleMapHandle)object1);
            }
            case 27: {
                return GoogleMapComposeKt.handleTrackingMode((CameraTrackingMode)object1);
            }
            case 28: {
                return GoogleMapComposeKt.handleToolDrag((ToolDragEvent)object1);
            }
            default: {
                // Every kind outside 0 to 28 ends here, and its argument must be a map feature.
                return GoogleMapComposeKt.handleFeature((Feature)object1);
            }
        }
    }

    public ComposeCallbackDispatcher(byte kind) {
        this.kind = kind;
    }
}
