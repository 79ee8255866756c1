/*
 * Runs one of two startup actions for a StartupTarget, chosen by which constructor built the task.
 * The one-argument constructor sets mode 0, whose run only checks that the listener is not null.
 * The two-argument constructor sets mode 1. In that mode run makes the same check and then passes
 * seventeen Facebook SDK FeatureManager features to FeatureChecks.check, each paired with a new
 * FeatureCallback.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

public final class FeatureRegistrationTask implements Runnable {
   /**
    * Set to 0 or 1 by the constructors; run only tests whether it is zero.
    */
   public final byte mode;
   public final StartupTarget listener;

   public FeatureRegistrationTask(StartupTarget listener) {
      this.mode = (byte)0;
      this.listener = listener;
   }

   public FeatureRegistrationTask(StartupTarget listener, FeatureToken token) {
      this.mode = (byte)1;
      this.listener = listener;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      StartupTarget listener = this.listener;
      if (mode != 0) {
         // getClass throws NullPointerException when listener is null, before any feature is
         // checked.
         listener.getClass();
         // Each FeatureCallback gets a different byte from 0 to 16, but not in call order. AAM
         // gets 0, then RestrictiveDataFiltering gets 15 and PrivacyProtection 16, and only then
         // does EventDeactivation get 1.
         FeatureCallback callback = new FeatureCallback((byte)0);
         FeatureManager.Feature feature = FeatureManager.Feature.AAM;
         // The checks run one after another on the running thread, so an exception from one skips
         // every check after it.
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)15);
         feature = FeatureManager.Feature.RestrictiveDataFiltering;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)16);
         feature = FeatureManager.Feature.PrivacyProtection;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)1);
         feature = FeatureManager.Feature.EventDeactivation;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)2);
         feature = FeatureManager.Feature.BannedParamFiltering;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)3);
         feature = FeatureManager.Feature.IapLogging;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)4);
         feature = FeatureManager.Feature.StdParamEnforcement;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)5);
         feature = FeatureManager.Feature.ProtectedMode;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)6);
         feature = FeatureManager.Feature.MACARuleMatching;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)7);
         feature = FeatureManager.Feature.BlocklistEvents;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)8);
         feature = FeatureManager.Feature.FilterRedactedEvents;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)9);
         feature = FeatureManager.Feature.FilterSensitiveParams;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)10);
         feature = FeatureManager.Feature.CloudBridge;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)11);
         feature = FeatureManager.Feature.GPSARATriggers;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)12);
         feature = FeatureManager.Feature.GPSPACAProcessing;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)13);
         feature = FeatureManager.Feature.GPSTopicsObservation;
         FeatureChecks.check(callback, feature);
         callback = new FeatureCallback((byte)14);
         feature = FeatureManager.Feature.VVP;
         FeatureChecks.check(callback, feature);
      } else {
         // Mode 0 does only the null check.
         listener.getClass();
      }

   }
}
