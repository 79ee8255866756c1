package unnamed;

public final class PackagePrivateVisibility extends BaseMenuOption {
   public PackagePrivateVisibility(String name, boolean isFinal) {
      super(name, isFinal);
   }

   @Override
   public final BaseMenuOption normalize() {
      return ProtectedVisibility.INSTANCE;
   }

   @Override
   public final String getInternalDisplayName() {
      return "public/*package*/";
   }

   @Override
   public final Integer compareTo(BaseMenuOption visibility) {
      // It compares equal to itself, greater than the private and private-to-this options, and
      // lower than every other option.
      if (this == visibility) {
         return 0;
      }
      VisibilityTable table = VisibilityRegistry.table;
      if (visibility != PrivateVisibility.INSTANCE && visibility != PrivateToThisVisibility.INSTANCE) {
         return -1;
      }
      return 1;
   }

   public static final PackagePrivateVisibility PACKAGE_VISIBILITY = new PackagePrivateVisibility("package", false);
}
