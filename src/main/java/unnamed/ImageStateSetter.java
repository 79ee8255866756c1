/*
 * Writes values into a pair of channel sinks, picking its behaviour from a byte mode fixed at
 * construction. Mode 0 pushes a bitmap from one sink into a subsampling image view, mode 1 and
 * mode 2 store an integer and reset the other sink to the creation picker mode, and any other mode
 * stores a string and clears the other sink. Every branch returns the shared unit instance.
 */
package unnamed;

import android.graphics.Bitmap;

import lt.aldeto.libraries.imagesubsampling.ImageSource;
import lt.aldeto.libraries.imagesubsampling.SubsamplingScaleImageView;

public final class ImageStateSetter implements Invokable {
    public final byte mode;
    public final ChannelSink valueState;
    public final ChannelSink loadingState;

    /**
     * The first argument becomes valueState and the second becomes loadingState, so callers must
     * pass them in that order.
     */
    public ImageStateSetter(ChannelSink channelSink, ChannelSink channelSink2, byte b) {
        this.mode = b;
        this.valueState = channelSink;
        this.loadingState = channelSink2;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        byte b = this.mode;
        ColorPickerMode colorPickerMode = ColorPickerMode.CREATION;
        Unit2 unit2 = Unit2.INSTANCE;
        ChannelSink channelSink = this.loadingState;
        ChannelSink channelSink2 = this.valueState;
        switch (b) {
            case 0:
                SubsamplingScaleImageView view = (SubsamplingScaleImageView) obj;
                // getClass() on the argument throws NullPointerException when the view is null,
                // acting as a non-null check before any sink is read.
                view.getClass();
                Bitmap _bitmap = (Bitmap) channelSink.getValue();
                // Comparison is by reference, so the view is only touched when a different bitmap
                // object arrives; the same bitmap seen twice does nothing.
                if (_bitmap != channelSink2.getValue()) {
                    channelSink2.setValue(_bitmap);
                    if (_bitmap != null) {
                        // getConfig() can yield null, in which case the bitmap is handed to the
                        // view uncopied.
                        Bitmap.Config configOrNull = _bitmap.getConfig();
                        if (configOrNull != null) {
                            // The view receives a new copy with the same config and mutability,
                            // while valueState keeps the original object, so later identity checks
                            // still match.
                            _bitmap = _bitmap.copy(configOrNull, _bitmap.isMutable());
                        }
                        view.setImage(ImageSource.bitmap(_bitmap));
                    } else {
                        // A null bitmap releases the view's current image instead of setting one.
                        view.recycle();
                    }
                }
                return unit2;
            case 1:
                Integer num = (Integer) obj;
                num.getClass();
                // Modes 1 and 2 run identical steps.
                channelSink2.setValue(num);
                channelSink.setValue(colorPickerMode);
                return unit2;
            case 2:
                Integer num2 = (Integer) obj;
                num2.getClass();
                channelSink2.setValue(num2);
                channelSink.setValue(colorPickerMode);
                return unit2;
            default:
                String str = (String) obj;
                str.getClass();
                channelSink2.setValue(str);
                // Clearing loadingState to null sets it apart from modes 1 and 2, which set it to
                // the creation mode.
                channelSink.setValue(null);
                return unit2;
        }
    }
}
