/*
 * Collects a boolean flow and pushes each emitted value into the connect facade as its
 * experiment-enabled setting, completing at once with Unit.
 */
package app.playback.connect;

import com.yandex.music.sdk.connect.ConnectFacade;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BooleanSettingCollector implements FlowCollector<Boolean> {

    public final ConnectContext context;

    public BooleanSettingCollector(ConnectContext context) {
        this.context = context;
    }

    @Override
    public Object emit(Boolean obj, Continuation continuation) {
        // Unboxing means a null emission throws instead of reaching the facade.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ConnectFacade facade = context.facade;
        facade.setExperimentEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
