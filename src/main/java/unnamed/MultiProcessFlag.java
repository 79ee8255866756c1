/*
 * A BaseFlag whose multi-process check also needs the MULTI_PROCESS feature and the process host's
 * own setting.
 */
package unnamed;

public final class MultiProcessFlag extends BaseFlag {

    public MultiProcessFlag(String groupTag, String flagName, byte flagIndex) {
        super(groupTag, flagName, flagIndex);
    }

    @Override
    public final boolean isMultiProcessEnabled2() {
        // The superclass check runs first, and when it is false no feature lookup happens.
        if (!super.isMultiProcessEnabled2()) {
            return false;
        }
        
        boolean featureEnabled = FeatureFlags.isEnabled("MULTI_PROCESS");
        if (featureEnabled) {
            int count = ProcessConfig.count;
            // With the feature on, an unready FeatureFlags.checker throws an error instead of
            // returning false.
            if (!FeatureFlags.checker.isReady()) {
                throw FeatureFlags.createError();
            }
            return ProcessHost.instance.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
