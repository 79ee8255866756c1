/*
 * Stands in for a remote interface where only the callback slot works. f3 stores a c4e and m reads
 * it, both under lock, while every other override throws a RemoteException without declaring it.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteStubProxy extends k2e
{
    /**
     * Writes in f3 and reads in m are serialized on lock, and the volatile field makes the last
     * stored callback visible to all threads.
     */
    public volatile c4e callback;
    public final Object lock;
    
    public RemoteStubProxy() {
        this.lock = new Object();
    }
    
    @Override
    public final void a() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final boolean c() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final float d() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final float f() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final void f3(final c4e callback) {
        synchronized (this.lock) {
            this.callback = callback;
        }
    }
    
    @Override
    public final int g() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final void h() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final void h0(final boolean b) {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final float i() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final boolean j() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final boolean l() {
        throw sneakyThrow(new RemoteException());
    }
    
    @Override
    public final c4e m() {
        synchronized (this.lock) {
            return this.callback;
        }
    }
    
    @Override
    public final void zzf() {
        throw sneakyThrow(new RemoteException());
    }
    
    // Throws a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the unchecked cast is erased and the
        // original RemoteException propagates. The RuntimeException return type lets callers write
        // throw sneakyThrow(...) in methods that must return a value.
        throw (T) thrown;
    }
}
