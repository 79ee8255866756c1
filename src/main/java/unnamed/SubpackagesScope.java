package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Resolves and provides a scope of subpackages of some fq name.
 */
public final class SubpackagesScope extends BaseMemberScope {

  // Provider of sub packages.
  public final ModuleView provider;
  // Fq name of parent, which sub packages are to be provided.
  public final QualifiedName fqName;

  /**
   * Provides subpackages scope.
   *
   * @param provider Provider of sub packages.
   * @param fqName   Fq name of parent, which sub packages are to be provided.
   */
  public SubpackagesScope(ModuleView provider, QualifiedName fqName) {
    this.provider = provider;
    this.fqName = fqName;
  }

  @Override
  public final Collection getContributedDescriptors(KindFilter kindFilter, UnaryFunction nameFilter) {
    // Returns the fallback unless packages are requested; for the root package, also when the
    // filter excludes root packages.
    if (kindFilter.accepts(KindFilter.PACKAGES)
        && (!this.fqName.path.isRoot() || !kindFilter.excludes.contains(KindExclude.ROOT_PACKAGES))) {
      ArrayList subpackages = new ArrayList();
      ModuleView provider = this.provider;
      QualifiedName parentFqName = this.fqName;
      for (QualifiedName module :
          (Collection<QualifiedName>) provider.subpackagesOf(parentFqName, nameFilter)) {
        Name name = module.path.shortName();
        // The provider already received nameFilter; each short name is checked again before any
        // package lookup.
        if (((Boolean) nameFilter.invoke(name)).booleanValue()) {
          PackageOwner perId = null;
          // Special names get no package lookup and are never added.
          if (!name.special) {
            PackageOwner dependOnNewPackage =
                provider.packageOf(parentFqName.child(name));
            // Packages whose emptyValue property evaluates to true are left out.
            if (!((Boolean)
                    AppUtils2.invokeFunction(
                        dependOnNewPackage.emptyValue, PackageOwner.PROPERTIES[1]))
                .booleanValue()) {
              perId = dependOnNewPackage;
            }
          }
          if (perId != null) {
            subpackages.add(perId);
          }
        }
      }
      return subpackages;
    }
    return of2.a;
  }

  @Override
  public final Set getNames() {
    return EmptyMarker3.INSTANCE;
  }

  @Override
  public String toString() {
    return "subpackages of " + this.fqName + " from " + this.provider;
  }
}
