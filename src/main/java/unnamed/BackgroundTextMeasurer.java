/*
 * Runs one text measurement inside its own child snapshot, wrapped in a trace section. run takes
 * the current snapshot from xa8.h() and derives a child with C(null, null). It enters the child
 * and builds an hz0 from the stored range, the style resolved for the layout direction, the spans,
 * the density and the font resolver. It then calls e() and then d() on the hz0. The previous
 * snapshot is restored before the child is finished.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class BackgroundTextMeasurer implements Runnable {
    public final cx8 style;
    public final nm4 layoutDirection;
    public final List spans;
    public final np textRange;
    public final ey1 density;
    public final f63 fontResolver;

    public BackgroundTextMeasurer(
            cx8 style, nm4 layoutDirection, List list, np measurementArguments,
            ey1 density, f63 fontFamilyResolver) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.spans = list;
        this.textRange = measurementArguments;
        this.density = density;
        this.fontResolver = fontFamilyResolver;
    }

    @Override
    public final void run() {
        cx8 style = this.style;
        nm4 layoutDirection = this.layoutDirection;
        np textRange2 = this.textRange;
        ey1 density2 = this.density;
        f63 fontFamilyResolver2 = this.fontResolver;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            ra8 snapshotObserver = xa8.h();
            final qz5 mutableSnapshot;
            if (snapshotObserver instanceof qz5) {
                mutableSnapshot = (qz5) snapshotObserver;
            } else {
                mutableSnapshot = null;
            }
            final qz5 snapshot;
            // Throws IllegalStateException when the current snapshot is not a qz5 or C returns
            // null; nothing is measured in that case.
            if (mutableSnapshot == null || (snapshot = mutableSnapshot.C(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }

            // The snapshot is disposed here only when measuring fails; after a successful
            // measurement it is applied first and disposed afterwards.
            try {
                // j() makes the child current and returns the one it replaced, which the finally
                // block hands back to ra8.q even if measuring throws.
                final ra8 previous = snapshot.j();
                try {
                    cx8 resolvedStyle = e6h.c(style, layoutDirection);
                    List spans = this.spans;
                    // A null span list is replaced by of2.a, so hz0 never receives null spans.
                    List list = spans == null ? of2.a : spans;
                    hz0 textLayoutInput = new hz0(textRange2, resolvedStyle, list, density2, fontFamilyResolver2);
                    textLayoutInput.e();
                    textLayoutInput.d();
                } finally {
                    ra8.q(previous);
                }
            } catch (Throwable t) {
                snapshot.c();
                throw t;
            }
            snapshot.w().d();
            snapshot.c();
        } finally {
            // Pairs with beginSection above on every exit, including the IllegalStateException
            // path.
            Trace.endSection();
        }

    }
}
