/*
 * Holds three untyped values and a kind byte, and apply casts the values to the types that kind
 * expects. Kind 0 builds ad information from a context, an ad configuration, an ad unit and
 * request parameters. Every other kind resets a fragment host when the configuration asks for it,
 * then pauses the host and returns the result of the resume action.
 */
package unnamed;

import android.content.Context;

public final class DispatchingFunction
implements p6f {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object apply(Object p) {
        switch (this.kind) {
            case 0: {
                AdConfiguration configuration = (AdConfiguration)p;
                // For kind 0 the first value must be a Context, the second an ad unit and the
                // third request parameters.
                AdInfo result = new AdInfo((Context)this.first);
                result.source = configuration.source;
                result.descriptorText = configuration.descriptor.toString();
                result.unitName = ((AdUnit)this.second).name;
                result.adUnitId = ((AdRequestParams)this.third).adUnitId;
                return result;
            }
            case 1: {
                FragmentHost host = (FragmentHost)this.first;
                if (((AdConfiguration)this.second).needsReset) {
                    host.reset();
                }
                ResumeAction resume = (ResumeAction)this.third;
                // Any reset happens before the pause calls, and beforePause always runs ahead of
                // onPause.
                host.beforePause();
                host.onPause();
                return resume.complete();
            }
            case 2: {
                FragmentHost host2 = (FragmentHost)this.first;
                if (((AdConfiguration)this.second).needsReset) {
                    host2.reset();
                }
                ResumeAction2 resume2 = (ResumeAction2)this.third;
                host2.beforePause();
                host2.onPause();
                return resume2.complete();
            }
            // Kinds 1, 2 and every other value differ only in which resume action type the third
            // value is cast to.
            default: {
                FragmentHost host3 = (FragmentHost)this.first;
                if (((AdConfiguration)this.second).needsReset) {
                    host3.reset();
                }
                ResumeAction3 resume3 = (ResumeAction3)this.third;
                host3.beforePause();
                host3.onPause();
                return resume3.complete();
            }
        }
    }

    public DispatchingFunction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
