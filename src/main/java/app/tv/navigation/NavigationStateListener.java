/*
 * Callback interface receiving a NavigationState through onStateChanged.
 */
package app.tv.navigation;

import ru.syreno.domain.model.NavigationState;

public interface NavigationStateListener {
    void onStateChanged(NavigationState navigationState);
}
