/*
 * Holds event label constants and two static report methods whose bodies are empty, so calling
 * them has no effect.
 */
package lt.bratero.fieldsareameasure.analytics;

public class Analytics {
    private static final String ON_CLICK = "On Click";
    private static final String BASE_FUNCTION = "Bad behavior";
    private static final String UI_FUNCTION = "UI function";

    public static void sendImportUsage(){
    }

    public static void sendBadBehaviorStatistics(String category, String action){
    }

}
