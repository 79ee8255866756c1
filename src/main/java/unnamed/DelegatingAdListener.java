/*
 * Implements several ad callback interfaces in one object. Each event method first checks the
 * delegate field; when it is set, the method passes the event to that object and returns.
 * Otherwise it reads the matching listener references and calls each non-null one in a fixed
 * order. The video, app-event, metadata, completion and ad listeners are called directly. The
 * reward, pending and impression listeners are proxies: the method writes the event arguments into
 * a Parcel and sends it with a transaction code for that event. onAdLoaded also updates the
 * holder's controller before it notifies anyone.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fans ad events out to the registered listeners, or hands them to a delegate once one is set.
 * Failures of a single listener are logged and do not stop the others.
 */
public final class DelegatingAdListener implements VideoEndListener, AdLoadListener, AdClickListener, AdClosedListener,
        AdImpressionListener, PublisherEventListener, DelegateSetter, VideoEventListener {
    /**
     * Each listener slot is an AtomicReference read with get() at dispatch time, so a value stored
     * from another thread is seen by the next event, and a null slot is skipped. The slot's type
     * is fixed only by the cast at each call site, so a wrong kind of object fails there with a
     * ClassCastException, which the catch blocks do not handle.
     */
    public final AtomicReference adListener = new AtomicReference(null);
    public final AtomicReference appEventListener = new AtomicReference(null);
    public final AtomicReference videoListener = new AtomicReference(null);
    public final AtomicReference rewardListener = new AtomicReference(null);
    public final AtomicReference pendingListener = new AtomicReference(null);
    public final AtomicReference impressionListener = new AtomicReference(null);
    public final AtomicReference metadataListener = new AtomicReference(null);
    public final AtomicReference completionListener = new AtomicReference(null);
    /**
     * When this is non-null, every event method except onAdOpened forwards to this object and
     * skips its own listeners. The target may have its own delegate, so an event follows the chain
     * to the last one.
     */
    public DelegatingAdListener delegate = null;
    /**
     * Supplies the ad state whose controller onAdLoaded updates; when that state is null, the
     * update step is skipped.
     */
    public final AdHolder holder;

    public DelegatingAdListener(AdHolder holder) {
        this.holder = holder;
    }

    /**
     * Does nothing, and unlike every other event it is not passed on to a delegate.
     */
    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
        // Forwarding returns at once, so when a delegate handles an event the local listeners are
        // never notified of it.
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
            return;
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                // A close sends the parcel from obtainData with nothing added, under transaction
                // code 6. Each reward event in this class uses its own code from 1 to 8:
                // impression 1, video start 2, click 3, load 4, publisher event 5, close 6, load
                // failure 7 and generic ad event 8.
                proxy.transact(6, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
            return;
        }
        // The controller update runs before any listener is called, so listeners already see the
        // new status.
        AdState state = this.holder.state;
        if (state != null) {
            Controller controller = (Controller) state.controller;
            // The status write and notifyChanged happen inside one synchronized block on the
            // controller, so other code that locks the controller sees both together.
            synchronized (controller) {
                controller.status = 1;
                controller.notifyChanged();
            }
        }
        // Listeners are notified in this order: video, then reward (code 4), then completion.
        Object video = this.videoListener.get();
        if (video != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video).onLoaded();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                proxy.transact(4, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // The completion listener is notified only by this method.
        Object completion = completionListener.get();
        if (completion != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((CompletionCallback) completion).onLoaded();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(ResponseInfoParcel responseInfo) {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFailedToLoad(responseInfo);
            return;
        }
        // errorCode is read before the delegate check and outside any try block, so a null
        // responseInfo throws a NullPointerException to the caller even when a delegate is set.
        int errorCode = responseInfo.errorCode;
        AtomicReference appEvents = this.appEventListener;
        // The app-event listener gets two calls, first with the whole parcel and then with just
        // the code. The reference is read again before the second call, so a listener swapped in
        // between receives only the second call.
        Object appEvent = appEvents.get();
        if (appEvent != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AppEventCallback) appEvent).onFailedToLoad(responseInfo);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object appEvent1 = appEvents.get();
        if (appEvent1 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AppEventCallback) appEvent1).onFailedToLoadCode(errorCode);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                Parcel parcel = proxy.obtainData();
                // The error code is appended to the parcel from obtainData, so transaction 7
                // carries it as a single int argument.
                parcel.writeInt(errorCode);
                proxy.transact(7, parcel);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdClicked() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
            return;
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                // A click is reported only to the reward proxy, as code 3 with nothing added to
                // the parcel.
                proxy.transact(3, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
            return;
        }
        // An impression goes first to the app-event listener, then to the reward proxy with code
        // 1.
        Object appEvent = appEventListener.get();
        if (appEvent != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AppEventCallback) appEvent).onImpression();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                proxy.transact(1, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoStarted() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoStarted();
            return;
        }
        // The video listener is read twice, once on each side of the reward call. The order is
        // onStarted, then reward code 2, then onPlaying, so a listener cleared in between misses
        // onPlaying.
        AtomicReference videoListeners = this.videoListener;
        Object video = videoListeners.get();
        if (video != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video).onStarted();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                proxy.transact(2, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object video1 = videoListeners.get();
        if (video1 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video1).onPlaying();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onResult(ParcelableEntry result) {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onResult(result);
            return;
        }
        // Results go only to the metadata listener; no other slot is involved.
        Object metadata = metadataListener.get();
        if (metadata != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((MetadataCallback) metadata).onResult(result);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoError(ResponseInfoParcel error) {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoError(error);
            return;
        }
        AtomicReference videoListeners = this.videoListener;
        // The video listener gets the error twice, first the whole parcel through onError and then
        // just its code through onErrorCode.
        Object video = videoListeners.get();
        if (video != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video).onError(error);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // error.errorCode is evaluated inside the try block, so a null error makes this second
        // call fail with a NullPointerException that the catch logs as a warning.
        Object video1 = videoListeners.get();
        if (video1 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video1).onErrorCode(error.errorCode);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoEnd() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onVideoEnd();
            return;
        }
        // The end of a video is reported only through adListener, which is cast to
        // VideoEndListener, the same interface this class implements.
        Object ad = this.adListener.get();
        if (ad != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoEndListener) ad).onVideoEnd();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void setDelegate(DelegateSetter setter) {
        // The cast accepts only DelegatingAdListener instances, and any other DelegateSetter
        // throws ClassCastException. Passing null clears the delegate, so later events go back to
        // the local listeners.
        this.delegate = (DelegatingAdListener) setter;
    }

    @Override
    public final void onAppEvent() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAppEvent();
            return;
        }
        // App events reach only the video listener.
        Object video = this.videoListener.get();
        if (video != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video).onAppEvent();
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onPublisherEvent(PublisherEvent pubEvent, String scope, String additionalData) {
        // code and name are read before the delegate check, so a null pubEvent throws a
        // NullPointerException out of the method even when a delegate is set.
        int code = pubEvent.code;
        String name = pubEvent.name;
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onPublisherEvent(pubEvent, scope, additionalData);
            return;
        }
        // Listeners are notified in this order: video, pending, reward, impression. The video and
        // pending listeners each get a new PublisherInfoParcel built from name and code, while the
        // reward and impression proxies get the pubEvent itself.
        Object video = this.videoListener.get();
        if (video != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((VideoCallback) video).onPublisherEvent(new PublisherInfoParcel(name, code));
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object pending = pendingListener.get();
        if (pending != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (PendingListenerProxy) pending;
                PublisherInfoParcel info = new PublisherInfoParcel(name, code);
                Parcel parcel = proxy.obtainData();
                // Arguments go into the parcel in the order parcelable, scope, additionalData. A
                // Parcel must be read in the order it was written, so the receiver has to read
                // them back in this order.
                ParcelHelper.writeParcelable(parcel, info);
                parcel.writeString(scope);
                parcel.writeString(additionalData);
                proxy.transact(2, parcel);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                Parcel parcel = proxy.obtainData();
                ParcelHelper.writeParcelable(parcel, pubEvent);
                // The reward proxy gets only the event, under code 5, with no scope or
                // additionalData.
                proxy.transact(5, parcel);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object impression = impressionListener.get();
        if (impression != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The impression proxy gets the same argument layout and code 2 as the pending
                // proxy, but carries the pubEvent itself and not a new PublisherInfoParcel.
                RemoteProxy proxy = (ImpressionListenerProxy) impression;
                Parcel parcel = proxy.obtainData();
                ParcelHelper.writeParcelable(parcel, pubEvent);
                parcel.writeString(scope);
                parcel.writeString(additionalData);
                proxy.transact(2, parcel);
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdEvent() {
        DelegatingAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdEvent();
            return;
        }
        Object reward = rewardListener.get();
        if (reward != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy proxy = (RewardListenerProxy) reward;
                // Generic ad events reach only the reward proxy, under code 8.
                proxy.transact(8, proxy.obtainData());
            } catch (RemoteException e) {
                int level = AdLog.level;
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                int level = AdLog.level;
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
