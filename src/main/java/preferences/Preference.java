package preferences;

import ui.selection2.ValueHolder;

/**
 * A stored value: getItem reads it, accept writes it.
 */
public interface Preference<T> extends ValueHolder<T> {
}
