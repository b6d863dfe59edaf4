/*
 * Callback that sends an incoming value, together with the stored viewModel and track, to one of
 * two static methods on n_2 chosen by kind.
 */
package tasks;

import com.yandex.passport.auth.flow.n_2;
import com.yandex.passport.async.a_2;
import com.yandex.passport.internal.ui.domik.m_2;
import com.yandex.passport.internal.ui.domik.t_2;

public final class ResultHandler implements a_2 {
    // 0 handles a result, any other value handles an error
    public final int kind;
    public final n_2 viewModel;
    public final m_2 track;

    public ResultHandler(n_2 viewModel, m_2 track, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final void a(Object obj) {
        // Kind 0 casts the value to t_2 and any other kind casts it to Throwable; a value of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                n_2.b(this.viewModel, this.track, (t_2) obj);
                return;
            default:
                n_2.c(this.viewModel, this.track, (Throwable) obj);
                return;
        }
    }
}
