/*
 * An immutable holder that carries one ServiceFactory3 reference in config.
 */
package unnamed;

public final class ConfigWrapper2{
   public final ServiceFactory3 config;
   public ConfigWrapper2(ServiceFactory3 config){
      super();
      this.config=config;
   }
}
