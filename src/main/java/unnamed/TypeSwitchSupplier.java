/*
 * Returns one of four values from an AdCallback, chosen by the type byte fixed at construction: 0
 * gives the JSON object, 1 the request parameters, 2 the session state and anything else the event
 * reporter. The first two are passed to kxg.g before they are returned.
 */
package unnamed;

import org.json.JSONObject;

public final class TypeSwitchSupplier implements ValueProvider
{
    public final byte type;
    public final AdCallback source;
    
    public TypeSwitchSupplier(final AdCallback source, final byte type) {
        super();
        this.type = type;
        this.source = source;
    }
    
    @Override
    public final Object get() {
        final byte type = this.type;
        final AdCallback source = this.source;
        switch (type) {
            case 0: {
                final JSONObject jsonObject = (JSONObject)source.jsonObject;
                kxg.g(jsonObject);
                return jsonObject;
            }
            case 1: {
                final AdRequestParams requestParams = (AdRequestParams)source.requestParams;
                kxg.g(requestParams);
                return requestParams;
            }
            case 2: {
                return (AdSessionState)source.sessionState;
            }
            // Any type other than 0, 1 or 2, negative values included, returns the event reporter.
            default: {
                return (AdEventReporter)source.eventReporter;
            }
        }
    }
}
