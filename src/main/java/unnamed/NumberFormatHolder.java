/*
 * Per-fragment dependency holder that keeps the app component, the host module and the fragment.
 * It creates switching providers for ids 0 to 6, each given this holder. createFormatter builds a
 * coordinate input panel from the host's context, a fixed-locale decimal format and the app's
 * preferences object.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class NumberFormatHolder implements ParentRef, BetaEntryPoint, GammaEntryPoint, DeltaEntryPoint, EpsilonEntryPoint, ZetaEntryPoint, EtaEntryPoint, ThetaEntryPoint, IotaEntryPoint, AlphaEntryPoint {
   public final Provider4 scopedProvider1;
   public final AppModule2 host;
   public final SwitchingProvider switchingProvider2;
   public final androidx.fragment.app.o fragment;
   public final SwitchingProvider switchingProvider3;
   public final Provider4 scopedProvider5;
   public final Provider4 scopedProvider4;
   public final Provider4 scopedProvider6;
   public final AppComponent owner;
   public final Provider4 scopedProvider0;


   /**
    * owner, host and fragment are assigned before any provider receives this. Providers 2 and 3
    * are stored as they are, while the others go through DelegatingProvider.wrap.
    */
   public NumberFormatHolder(AppComponent owner, RetainedComponent retained, AppModule2 host, androidx.fragment.app.o fragment) {
      this.owner = owner;
      this.host = host;
      this.fragment = fragment;
      this.scopedProvider0 = DelegatingProvider.wrap(new SwitchingProvider(owner, host, this, 0));
      this.switchingProvider2 = new SwitchingProvider(owner, host, this, 2);
      this.switchingProvider3 = new SwitchingProvider(owner, host, this, 3);
      this.scopedProvider1 = DelegatingProvider.wrap(new SwitchingProvider(owner, host, this, 1));
      this.scopedProvider5 = DelegatingProvider.wrap(new SwitchingProvider(owner, host, this, 5));
      this.scopedProvider4 = DelegatingProvider.wrap(new SwitchingProvider(owner, host, this, 4));
      this.scopedProvider6 = DelegatingProvider.wrap(new SwitchingProvider(owner, host, this, 6));
   }

   public final CoordinateInputPanel createFormatter() {
      ActivityContext context = this.host.context;
      // Fixing '.' and '-' keeps the output the same in every default locale. With "###.#####" at
      // most five fraction digits are kept and trailing zeros are dropped. For example, 1.50
      // formats as "1.5" and 12.3456789 as "12.34568".
      DecimalFormatSymbols symbols = new DecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      symbols.setMinusSign('-');
      DecimalFormat format = new DecimalFormat("###.#####", symbols);
      // The preferences are fetched from the owner's provider on each call. getClass throws
      // NullPointerException if the provider returned null.
      PreferencesViewModel preferences = (PreferencesViewModel)this.owner.preferencesProvider.get();
      preferences.getClass();
      return new CoordinateInputPanel(context, format, preferences);
   }
}
