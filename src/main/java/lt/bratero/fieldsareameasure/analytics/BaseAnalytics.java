/*
 * Base class whose protected sendEvent accepts a built hit map but has an empty body.
 */
package lt.bratero.fieldsareameasure.analytics;

import java.util.Map;

public class BaseAnalytics {

    protected static void sendEvent(Map<String, String> googleEvent) {
    }
}
