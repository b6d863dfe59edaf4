package purchase;

import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.text.Regex;
import ui.selection2.ValueHolder;

public final class HexIdObservableFactory implements GetDeviceIdInteractor {

    /**
     * Matches one lowercase hex character, not a whole string. Uppercase A to F do not match.
     */
    public static final Regex hexRegex = new Regex("[0-9a-f]");

    public final ValueHolder<String> source;

    public HexIdObservableFactory(ValueHolder<String> source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        androidx.core.view.a_2 onSubscribe = new androidx.core.view.a_2(this);
        return new ObservableCreate<>(onSubscribe);
    }
}
