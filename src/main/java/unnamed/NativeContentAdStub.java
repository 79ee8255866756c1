/*
 * Answers binder transactions for one native content ad, chosen by transaction code. Reads go to
 * the shared ContentAdAssets, and clicks, touch events, impressions and destroy go to the
 * AdController. Each handled code writes the no-exception header before its result, so the caller
 * can read the header first. Reads of the images, image and wrapper fields and the click-handler
 * calls lock the owning object, the same monitor as any other synchronized access on it. Any code
 * without a case returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class NativeContentAdStub extends BaseRecord implements IInterface {
    public final String adUnitId;
    public final AdController adImpl;
    public final ContentAdAssets contentAd;

    public NativeContentAdStub(String adUnitIdImpl, AdController adImpl, ContentAdAssets contentAd) {
        // The descriptor string goes to the base class as this binder's interface token, so
        // callers must name the same interface.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        this.adUnitId = adUnitIdImpl;
        this.adImpl = adImpl;
        this.contentAd = contentAd;
    }

    /**
     * Returns true once a code has been handled and its reply written. Codes run from 2 to 17, and
     * each case reads its arguments from data before it writes to reply.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: {
                AdController adImpl = this.adImpl;
                // The controller is wrapped in a new object for each call, so the caller gets a
                // handle to it and not a value copied out of it.
                ContextWrapper2 contextWrapper2 = new ContextWrapper2(adImpl);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, contextWrapper2);
                return true;
            }
            case 3: {
                String advertiser = this.contentAd.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
            case 4: {
                ContentAdAssets contentAd = this.contentAd;
                List images;
                // Holding the assets monitor while reading makes this read see a list stored under
                // the same lock by another thread.
                synchronized (contentAd) {
                    images = contentAd.images;
                }
                reply.writeNoException();
                // The list is written as it was at the moment of reading. A null list is written
                // by Parcel as a length of -1.
                reply.writeList(images);
                return true;
            }
            case 5: {
                String body = this.contentAd.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 6: {
                ContentAdAssets contentAd = this.contentAd;
                NativeAdImage sImage;
                synchronized (contentAd) {
                    sImage = contentAd.image;
                }

                reply.writeNoException();
                ParcelUtils.writeInterface(reply, sImage);
                return true;
            }
            case 7: {
                String callToAction = this.contentAd.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 8: {
                String headLine = this.contentAd.getHeadline();
                reply.writeNoException();
                reply.writeString(headLine);
                return true;
            }
            case 9: {
                Bundle extras = this.contentAd.getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            }
            case 10:
                // Destroy runs before the reply header, so an exception from destroy propagates
                // instead of a success reply being sent.
                this.adImpl.destroy();
                reply.writeNoException();
                return true;
            case 11: {
                VideoControllerBinder videoController = this.contentAd.getVideoController();

                reply.writeNoException();
                ParcelUtils.writeInterface(reply, videoController);
                return true;
            }
            case 12: {
                // The single Bundle argument is read before the end-of-data check, and that order
                // matches how the caller wrote the parcel.
                Bundle b = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                AdController adImpl = this.adImpl;
                // The click is handled while holding the controller's monitor, so it cannot
                // overlap other synchronized work on that controller.
                synchronized (adImpl) {
                    adImpl.clickHandler.performClick(b);
                }

                reply.writeNoException();
                return true;
            }
            case 13: {
                Bundle extras = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                boolean isOpened = this.adImpl.recordImpression(extras);
                reply.writeNoException();
                // The boolean result travels as an int: 1 for true, 0 for false.
                reply.writeInt(isOpened ? 1 : 0);
                return true;
            }
            case 14: {
                Bundle b2 = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                AdController adImpl2 = this.adImpl;
                synchronized (adImpl2) {
                    adImpl2.clickHandler.reportTouchEvent(b2);
                }

                reply.writeNoException();
                return true;
            }
            case 15: {
                NativeAdInfo adInfo = this.contentAd.getAdInfo();

                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adInfo);
                return true;
            }
            case 16: {
                ContentAdAssets contentAd = this.contentAd;
                WrappedObject wrappedObject;
                synchronized (contentAd) {
                    wrappedObject = contentAd.wrapper;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrappedObject);
                return true;
            }
            case 17: {
                // Returns the ad unit id that was passed to the constructor. It does not read it
                // from the assets.
                String unitId = this.adUnitId;
                reply.writeNoException();
                reply.writeString(unitId);
                return true;
            }
            default:
                return false;
        }
    }
}
