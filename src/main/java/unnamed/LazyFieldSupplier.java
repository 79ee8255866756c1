/*
 * Supplies one of the owner's values on each getValue call, chosen by kind. Kind 0 gives the ad
 * configuration, 1 the label, 2 a value the owner creates, and any other kind the service binding.
 * The two typed getters read the same configuration and binding fields without looking at kind.
 */
package unnamed;

public final class LazyFieldSupplier implements ValueProvider {
    public final byte kind;
    public final AdCallbackHolder owner;

    public LazyFieldSupplier(AdCallbackHolder owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public AdConfiguration getMessageLite() {
        AdConfiguration configuration = (AdConfiguration) this.owner.adConfiguration;
        ProvidesChecks.checkNotNull(configuration);
        return configuration;
    }

    public ServiceBinding2 getDefaultInstance() {
        ServiceBinding2 binding = (ServiceBinding2) this.owner.serviceBinding;
        ProvidesChecks.checkNotNull(binding);
        return binding;
    }

    @Override
    public final Object getValue() {
        byte kind = this.kind;
        AdCallbackHolder owner = this.owner;
        switch (kind) {
            case 0:
                AdConfiguration configuration = (AdConfiguration) owner.adConfiguration;
                ProvidesChecks.checkNotNull(configuration);
                return configuration;
            case 1:
                return (String) owner.label;
            case 2:
                // Not cached: each call with kind 2 goes to owner.createValue() again.
                return owner.createValue();
            default:
                ServiceBinding2 binding = (ServiceBinding2) owner.serviceBinding;
                ProvidesChecks.checkNotNull(binding);
                return binding;
        }
    }
}
