/*
 * Detaches an n96 entry from its v96 owner and unregisters this canceller from the entry.
 */
package unnamed;

public final class EntryCanceller implements vp0 {
    public final v96 owner;
    public final n96 entry;

    public EntryCanceller(v96 owner, n96 entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void cancel() {
        owner.b.remove(entry);

        if (l54.b(owner.c, entry))
        {
            entry.a();
            owner.c = null;
        }

        entry.b.remove(this);

        if (entry.c != null)
        {
            entry.c.invoke();
        }

        // Cleared after running, so a second cancel does not invoke entry.c again.
        entry.c = null;
    }
}
