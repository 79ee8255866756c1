/*
 * Declares an interface whose single method receives a FAMApp instance for injection.
 */
package lt.bratero.fieldsareameasure;

public interface FAMApp_GeneratedInjector {
    void injectFAMApp(FAMApp famApp);
}
