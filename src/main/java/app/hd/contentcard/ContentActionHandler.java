/*
 * Declares a single handler callback for one subtype of HdContentAction.
 */
package app.hd.contentcard;

import ru.syreno.domain.model.HdContentAction;

public interface ContentActionHandler<T extends HdContentAction> {
    void handle(final T p0);
}
