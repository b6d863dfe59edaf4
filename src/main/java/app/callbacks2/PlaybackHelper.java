/*
 * Provides two static helpers, one for opening sport items and one for wallet texts. playSportItem
 * sorts a sport item by its runtime type and calls NavigationHelper.navigate once, with a route
 * name and an argument array built for that type. Announcements go to an announce stub, channel
 * programmes go to the TV route, and events and editorials go to content playback together with
 * the previous destination. createWalletDescription resolves string resources through the given
 * Context and packs them into a WalletDescriptionBlock. Neither helper keeps state between calls.
 */
package app.callbacks2;

import android.content.Context;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.config.WalletDescriptionBlock;
import ru.syreno.data.model.config.WalletDescriptionBlockType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SportInfo;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.model.playerdata.PreviousDestination;
import ru.syreno.domain.model.playerdata.SportPlayerData;
import runtime.Checks;

/**
 * Helper functions for opening sport items and building wallet descriptions.
 */
public final class PlaybackHelper {

    /**
     * Opens the screen matching the given sport item.
     *
     * @return false when an announce stub was opened, true when a channel or content was opened,
     *         null when the item is not supported.
     */
    public static Boolean playSportItem(Navigator navigator, FromBlock fromBlock, SportItem item,
            PreviousDestination previousDestination) {
        Checks.checkNotNullParameter(fromBlock, "fromBlock");
        Checks.checkNotNullParameter(item, "item");

        // Stays null unless a branch navigates, which is how an unsupported item type is reported
        // to the caller.
        Boolean orientation = null;

        // Announce types are tested before the general Event and BaseSportEvent checks below. An
        // announcement that also matched those types would still open the stub and not playback.
        if (item instanceof SportItem.Event.Announce) {

            NavigationHelper.navigate(
                    navigator, "SPORT_ANNOUNCE_STUB",
                    false, false, 0,
                    null, null,
                    new Object[]{item});

            orientation = Boolean.FALSE;

        } else if (item instanceof SportItem.BaseSportEvent.AnnounceSportEvent) {
            // The announce sport event is copied field by field into a SportItem.Event.Announce,
            // so the stub route gets the same argument type as in the branch above.
            SportItem.BaseSportEvent.AnnounceSportEvent announce = (SportItem.BaseSportEvent.AnnounceSportEvent) item;

            NavigationHelper.navigate(
                    navigator, "SPORT_ANNOUNCE_STUB",
                    false, false, 0,
                    null, null, new Object[]{
                            new SportItem.Event.Announce(
                                    announce.getContentId(),
                                    announce.getCompetitionId(),
                                    announce.getTeams(),
                                    announce.getName(),
                                    announce.getComment(),
                                    announce.getShortDescription(),
                                    announce.getHorizontalPosterUrl(),
                                    announce.getCoverUrl(),
                                    announce.getBackgroundUrl(),
                                    announce.getUpdateDelay(),
                                    announce.getDate()
                            )
                    });

            orientation = Boolean.FALSE;

        } else if ((item instanceof SportItem.ChannelProgram) || (item instanceof SportItem.ChannelProgramPromo)) {

            // Only the item id travels to the TV route, wrapped by ChannelPlayerData.CREATOR.
            NavigationHelper.navigate(
                    navigator, "TV",
                    false, false, 0,
                    null, null,
                    new Object[]{
                            ChannelPlayerData.CREATOR.create(item.getId())});

            orientation = Boolean.TRUE;

        } else {
            // Filled by at most one of the four checks below. Any other item type leaves it null,
            // and then no navigation happens.
            Object sportPlayerData = null;
            if (item instanceof SportItem.Event) {
                SportItem.Event event = (SportItem.Event) item;
                sportPlayerData =
                        new SportPlayerData.Event(fromBlock, event.getContentId());
            } else if (item instanceof SportItem.BaseSportEvent) {
                SportItem.BaseSportEvent event = (SportItem.BaseSportEvent) item;
                // A base sport event is played as a SportPlayerData.Event, the same form as a
                // plain event, keyed by its content id.
                sportPlayerData =
                        new SportPlayerData.Event(fromBlock, event.getContentId());
            } else if (item instanceof SportItem.Editorial) {
                SportItem.Editorial editorial = (SportItem.Editorial) item;
                // Editorials also carry a SportInfo.Editorial built from the same content id, name
                // and comment.
                sportPlayerData =
                        new SportPlayerData.Editorial(
                                fromBlock,
                                editorial.getContentId(),
                                new SportInfo.Editorial(
                                        editorial.getContentId(),
                                        editorial.getName(),
                                        editorial.getComment()
                                )
                        );
            } else if (item instanceof SportItem.EditorialPromo) {
                // Handled exactly like SportItem.Editorial, with the same player data shape and
                // fields.
                SportItem.EditorialPromo editorial = (SportItem.EditorialPromo) item;
                sportPlayerData =
                        new SportPlayerData.Editorial(
                                fromBlock,
                                editorial.getContentId(),
                                new SportInfo.Editorial(
                                        editorial.getContentId(),
                                        editorial.getName(),
                                        editorial.getComment()
                                )
                        );
            }

            if (sportPlayerData != null) {
                // Unlike the other routes, playback also receives previousDestination. That value
                // is passed through without a null check, while fromBlock and item are checked at
                // the top.
                NavigationHelper.navigate(
                        navigator, "PLAY_CONTENT",
                        false, false, 0,
                        null, null,
                        new Object[]{sportPlayerData, previousDestination});

                orientation = Boolean.TRUE;
            }
        }

        return orientation;
    }

    /**
     * Creates [WalletDescriptionBlock] by passed attributes.
     *
     * @param context a context for string getting.
     * @param type type of wallet description.
     * @param titleRes resource identifier of the title.
     * @param strRes resource identifiers of the descriptions; the description list is null when none are passed.
     */
    public static WalletDescriptionBlock createWalletDescription(Context context,
            WalletDescriptionBlockType type,
            @StringRes int titleRes,
            @StringRes int... strRes) {
        // The title is resolved first and is always present; only the descriptions are optional.
        String string = context.getString(titleRes);
        ArrayList<String> descriptions = null;
        if (strRes.length != 0) {
            // Presized to the number of ids. With ids A and B, the list holds the string for A and
            // then the string for B, in the order passed.
            descriptions = new ArrayList<>(strRes.length);
            for (int res : strRes) {
                descriptions.add(context.getString(res));
            }
        }
        return new WalletDescriptionBlock(
                type,
                string,
                descriptions);
    }

}
