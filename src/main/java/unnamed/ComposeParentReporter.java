/*
 * Reports whether a host view sits inside a Compose UI hierarchy. sendHcpReport does nothing
 * unless the hcpEnabled config flag is true and a view provider exists. It then climbs the parent
 * chain and records "1" if some ancestor's class lies under androidx.compose.ui, or "0" once the
 * chain ends. Finally it sends that value with action "hcp" and the ad configuration through a
 * session from the provider.
 */
package unnamed;

import android.view.ViewParent;

public final class ComposeParentReporter implements Releasable {
    public final AdConfiguration adConfiguration;

    public final SessionProvider sessionProvider;

    public final HostViewProvider view;

    public ComposeParentReporter(final HostViewProvider view, final SessionProvider sessionProvider, final AdConfiguration adConfiguration) {
        this.view = view;
        this.sessionProvider = sessionProvider;
        this.adConfiguration = adConfiguration;
    }

    @Override
    public final void sendHcpReport() {
        final ConfigKey set = ConfigKeys.hcpEnabled;
        if (!(Boolean) ConfigHolder2.instance.flags.get(set)) {
            return;
        }

        final HostViewProvider view = this.view;
        if (view == null) {
            return;
        }

        // Walk up the view hierarchy looking for a Compose host.
        ViewParent parent = view.getView().getParent();
        String value = null;
        while (true) {
            if (parent == null) {
                value = "0";
                break;
            }

            // Matching is by class-name prefix, so classes in subpackages of that package count
            // too.
            if (parent.getClass().getName().startsWith("androidx.compose.ui")) {
                value = "1";
                break;
            }

            parent = parent.getParent();
        }

        final CryptoInfoWrapper e = this.sessionProvider.getSession();
        e.putString("action", "hcp");
        e.putString("hcp", value);
        e.attach(this.adConfiguration);
        e.send();
    }
}
