/*
 * Routes values emitted to a DomikActivity by a type code chosen by the caller. Code 0 casts the
 * value and passes it to an instance method, while any other code passes it as a string to a
 * static method.
 */
package observers2;

import com.yandex.passport.internal.ui.domik.t_2;
import com.yandex.passport.ui.widget.s_2;
import com.yandex.passport.internal.ui.domik.DomikActivity;

public final class DomikObserver implements s_2 {
    public final int type;
    public final DomikActivity activity;

    /**
     * type is not validated; any value other than 0 selects the string branch.
     */
    public DomikObserver(DomikActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                DomikActivity activity = this.activity;
                t_2 result = (t_2) o;
                int staticValue = DomikActivity.w;
                activity.b(result);
                return;
            }
            default:
                DomikActivity.r(this.activity, (String) o);
                return;
        }
    }
}
