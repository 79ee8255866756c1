/*
 * Binder-style interface, since it extends IInterface, for a remote adapter that loads, shows and
 * manages ads. It covers loading several ad formats, initialization overloads, show calls,
 * pause/resume/destroy lifecycle calls, and getters for mappers, versions, video control, extras
 * and a wrapped view.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface RemoteSyncService extends IInterface {
  /**
   * This is the only load call that also takes NativeOptions and an item list.
   */
  void loadAdWithOptions(ObjectWrapperHandle wrapper, RequestDetails request, String text, String extraText, AdListenerCallback listener, NativeOptions options, ArrayList items);

  boolean isInitialized();

  NativeAdMapping getNativeAdMapping();

  /**
   * This initialization overload pairs the wrapper with an adapter config and items; the next
   * overload takes request details and info, and initializeWithRequests takes info and a list.
   */
  void initializeWithConfigs(ObjectWrapperHandle wrapper, AdapterConfig config, ArrayList items);

  void initializeWithRequestInfo(ObjectWrapperHandle wrapper, RequestDetails request, AdRequestInfo info, String text);

  AdContentMapper getContentMapper();

  /**
   * Same parameters as loadAdWithOptions apart from the options and the item list.
   */
  void loadAdWithListener(ObjectWrapperHandle wrapper, RequestDetails request, String text, String extraText, AdListenerCallback listener);

  AdapterVersion getSdkVersion();

  void onContextAttached(ObjectWrapperHandle wrapper);

  void loadAd(ObjectWrapperHandle wrapper, RequestDetails request, String text, AdListenerCallback listener);

  void onContextChanged(ObjectWrapperHandle wrapper);

  VideoControl getVideoControl();

  void initializeWithRequests(ObjectWrapperHandle wrapper, AdRequestInfo info, List items);

  void showVideo();

  void destroy();

  AdExtrasHolder getExtras();

  void pause();

  AdResponseMapper getResponseMapper();

  /**
   * Has the same parameter list as loadAd and loadRewardedInterstitialAd, so callers can only tell
   * these apart by name.
   */
  void loadRewardedAd(ObjectWrapperHandle wrapper, RequestDetails request, String text, AdListenerCallback listener);

  /**
   * Returns the same type as getSdkVersion, so the two version getters differ only by name.
   */
  AdapterVersion getAdapterVersion();

  void resume();

  void showWithContext(ObjectWrapperHandle wrapper);

  void setImmersiveMode(boolean enabled);

  boolean isReady();

  void showInterstitial();

  void showRewardedWithContext(ObjectWrapperHandle wrapper);

  void reloadAd(String text, RequestDetails request);

  /**
   * Takes exactly the same parameters as loadAdaptiveBannerAd.
   */
  void loadBannerAd(ObjectWrapperHandle wrapper, AdSizeSpec size, RequestDetails request, String text, String extraText, AdListenerCallback listener);

  void loadAdaptiveBannerAd(ObjectWrapperHandle wrapper, AdSizeSpec size, RequestDetails request, String text, String extraText, AdListenerCallback listener);

  void loadRewardedInterstitialAd(ObjectWrapperHandle wrapper, RequestDetails request, String text, AdListenerCallback listener);

  ObjectWrapperHandle getWrappedView();
}
