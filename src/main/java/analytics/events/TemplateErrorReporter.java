package analytics.events;

import app.monitoring.qos.EventSink;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.monitoring.NewCardTemplatetErrorType;

public final class TemplateErrorReporter {

    public final EventSink sink;

    /**
     * @param sink событийная система, позволяющая отправить событие
     */
    public TemplateErrorReporter(EventSink sink) {
        this.sink = sink;
    }

    /**
     * Сообщает о произошедшей ошибке с шаблоном
     *
     * @param type        тип ошибки
     * @param templateUrl урл шаблона
     * @param details     детали ошибки
     */
    public final void report(NewCardTemplatetErrorType type, String templateUrl, boolean isLoading, String details) {
        // A null type or templateUrl throws here, before anything is sent.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
        // The event type string is fixed and the other keys carry the arguments; details may be
        // null because only type and templateUrl are checked.
        sink.send(MapsKt.mapOf(
            new Pair<>("type", "NEW_CARD_TEMPLATE_ERROR"),
            new Pair<>("errorType", type.name()),
            new Pair<>("templateUrl", templateUrl),
            new Pair<>("isLoading", Boolean.valueOf(isLoading)),
            new Pair<>("details", details)
        ));
    }

}
