/*
 * Two actions on a shared r0 owner, selected by kind, that open and close an ar3 tracked in
 * owner.Z. Kind 0 creates an ar3 only when Z is empty, starts k0 through hu.c when owner.y is set,
 * and stores it in Z. Any other kind takes the current Z, wraps it in br3, starts k0 with that,
 * and clears Z. Running kind 0 twice keeps the first ar3, and the other kind does nothing until
 * kind 0 has stored one.
 */
package unnamed;

public final class ProcessSuspendLambda extends ml8 implements lb3 {
    public final byte kind;
    public final r0 owner;

    public ProcessSuspendLambda(r0 owner, oc1 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final oc1 create(Object obj, oc1 continuation) {
        // Copies owner and maps kind 0 to 0 and every other kind to 1, so each invoke runs a fresh
        // instance.
        switch (this.kind) {
            case 0:
                return new ProcessSuspendLambda(this.owner, continuation, (byte) 0);
            default:
                return new ProcessSuspendLambda(this.owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        mc9 unit2 = mc9.a;
        switch (this.kind) {
            case 0:
                ((ProcessSuspendLambda) create((wg1) obj, (oc1) obj2)).invokeSuspend(unit2);
                return unit2;
            default:
                ((ProcessSuspendLambda) create((wg1) obj, (oc1) obj2)).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mc9 unit2 = mc9.a;
        switch (this.kind) {
            case 0:
                njg.c(obj);
                // Z is assigned even when owner.y is null, in which case no k0 is started.
                if (this.owner.Z == null) {
                    ar3 interaction = new ar3();
                    qy5 channelSource = this.owner.y;
                    if (channelSource != null) {
                        hu.c(this.owner.T0(), null, null, new k0(channelSource, interaction, null, (byte) 0), 3);
                    }
                    this.owner.Z = interaction;
                }
                return unit2;
            default:
                njg.c(obj);
                ar3 current = this.owner.Z;
                if (current != null) {
                    br3 delegatingHolder = new br3(current);
                    qy5 channelSource2 = this.owner.y;
                    if (channelSource2 != null) {
                        hu.c(this.owner.T0(), null, null, new k0(channelSource2, delegatingHolder, null, (byte) 1), 3);
                    }
                    // Z is cleared whether or not k0 was started.
                    this.owner.Z = null;
                }
                return unit2;
        }
    }
}
