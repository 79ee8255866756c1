/*
 * A member scope whose scope object comes from a lazy value built in the constructor from a
 * LazyFunc bound to this instance. Both getters read that one lazy value, so they return the same
 * object. Substitution builds a new instance with the new substitutor and config but the same
 * source, so the new instance has its own lazy value.
 */
package unnamed;

public class DeclaredMemberScope extends BaseMemberScope {
    public final LazyValue lazyScope;

    public DeclaredMemberScope(TypeSubstitutor givenSubstitutor, ScopeSource source, SubstitutionConfig config) {
        super(givenSubstitutor, source, config);
        LazyFunc initializer = new LazyFunc(this, (byte) 13);
        this.lazyScope = AnalyticsHolder.lazy(LazyMode.PUBLICATION, initializer);
    }

    @Override
    public final UnsubstitutedScope getUnsubstitutedMemberScope() {
        // The cast compiles only because MemberScopeImpl is assignable to both UnsubstitutedScope
        // and MemberScope, which lets this getter and getMemberScope share one value.
        return (MemberScopeImpl) this.lazyScope.getValue();
    }

    @Override
    public final MemberScope getMemberScope() {
        return (MemberScopeImpl) this.lazyScope.getValue();
    }

    public DeclaredMemberScope copyWith(TypeSubstitutor givenSubstitutor, SubstitutionConfig config) {

        // Nothing computed by this instance's lazy value is carried into the copy; the copy builds
        // its own on first use.
        return new DeclaredMemberScope(givenSubstitutor, this.getSource(), config);
    }

    @Override
    public SubstitutedScope substitute(TypeSubstitutor givenSubstitutor, SubstitutionConfig config) {

        return this.copyWith(givenSubstitutor, config);
    }
}
