/*
 * Callback pair for a sport announce being shown and clicked, each passing the announce item
 * itself.
 */
package app.analytics;

import ru.syreno.data.model.sport.SportItem;

public interface SportAnnounceListener {
    void onAnnounceShown(SportItem.Event.Announce announce);

    void onAnnounceClicked(SportItem.Event.Announce announce);
}
