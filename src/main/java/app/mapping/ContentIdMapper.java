/*
 * Converts an internal mediadata ContentId into the public api ContentId by testing its subtype in
 * turn. Album and artist ids carry their single id across, and playlists carry owner and kind.
 * Track lists rebuild each composite id and translate the list's type into a public context value.
 * Any other subtype throws.
 */
package app.mapping;

import com.yandex.music.sdk.api.content.ContentId;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import content.CompositeTrackId2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContentIdMapper {

	// Processes

	public static final ContentId toContentId(com.yandex.music.sdk.mediadata.content.ContentId contentId) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "<this>");
		if (contentId instanceof com.yandex.music.sdk.mediadata.content.ContentId.AlbumId) {
			return new ContentId.AlbumId(((com.yandex.music.sdk.mediadata.content.ContentId.AlbumId) contentId).albumId);
		}
		if (contentId instanceof com.yandex.music.sdk.mediadata.content.ContentId.ArtistId) {
			return new ContentId.ArtistId(((com.yandex.music.sdk.mediadata.content.ContentId.ArtistId) contentId).artistId);
		}
		if (contentId instanceof com.yandex.music.sdk.mediadata.content.ContentId.PlaylistId) {
			com.yandex.music.sdk.mediadata.content.ContentId.PlaylistId playlistId = (com.yandex.music.sdk.mediadata.content.ContentId.PlaylistId) contentId;
			return new ContentId.PlaylistId(playlistId.owner, playlistId.kind);
		}
		if (contentId instanceof com.yandex.music.sdk.mediadata.content.ContentId.TracksId) {
			com.yandex.music.sdk.mediadata.content.ContentId.TracksId tracksId = (com.yandex.music.sdk.mediadata.content.ContentId.TracksId) contentId;
			Iterable trackIds = tracksId.tracksIds;
			// Presizes the list to the source size when it is a Collection, else to 10; this only
			// affects capacity, not contents.
			Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackIds, 10));
			for (Object item : trackIds) {
				CompositeTrackId it = (CompositeTrackId) item;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "<this>");
				// Each CompositeTrackId becomes a CompositeTrackId2 with trackId then albumId,
				// keeping the input order.
				destination.add(new CompositeTrackId2(it.trackId, it.albumId));
			}
			List list = (List) destination;
			com.yandex.music.sdk.mediadata.content.ContentId.TracksId.Type type = tracksId.type;
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
			ContentId.TracksId.Context contextType = null;
			// Each of the four type constants maps to the same-named Context and any other value
			// throws, so contextType is never null when it reaches the constructor.
			switch (type) {
				case VARIOUS:
					contextType = ContentId.TracksId.Context.VARIOUS;
					break;
				case MY_TRACKS:
					contextType = ContentId.TracksId.Context.MY_TRACKS;
					break;
				case MY_DOWNLOADS:
					contextType = ContentId.TracksId.Context.MY_DOWNLOADS;
					break;
				case SEARCH:
					contextType = ContentId.TracksId.Context.SEARCH;
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			return new ContentId.TracksId(list, contextType);
		}
		// Reached for a subtype that none of the four checks above recognises.
		throw new NoWhenBranchMatchedException();
	}
}
