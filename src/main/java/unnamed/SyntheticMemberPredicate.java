/*
 * Kotlin function reference to Member.isSynthetic with arity 1, usable wherever a Function1
 * predicate over reflected members is expected; invoke casts its argument to Member and returns
 * the boxed result.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SyntheticMemberPredicate extends FunctionReferenceImpl implements Function1 {

    public static final SyntheticMemberPredicate INSTANCE = 
            new SyntheticMemberPredicate(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    @Override
    public final Object invoke(Object member) {
        return ((Member) member).isSynthetic();
    }

    public SyntheticMemberPredicate(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
