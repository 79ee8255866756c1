/*
 * Binder-side implementation of the unified native ad mapper interface, serving the assets of one
 * mapper data object. onTransact reads each incoming transaction code, calls the matching getter
 * or action, and writes a no-exception marker followed by the result into the reply parcel. Images
 * are copied into new image objects on every call, and view arguments arrive as object wrappers
 * that are unwrapped before use. Video timing queries, the override image, the ad choices content
 * and the ad info all answer with zero or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnifiedNativeAdMapperStub extends BaseRecord implements UnifiedNativeAdMapper {
    /**
     * Source of every asset served; several methods only null-check it through getClass.
     */
    public final NativeAdMapperData adMapper;

    public UnifiedNativeAdMapperStub(NativeAdMapperData nativeAdMapperData) {
        // The descriptor string names the binder interface this stub answers for.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.adMapper = nativeAdMapperData;
    }

    @Override
    public final IObjectWrapper getWrappedObject() {
        // Returns null when no override image is set; otherwise the image is wrapped so it can
        // pass across the binder.
        Object overrideImage = this.adMapper.overrideImage;
        if (overrideImage == null) {
            return null;
        }
        return new ContextWrapper2(overrideImage);
    }

    @Override
    public final String getHeadline() {
        return this.adMapper.headline;
    }

    @Override
    public final String getBody() {
        return this.adMapper.body;
    }

    @Override
    public final NativeAdImage getIcon() {
        NativeImageData nativeImageData = this.adMapper.icon;
        if (nativeImageData != null) {
            // A fresh image object is built on each call by copying the drawable, URI, scale and
            // size; null icon data gives null.
            return new NativeAdImageImpl(nativeImageData.drawable, nativeImageData.uri, nativeImageData.scale, nativeImageData.width, nativeImageData.height, null);
        }
        return null;
    }

    @Override
    public final String getCallToAction() {
        return this.adMapper.callToAction;
    }

    @Override
    public final String getAdvertiser() {
        return this.adMapper.advertiser;
    }

    @Override
    public final double getStarRating() {
        Double d = this.adMapper.starRating;
        // A missing rating is reported as -1.0 rather than null, because the return type is a
        // primitive double.
        if (d != null) {
            return d;
        }
        return -1.0d;
    }

    @Override
    public final String getStore() {
        return this.adMapper.store;
    }

    @Override
    public final String getPrice() {
        return this.adMapper.price;
    }

    @Override
    public final NativeAdInfo getNativeAdInfo() {
        // Always returns null; code 12 in onTransact writes a null binder without calling this.
        return null;
    }

    @Override
    public final VideoController getVideoController() {
        LazyVideoHolder lazyVideoHolder = this.adMapper.video;
        if (lazyVideoHolder != null) {
            // The controller is read under the holder's lock; a null holder gives null.
            synchronized (lazyVideoHolder.lock) {
                return lazyVideoHolder.videoController;
            }
        }
        return null;
    }

    @Override
    public final List getImages() {
        ArrayList<NativeImageData> arrayList = this.adMapper.images;
        // A new list is returned on each call, and null image data gives an empty list, not null.
        ArrayList arrayList2 = new ArrayList();
        if (arrayList != null) {
            for (NativeImageData nativeImageData : arrayList) {
                arrayList2.add(new NativeAdImageImpl(nativeImageData.drawable, nativeImageData.uri, nativeImageData.scale, nativeImageData.width, nativeImageData.height, null));
            }
        }
        return arrayList2;
    }

    @Override
    public final boolean hasOverrideImages() {
        // Read straight from the mapper; code 17 sends this flag as an int.
        return this.adMapper.hasOverrideImages;
    }

    @Override
    public final IObjectWrapper getOverrideImage() {
        // getClass throws only if the mapper is null, and the result is null either way.
        this.adMapper.getClass();
        return null;
    }

    @Override
    public final void recordImpressionInternal() {
        // Like the other void actions here, this only null-checks the mapper.
        this.adMapper.getClass();
    }

    @Override
    public final boolean hasOverrideClicks() {
        return this.adMapper.hasOverrideClicks;
    }

    @Override
    public final void cancelUnconfirmedClick() {
        this.adMapper.getClass();
    }

    @Override
    public final void trackViews(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) {
        // The second and third wrappers must unwrap to HashMaps and the first to a View, or the
        // casts throw.
        HashMap hashMap = (HashMap) ContextWrapper2.unwrap(iObjectWrapper2);
        HashMap hashMap2 = (HashMap) ContextWrapper2.unwrap(iObjectWrapper3);
        View view = (View) ContextWrapper2.unwrap(iObjectWrapper);
        this.adMapper.getClass();
        // An error is reported only when the view already has an entry in the weak registry.
        if (WeakRegistry.registry.get(view) != null) {
            ErrorReporter2.report();
        }
    }

    @Override
    public final void untrackView(IObjectWrapper iObjectWrapper) {
        // The cast throws if the wrapper does not hold a View.
        View view = (View) ContextWrapper2.unwrap(iObjectWrapper);
        this.adMapper.getClass();
    }

    @Override
    public final void untrackViewOnce(IObjectWrapper iObjectWrapper) {
        View view = (View) ContextWrapper2.unwrap(iObjectWrapper);
        this.adMapper.getClass();
    }

    @Override
    public final float getCurrentTime() {
        this.adMapper.getClass();
        // Current time, duration and aspect ratio are all reported as 0.
        return 0.0f;
    }

    @Override
    public final float getVideoDuration() {
        this.adMapper.getClass();
        return 0.0f;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        this.adMapper.getClass();
        return 0.0f;
    }

    @Override
    public final Bundle getExtras() {
        // The mapper's own bundle is returned, not a copy.
        return this.adMapper.extras;
    }

    @Override
    public final IObjectWrapper getAdChoicesContent() {
        this.adMapper.getClass();
        return null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes 2 to 26 each map to one method; any other code returns false, reporting the
        // transaction as not handled.
        switch (i) {
            case 2:
                String headline = getHeadline();
                // Every handled reply starts with the no-exception marker, which the caller reads
                // before the result value.
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            case 3:
                List images = getImages();
                parcel2.writeNoException();
                // The list is the fresh copy built by getImages, so writing it does not touch the
                // mapper's own list.
                parcel2.writeList(images);
                return true;
            case 4:
                String body = getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            case 5:
                NativeAdImage icon = getIcon();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, icon);
                return true;
            case 6:
                String store = getStore();
                parcel2.writeNoException();
                parcel2.writeString(store);
                return true;
            case 7:
                String callToAction = getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            case 8:
                double starRating = getStarRating();
                parcel2.writeNoException();
                parcel2.writeDouble(starRating);
                return true;
            case 9:
                String advertiser = getAdvertiser();
                parcel2.writeNoException();
                parcel2.writeString(advertiser);
                return true;
            case 10:
                String price = getPrice();
                parcel2.writeNoException();
                parcel2.writeString(price);
                return true;
            case 11:
                VideoController videoController = getVideoController();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, videoController);
                return true;
            case 12:
                parcel2.writeNoException();
                // Code 12 replies with a null binder without calling getNativeAdInfo, whose result
                // is null anyway.
                parcel2.writeStrongBinder(null);
                return true;
            case 13:
                // The getter runs only for its null check; the reply always carries a null binder.
                getOverrideImage();
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            case 14:
                getAdChoicesContent();
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            case 15:
                IObjectWrapper wrappedObject = getWrappedObject();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, wrappedObject);
                return true;
            case 16:
                Bundle extras = getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, extras);
                return true;
            case 17:
                boolean hasOverrideImages = hasOverrideImages();
                parcel2.writeNoException();
                // Booleans are sent as ints; for example, true is written as 1 and false as 0.
                parcel2.writeInt(hasOverrideImages ? 1 : 0);
                return true;
            case 18:
                boolean hasOverrideClicks = hasOverrideClicks();
                parcel2.writeNoException();
                parcel2.writeInt(hasOverrideClicks ? 1 : 0);
                return true;
            case 19:
                // The impression and click-cancel replies carry only the no-exception marker, with
                // no result value.
                recordImpressionInternal();
                parcel2.writeNoException();
                return true;
            case 20:
                // Inbound binders are read in order, and the parcel is checked for leftover data
                // before the call runs.
                IObjectWrapper asInterface = ContextWrapper2.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                untrackViewOnce(asInterface);
                parcel2.writeNoException();
                return true;
            case 21:
                IObjectWrapper asInterface3 = ContextWrapper2.asInterface(parcel.readStrongBinder());
                IObjectWrapper asInterface4 = ContextWrapper2.asInterface(parcel.readStrongBinder());
                // The view wrapper is read first, then the two map wrappers, matching the
                // parameter order of trackViews.
                IObjectWrapper asInterface5 = ContextWrapper2.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                trackViews(asInterface3, asInterface4, asInterface5);
                parcel2.writeNoException();
                return true;
            case 22:
                IObjectWrapper asInterface2 = ContextWrapper2.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                untrackView(asInterface2);
                parcel2.writeNoException();
                return true;
            case 23:
                float videoDuration = getVideoDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(videoDuration);
                return true;
            case 24:
                float mediaContentAspectRatio = getMediaContentAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(mediaContentAspectRatio);
                return true;
            // Codes 23 to 25 send the zero floats from the timing getters.
            case 25:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 26:
                cancelUnconfirmedClick();
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
