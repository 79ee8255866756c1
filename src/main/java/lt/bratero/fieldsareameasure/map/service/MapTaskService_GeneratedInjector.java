/*
 * Declares the one method through which a MapTaskService has its fields injected.
 */
package lt.bratero.fieldsareameasure.map.service;

public interface MapTaskService_GeneratedInjector {
  void injectMapTaskService(MapTaskService mapTaskService);
}
