package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Produces one signal, chosen by the kind byte, and reads source as whatever type that kind
 * expects; sourceId reports a matching number. Every kind from 0 to 6 returns an already resolved
 * value. The default instead wraps an empty Bundle in a timeout read from a config flag and maps
 * it on a fixed executor. A kind paired with the wrong source type fails with ClassCastException
 * only when produce runs.
 */
public final class TaskSource2 implements SignalSource
{
    public final byte kind;

    /**
     * Nothing here checks that kind and source match.
     */
    public TaskSource2(final Object o, final byte kind) {
        this.kind = kind;
        this.source = o;
    }

    public final Object source;

    @Override
    public final PendingValue produce() {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 6 lands here and treats source as the
                // ScheduledExecutorService that runs the timeout.
                final ResolvedValue pending = PendingValues.immediate(new Bundle());
                final ConfigFlag flag = ConfigKeys.SIGNAL_TIMEOUT_MS;
                return PendingValues.transform(PendingValues.withTimeout(pending, (Long) FlagRegistry.INSTANCE.reader.get(flag), TimeUnit.MILLISECONDS, (ScheduledExecutorService)this.source), SignalTransforms.TO_SIGNAL, SignalExecutors.DEFAULT);
            }
            case 0: {
                boolean b = true;
                // checkSelfPermission returns 0 when the permission is granted, so the flag is
                // true only if the advertising id permission is held.
                if (PermissionHelper.checkSelfPermission((Context)this.source, "com.google.android.gms.permission.AD_ID") == 0) {
                    b = true;
                }
                else {
                    b = false;
                }
                return PendingValues.immediate(new FlagSignal((byte)0, b));
            }
            case 1: {
                // Copies the set into a list in the set's iteration order.
                final ArrayList list = new ArrayList<>();
                for (String s : (Set<String>)this.source) {
                    list.add(s);
                }
                return PendingValues.immediate(new ListSignal(list, (byte)0));
            }
            case 4: {
                final ValueProvider provider = (ValueProvider)this.source;
                return PendingValues.immediate(new ProviderSignal(provider, (byte)1));
            }
            case 5: {
                final Bundle bundle2 = (Bundle)this.source;
                return PendingValues.immediate(new BundleSignal(bundle2, (byte)2));
            }
            case 6: {
                return PendingValues.immediate(new TextSignal((byte)4, (String)this.source));
            }
            case 3: {
                final IdentifierInfo info = (IdentifierInfo)this.source;
                ResolvedValue result;
                // A missing info object and an empty value both yield a text signal carrying null,
                // so they cannot be told apart downstream.
                if (info == null) {
                    result = PendingValues.immediate(new TextSignal((byte)2, null));
                }
                else {
                    final String a = info.value;
                    if (TextChecks.isEmpty(a)) {
                        result = PendingValues.immediate(new TextSignal((byte)2, null));
                    }
                    else {
                        result = PendingValues.immediate(new TextSignal((byte)2, a));
                    }
                }
                return result;
            }
            case 2: {
                return PendingValues.immediate(new FlagSignal((byte)1, ((SignalOptions)this.source).enabled));
            }
        }
    }

    @Override
    public final int sourceId() {
        // Ids are paired with kinds: 0 gives 2, 1 gives 8, 2 gives 58, 3 gives 15, 4 gives 25, 5
        // gives 30, 6 gives 31, and any other kind gives 49.
        switch (this.kind) {
            default: {
                return 49;
            }
            case 0: {
                return 2;
            }
            case 2: {
                return 58;
            }
            case 1: {
                return 8;
            }
            case 5: {
                return 30;
            }
            case 6: {
                return 31;
            }
            case 4: {
                return 25;
            }
            case 3: {
                return 15;
            }
        }
    }
}
