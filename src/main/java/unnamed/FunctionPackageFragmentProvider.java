/*
 * Builds function class descriptors on demand for top-level class ids whose names FunctionKinds
 * can parse into a function kind and an arity. Each descriptor is made from a candidate fragment
 * of that package in the module, plus the shared storage manager. isFunctionLikeClass runs the
 * same parse behind a cheap prefix filter, and getClassNames lists no names ahead of time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionPackageFragmentProvider implements PackageFragmentProvider {

    public final StorageManager storage;
    public final ModuleDescriptor module;

    public FunctionPackageFragmentProvider(StorageManager storageManager, ModuleDescriptorImpl moduleDescriptorImpl) {
        // getClass() throws NullPointerException on a null module and so acts as a non-null check;
        // the same idiom guards the other parameters below.
        moduleDescriptorImpl.getClass();
        this.storage = storageManager;
        this.module = moduleDescriptorImpl;
    }

    public final PackageFragmentDescriptor getPackageFragment(ClassId classId) {
        classId.getClass();
        // Local and nested classes are refused before any string work, so only top-level names
        // reach the parser.
        if (classId.local || classId.isNestedClass()) {
            return null;
        }
        String className = classId.relativeClassName.fqName.value;
        // Cheap substring filter so the parser only sees names containing "Function"; a null
        // return means this provider does not supply the class.
        if (!StringUtils.contains(className, "Function", false)) {
            return null;
        }
        FqName packageFqName = classId.packageFqName;
        KindWithArity parse = FunctionKinds.companion.parse(packageFqName, className);
        if (parse == null) {
            return null;
        }
        FunctionKind functionKind = parse.kind;
        int arity = parse.arity;
        // The package's fragments are read through AppUtils2.getValue with the view's first
        // property, then narrowed to ClassDescriptorCandidate instances.
        Iterable fragments = (List) AppUtils2.getValue(this.module.getPackage(packageFqName).fragments, LazyPackageView.PROPERTIES[0]);
        ArrayList candidates = new ArrayList<>();
        for (Object fragment : fragments) {
            if (fragment instanceof ClassDescriptorCandidate) {
                candidates.add(fragment);
            }
        }
        ArrayList interfaceFragments = new ArrayList<>();
        for (Object candidate : candidates) {}
        if (ListUtils.firstOrNull(interfaceFragments) == null) {
            ClassDescriptorCandidate candidate = (ClassDescriptorCandidate) ListUtils.first(candidates);
            // The kind and arity from the parse are passed, together with the first candidate
            // fragment, into the new descriptor.
            return new FunctionClassDescriptor(this.storage, candidate, functionKind, arity);
        }
        Unreachable.fail();
        return null;
    }

    public final Collection getClassNames(FqName packageFqName) {
        packageFqName.getClass();
        return EmptyMarker3.INSTANCE;
    }

    public final boolean isFunctionLikeClass(FqName packageFqName, Name name) {
        packageFqName.getClass();
        name.getClass();
        String asString = name.asString();
        asString.getClass();
        // The prefix test rejects most names cheaply. A matching prefix still needs a successful
        // parse against the package, so a name that starts with "Function" but does not parse
        // gives false.
        return (RegexStrings.startsWith(asString, "Function", false) || RegexStrings.startsWith(asString, "KFunction", false) || RegexStrings.startsWith(asString, "SuspendFunction", false) || RegexStrings.startsWith(asString, "KSuspendFunction", false)) && FunctionKinds.companion.parse(packageFqName, asString) != null;
    }
}
