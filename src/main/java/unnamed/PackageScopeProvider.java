/*
 * Lazily computed value for one package owner, chosen by mode. Mode 0 collects the package's
 * fragments from the module's fragment provider, mode 1 asks whether the provider has none for the
 * package, and any other value builds the package view scope. The scope mode reads the owner's own
 * cached emptiness flag and fragment list rather than querying the provider again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageScopeProvider implements ValueProducer {
    public final byte mode;
    public final PackageOwner owner;

    public PackageScopeProvider(PackageOwner packageOwner, byte b) {
        this.mode = b;
        this.owner = packageOwner;
    }

    private final List collectFragments() {
        OwningModule module = this.owner.module;
        // The module must pass its validity check before its fragment provider is read, and mode 1
        // makes the same check first.
        module.checkValid();
        FragmentProvider provider = (FragmentProvider) module.fragmentProvider.getValue();
        QualifiedName packageName = this.owner.packageName;
        provider.getClass();
        packageName.getClass();
        ArrayList arrayList = new ArrayList();
        provider.collectFragments(packageName, arrayList);
        return arrayList;
    }

    private final Scope createPackageViewScope() {
        // An empty package short-circuits to the shared empty scope, so no fragments are read.
        if (((Boolean) AppUtils2.invokeFunction(this.owner.isEmptyValue, PackageOwner.delegatedProperties[1])).booleanValue()) {
            return EmptyScope.INSTANCE;
        }
        Iterable iterable = (List) AppUtils2.invokeFunction(this.owner.fragmentsValue, PackageOwner.delegatedProperties[0]);
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((PackageFragment) it.next()).getScope());
        }
        // The fragment scopes come first and the subpackages scope is appended last, so it ends
        // the list passed to the chain.
        ArrayList scopes = ListUtils.plus(arrayList, new SubpackagesScope(this.owner.module, this.owner.packageName));
        return ScopeChain.create("package view scope for " + this.owner.packageName + " in " + this.owner.module.getName(), scopes);
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        byte b = this.mode;
        if (b == 0) {
            return collectFragments();
        }
        if (b == 1) {
            OwningModule module = this.owner.module;
            module.checkValid();
            return FragmentProviders.isEmpty((FragmentProvider) module.fragmentProvider.getValue(), this.owner.packageName);
        } else {
            return createPackageViewScope();
        }
    }
}
