/*
 * Gives subscribers one id, taken from source or newly generated and written back, then completes.
 * The lambda reruns on every subscription, so each subscriber rereads source.
 */
package purchase;

import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.text.Regex;
import ui.selection2.ValueHolder;

public final class HexIdObservableFactory implements GetDeviceIdInteractor {

    public static final Regex hexRegex = new Regex("[0-9a-f]");

    public final ValueHolder<String> source;

    public HexIdObservableFactory(ValueHolder<String> source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The stored id when it is all lowercase hex, else a new random one that is stored.
        return new ObservableCreate<String>(emitter -> {
            String id = source.getItem();
            // Leftover text means a non-hex char: "ab12" leaves "" and is kept, while "AB12"
            // leaves "AB" and is replaced.
            if (id == null || id.isEmpty() || hexRegex.replace(id, "").length() != 0) {
                id = java.util.UUID.randomUUID().toString().replace("-", "");
                source.accept(id);
            }
            emitter.onNext(id);
            emitter.onComplete();
        });
    }
}
