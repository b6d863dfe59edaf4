/*
 * Collects disposables so they can all be closed together. Once the bag is closed, it rejects any
 * further registration with IllegalArgumentException.
 */
package app.disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import checks.Checks;

public final class DisposableBag
implements Disposable {
    public boolean closed;
    public final List<Disposable> disposables = new ArrayList<>();

    public final void register(Disposable disposable) {
        // The null check comes first, so a null argument fails even before the closed state is
        // looked at.
        Checks.checkParameterNotNull(disposable, "disposable");
        if (this.closed) {
            throw new IllegalArgumentException("close() method was called".toString());
        }
        // the no-op disposable is not tracked
        if (!Checks.areEqual(disposable, (Disposable) NoOpsKt::doNothing)) {
            this.disposables.add(disposable);
        }
    }

    @Override
    public void close() {
        // Closes in registration order. If one close throws, the rest stay open, the list is not
        // cleared and closed stays false.
        Iterator<Disposable> iterator = this.disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next().close();
        }
        this.disposables.clear();
        this.closed = true;
    }
}
