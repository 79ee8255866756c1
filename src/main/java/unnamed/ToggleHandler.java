/*
 * Reacts to a Boolean toggle for an ad context: kind 0 handles loading, and any other kind handles
 * showing a banner. A false input pushes 2 to the context's load or show event stream. A true
 * input starts work through the context's AdManager, guarded by its isLoading or isShowing flag.
 */
package unnamed;

import android.content.Context;

public final class ToggleHandler implements UnaryFunction {

  public final byte kind;

  public final AdContext owner;

  public ToggleHandler(AdContext owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object arg) {
    AdContext adContext = this.owner;
    switch (this.kind) {
      case 0:
        if (((Boolean) arg).booleanValue()) {
          AdManager adManager = adContext.manager;
          Context context = adContext.context;
          AdAction adAction = new AdAction(adContext, (byte) 1);
          AdAction adAction2 = new AdAction(adContext, (byte) 2);

          // Skipped while a load is already in progress.
          if (!adManager.isLoading) {
            adManager.load(context, adAction, adAction2, 0);
          }
        } else {
          adContext.loadEvents.onNext(2);
        }
        break;
      default:
        if (!((Boolean) arg).booleanValue()) {
          adContext.showEvents.onNext(2);
        } else {
          AdManager adManager = adContext.manager;
          Context context = adContext.context;
          AdAction adAction3 = new AdAction(adContext, (byte) 3);
          if (!adManager.isShowing) {
            long frequencyCap = adManager.frequencyCap;
            // When the cap is nonzero and elapsed already exceeds it, no banner is requested and
            // the completion action runs at once. A zero cap never takes this path.
            if (frequencyCap != 0 && adManager.elapsed > frequencyCap) {
              adManager.isShowing = false;
              adAction3.invoke();
            } else {
              // isShowing is set before the banner request, so another true toggle does nothing
              // meanwhile. The first slot receives the view through the listener.
              adManager.isShowing = true;
              AdSlot slot = (AdSlot) adManager.slots.get(0);
              {
                ActionLambda newAdCallback =
                    new ActionLambda(adManager, adAction3, (byte) 2);
                AdLoadCallback adLoadCallback = new AdLoadCallback(newAdCallback, (byte) 2);
                AdView adView = new AdView(context);
                adView.setAdSize(AdSizes.BANNER);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequestBuilder builder = new AdRequestBuilder((byte) 1);
                AdRequest r = new AdRequest(builder);
                adView.setAdListener(new AdListenerWrapper(slot, adView, adLoadCallback));
                adView.load(r);
              }
            }
          }
        }
    }

    return Unit2.INSTANCE;
  }
}
