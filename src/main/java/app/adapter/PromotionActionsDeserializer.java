/*
 * Reads a promotion Action by passing a PromotionActionReader to a_2.f. The reader is built from
 * the element, the context and this deserializer. Action.ParseError is substituted for a null
 * result.
 */
package app.adapter;

import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import org.jetbrains.annotations.NotNull;
import ru.syreno.data.adapter.PromotionActionReader;
import ru.syreno.data.model.promotions.Action;

public final class PromotionActionsDeserializer
        extends ErrorReportingDeserializer<Action> {
    public PromotionActionsDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public Action deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        Action action = (Action) kotlin.random.a_2.f(context, json, errorReporter,
                new PromotionActionReader(json, context, this));
        // Because of this fallback the method never returns null, and a parse failure reaches
        // callers as an ordinary Action.
        if (action == null) {
            action = Action.ParseError.INSTANCE;
        }
        return action;
    }
}
