/*
 * Builds a ContactInfoFetcher from the static source z7d.a and a Context taken from the provider.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory implements t2g {

   public final b3g contextProvider;

   @Override
   public final ContactInfoFetcher zzb() {
      x7d source = z7d.a;
      kxg.g(source);
      // The cast holds because the only constructor takes a vhd.
      Context context = ((vhd)this.contextProvider).a();
      return new ContactInfoFetcher(source, context, (byte) 1);
   }

   public ClientFactory(vhd contextProvider) {
      this.contextProvider = contextProvider;
   }
}
