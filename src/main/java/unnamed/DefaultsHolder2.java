package unnamed;

public abstract class DefaultsHolder2 {
   public static final int DEFAULT_FLAGS = 0;
   private static final ZeroArrayHolder DEFAULT_REGISTRY;

   static {
      // loads ConstantsHolder5 before the registry is created
      int value = ConstantsHolder5.VALUE;
      DEFAULT_REGISTRY = new ZeroArrayHolder();
   }
}
