/*
 * Collects static helpers. Converters turn playback, radio, lyrics and billing models into SDK or
 * DTO types; other helpers check arguments, report errors with debug awareness, adjust views and
 * walk a Div view tree with a visitor. Most methods keep no state. getCachedTrack uses
 * ConnectTrackFactory's cache, which is guarded by a lock, and createConfig reads the two static
 * flags at the end of the class. The radio and billing converters throw on a missing required
 * field instead of returning a partial object.
 */
package app.di2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.core.view.ViewGroupKt;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import billing.dto.PriceDto;
import strings.StringBuilderFactory;
import playback.connect.ConnectTrackFactory;
import app.content3.Album2;
import app.content3.Artist2;
import app.content3.Playlist2;
import app.div.border.DivViewVisitor;
import app.dto.TrackDto;
import app.dto.TrackParametersDto;
import app.functions.Producer;
import host.FragmentHostBase;
import logging.Logger;
import app.interpolation.ModelMappersKt;
import app.music.util.ParseExceptions;
import app.playback.DurationVisitor;
import playback.queue.UnifiedQueueTrack;
import app.queue3.QueueTrackDto;
import app.radio2.RadioSequenceItem;
import app.radio2.RadioTrackParameters;
import app.dto2.SequenceItemDto;
import app.text2.StringUtils;
import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;
import app.unified.playback.UnifiedPlaybackFeature;
import app.visitor.Visitable;

import com.yandex.div.core.view.layout.TabsLayout;
import com.yandex.div.core.view2.CompositeLogId;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.DivFrameLayout;
import com.yandex.div.core.view2.divs.widgets.DivGifImageView;
import com.yandex.div.core.view2.divs.widgets.DivGridLayout;
import com.yandex.div.core.view2.divs.widgets.DivImageView;
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView;
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout;
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView;
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;
import com.yandex.div.core.view2.divs.widgets.DivSnappyRecyclerView;
import com.yandex.div.core.view2.divs.widgets.DivStateLayout;
import com.yandex.div2.DivVisibilityAction;
import com.yandex.music.sdk.api.media.data.Playlist;
import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.engine.frontend.data.HostArtist;
import com.yandex.music.sdk.engine.frontend.data.HostPlaylist;
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyrics;
import com.yandex.music.sdk.engine.frontend.data.HostTrack;
import com.yandex.music.sdk.lyrics.LyricsFormat;
import com.yandex.music.sdk.lyrics.LyricsReportBundle;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.shared.jsonparsing.ParseException;
import com.yandex.music.shared.radio.data.network.common.converters.TrackConverterKtKt;
import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.model.InternalPrice;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ru.yandex.music.data.audio.Track;

public class ViewUtilsKt {

    /**
     * The cast throws ClassCastException if the first element is not a String; a null element is
     * returned as null.
     */
    public static final String getFirst(Pair pair) {
        return (String) pair.getFirst();
    }

    public static final String getSecond(Pair pair) {
        return (String) pair.getSecond();
    }

    /**
     * Under ConnectTrackFactory.lock, the cache only ever holds tracks for one content id. Calling
     * with id A and then id B clears every entry cached for A. On a miss, the new track is
     * created, stored and returned itself. On a hit, the cached entry is passed to
     * ConnectTrack.copy with j10 and that result is returned. Objects.equals makes a null content
     * id compare safely.
     */
    public static final ConnectTrack getCachedTrack(ConnectRemotePlayable connectRemotePlayable, ConnectContentId connectContentId, long j10) {
        ConnectTrackFactory connectTrackFactory = ConnectTrackFactory.INSTANCE;
        ConnectTrackFactory.lock.lock();
        try {
            if (!Objects.equals(ConnectTrackFactory.queueContentId, connectContentId)) {
                ConnectTrackFactory.queueContentId = connectContentId;
                ConnectTrackFactory.cache.clear();
            }
            Map<ConnectRemotePlayable, ConnectTrack> map = ConnectTrackFactory.cache;
            ConnectTrack orPut = map.get(connectRemotePlayable);
            if (orPut == null) {
                orPut = ConnectTrackFactory.createTrack(connectRemotePlayable, connectContentId, j10);
                map.put(connectRemotePlayable, orPut);
                return orPut;
            }
            return ConnectTrack.copy(orPut, null, null, j10, 0, null, null, null, 123);
        } finally {
            // Unlocking in finally releases the lock even when createTrack throws; without it,
            // every later caller would block.
            ConnectTrackFactory.lock.unlock();
        }
    }

    /**
     * For String.class the message is "java.lang.String must be set". A local or anonymous class
     * has no canonical name, so the message reads "null must be set".
     */
    public static <T> void requireSet(T t10, Class<T> tClass) {
        if (t10 == null) {
            throw new IllegalStateException(tClass.getCanonicalName() + " must be set");
        }
    }

    /**
     * A non-null t10 is returned at once, and the template is not checked. For a null t10 the
     * template must hold exactly one "%s". For example, "%s is required" with String.class throws
     * NullPointerException("java.lang.String is required"). No "%s", or two or more, throws
     * IllegalArgumentException. o10 must be a Class, or the cast throws ClassCastException.
     */
    public static <T> T requireNotNull(T t10, String str, Object o10) {
        if (t10 != null) {
            return t10;
        }
        if (!str.contains("%s")) {
            throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
        }
        if (str.indexOf("%s") == str.lastIndexOf("%s")) {
            throw new NullPointerException(str.replace("%s", ((Class) o10).getCanonicalName()));
        }
        throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
    }

    /**
     * Bit 0 of i10 forces logging on, whatever z10 says: i10 = 1 always logs, and i10 = 0 obeys
     * z10. Only IOException is caught, so runtime exceptions from close still propagate, and a
     * null closeable throws NullPointerException.
     */
    public static void closeQuietly(Closeable closeable, boolean z10, int i10) {
        if ((i10 & 1) != 0) {
            z10 = true;
        }
        try {
            closeable.close();
        } catch (IOException e10) {
            if (z10) {
                Logger.instance.logError(e10);
            }
        }
    }

    /**
     * Combines the view's log id, the a field of its data tag and the action's b field.
     */
    public static final CompositeLogId createLogId(Div2View div2View, DivVisibilityAction divVisibilityAction) {
        return new CompositeLogId(div2View.getLogId(), div2View.getDataTag().a, divVisibilityAction.b);
    }

    /**
     * The duration is passed into two slots, and the three Boolean flags are all TRUE.
     */
    public static final HostTrack toHostTrack(ConnectTrack connectTrack) {
        int i10 = connectTrack.internalId;
        String str = connectTrack.title;
        long j10 = connectTrack.duration;
        CompositeTrackId compositeTrackId = connectTrack.trackId;
        String str2 = compositeTrackId.trackId;
        String str3 = compositeTrackId.albumId;
        // When the track id has no album, the entity id is used only if the entity is an ALBUM;
        // for any other entity type the album id stays null.
        if (str3 == null) {
            str3 = connectTrack.entity.getId();
            if (!(connectTrack.entity.getType() == ConnectContentId.Type.ALBUM)) {
                str3 = null;
            }
        }
        String str4 = connectTrack.source.getExtra();
        Boolean bool = Boolean.TRUE;
        return new HostTrack(i10, str, j10, j10, str2, str3, null, bool, bool, bool, null, null, str4);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The result rounds half away from zero: at density
     * 2.75, 3 dp gives 8.25, plus 0.5 makes 8.75, cast to 8. A value of -2.6 becomes -3.
     */
    public static final int dpToPx(Context context, int i10) {
        float fApplyDimension = TypedValue.applyDimension(1, i10, context.getResources().getDisplayMetrics());
        return (int) (fApplyDimension >= 0.0f ? fApplyDimension + 0.5f : fApplyDimension - 0.5f);
    }

    public static final void applyOutlineProvider(View view, ViewOutlineProvider viewOutlineProvider) {
        // Clipping is switched on so that the provider's outline also limits what the view draws,
        // not only its shadow.
        view.setClipToOutline(true);
        view.setOutlineProvider(viewOutlineProvider);
    }

    /**
     * When UnifiedPlaybackFeature.debugMode is set, this throws AssertionError with th2 as its cause,
     * so callers on that path do not return normally. Otherwise it only logs. A null producer or a
     * null result gives an empty message.
     */
    public static final void reportError(Throwable th2, Producer<String> function0) {
        if (UnifiedPlaybackFeature.debugMode) {
            String strInvoke = function0 != null ? function0.invoke() : null;
            if (strInvoke == null) {
                strInvoke = "";
            }
            AssertionError assertionError = new AssertionError(strInvoke);
            assertionError.initCause(th2);
            throw assertionError;
        }
        // The producer is invoked only on the branch taken, so it runs exactly once per call.
        Logger.Tree logTree = Logger.instance;
        String strInvoke2 = function0 != null ? function0.invoke() : null;
        if (strInvoke2 == null) {
            strInvoke2 = "";
        }
        logTree.logError(th2, strInvoke2);
    }

    /**
     * Works like reportError without a cause: debug mode throws AssertionError with the producer's
     * text, or "" for a null producer or result. Otherwise the text is logged through logMessage
     * instead of logError.
     */
    public static final void reportFailure(Producer<String> function0) {
        if (UnifiedPlaybackFeature.debugMode) {
            String strInvoke = function0 != null ? function0.invoke() : null;
            if (strInvoke == null) {
                strInvoke = "";
            }
            throw new AssertionError(strInvoke);
        }
        Logger.Tree logTree = Logger.instance;
        String strInvoke2 = function0 != null ? function0.invoke() : null;
        if (strInvoke2 == null) {
            strInvoke2 = "";
        }
        logTree.logMessage(strInvoke2);
    }

    /**
     * The visitor's result must be a Number, or the cast throws ClassCastException; a null result
     * throws NullPointerException.
     */
    public static final long getLongParam(Visitable visitable) {
        return ((Number) visitable.accept(DurationVisitor.INSTANCE)).longValue();
    }

    /**
     * The flags are read at call time, so changing debugEnabled or loggingEnabled later does not
     * affect configs already built.
     */
    public static FragmentHostBase createConfig() {
        boolean z10 = debugEnabled;
        boolean z11 = loggingEnabled;
        return new FragmentHostBase(z10, z11, 1);
    }

    /**
     * Transitions are added in iteration order; an empty iterable leaves the set unchanged.
     */
    public static final void addAllTransitions(TransitionSet transitionSet, Iterable<? extends Transition> iterable) {
        Iterator<? extends Transition> it = iterable.iterator();
        while (it.hasNext()) {
            transitionSet.addTransition(it.next());
        }
    }

    /**
     * Rounds by formatting and parsing again: i10 = 2 builds "%.2f", so 3.14159 becomes "3.14" and
     * then 3.14. Locale.ENGLISH keeps '.' as the decimal separator, which Double.parseDouble
     * needs; a locale that uses ',' would make parsing fail. A negative i10 produces a format
     * string that String.format rejects.
     */
    public static final double roundTo(double d10, int i10) {
        String str = "%." + i10 + "f";
        Locale locale = Locale.ENGLISH;
        Object[] objArr = {Double.valueOf(d10)};
        String str2 = String.format(locale, str, Arrays.copyOf(objArr, objArr.length));
        return Double.parseDouble(str2);
    }

    /**
     * A disabled view is drawn at half opacity and stops taking input; an enabled one goes back to
     * full opacity.
     */
    public static final void setEnabledAlpha(View view, boolean z10) {
        if (z10) {
            view.setAlpha(1.0f);
            view.setEnabled(true);
        } else {
            view.setAlpha(0.5f);
            view.setEnabled(false);
        }
    }

    /**
     * The lyrics format is always LRC, whatever the source lyrics hold, and the major id comes
     * from getMajor().getId().
     */
    public static final LyricsReportBundle toLyricsReportBundle(HostSyncLyrics hostSyncLyrics) {
        return new LyricsReportBundle(new LyricsReportBundle.TrackInfo(hostSyncLyrics.getTrackId(), hostSyncLyrics.getAlbumId(), hostSyncLyrics.getPlaylistId()), new LyricsReportBundle.LyricsInfo(hostSyncLyrics.getLyricId(), hostSyncLyrics.getExternalLyricId(), hostSyncLyrics.getMajor().getId(), LyricsFormat.LRC));
    }

    /**
     * Progress is divided by 1000.0, so 1500 becomes 1.5. A null progress stays null instead of
     * becoming 0.
     */
    public static final QueueTrackDto toTimedEvent(UnifiedQueueTrack unifiedQueueTrack) {
        String str = unifiedQueueTrack.trackId;
        String str2 = unifiedQueueTrack.albumId;
        String str3 = unifiedQueueTrack.from;
        Number l10 = unifiedQueueTrack.progress;
        return new QueueTrackDto(str, str2, str3, l10 == null ? null : Double.valueOf(l10.longValue() / 1000.0d));
    }

    /**
     * Copies six fields into a HostPlaylist unchanged.
     */
    public static final Playlist toPlaylist(Playlist2 playlist2) {
        return new HostPlaylist(playlist2.uid, playlist2.kind, playlist2.title, playlist2.coverUri, playlist2.likesCount, playlist2.modified);
    }

    /**
     * Chooses a branch by runtime type: LocalTrack, MusicTrack or ConnectTrack. Any other
     * BaseTrack subtype throws NoWhenBranchMatchedException.
     */
    public static final HostTrack toHostTrackVariant(BaseTrack baseTrack) {
        HostTrack hostTrack;
        if (baseTrack instanceof LocalTrack) {
            LocalTrack localTrack = (LocalTrack) baseTrack;
            // A local track keeps only its id, with 0L and -1L in the two numeric slots and null
            // in every other field.
            hostTrack = new HostTrack(localTrack.id, null, 0L, -1L, null, null, null, null, null, null, null, null, null);
        } else if (baseTrack instanceof MusicTrack) {
            MusicTrack musicTrack = (MusicTrack) baseTrack;
            int i10 = musicTrack.internalId;
            String str = musicTrack.title;
            long j10 = musicTrack.duration;
            long addedAt = musicTrack.getAddedAt();
            CompositeTrackId compositeTrackId = musicTrack.trackId;
            String str2 = compositeTrackId.trackId;
            String str3 = compositeTrackId.albumId;
            // Falls back to the catalogId of the first album. The album id stays null when the
            // album list is null or empty, or when that album has no catalogId.
            if (str3 == null) {
                List<Album2> list = musicTrack.albums;
                if (list != null) {
                    Album2 album2S0 = CollectionsKt.firstOrNull(list);
                    str3 = album2S0 != null ? album2S0.catalogId : null;
                } else {
                    str3 = null;
                }
            }
            String str4 = str3;
            List<Artist2> list2 = musicTrack.artists;
            // A null artist list stays null rather than becoming empty. Otherwise each artist is
            // mapped in order, with the list size as the starting capacity, or 10 when the size is
            // unknown.
            ArrayList<HostArtist> arrayList = list2 == null ? null : new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            if (arrayList != null) {
                for (Artist2 artist2 : list2) {
                    arrayList.add(ModelMappersKt.toHostArtist(artist2));
                }
            }
            Boolean bool = musicTrack.explicit;
            Boolean bool2 = musicTrack.available;
            Boolean bool3 = musicTrack.downloadable;
            Boolean bool4 = musicTrack.local;
            ContentWarning contentWarning = musicTrack.contentWarning;
            com.yandex.music.sdk.api.media.data.ContentWarning contentWarning2 = null;
            // Maps the catalog warning to the SDK enum with the same name; a null warning stays
            // null.
            if (contentWarning != null) {
                switch (contentWarning) {
                    case NONE:
                        contentWarning2 = com.yandex.music.sdk.api.media.data.ContentWarning.NONE;
                        break;
                    case CLEAN:
                        contentWarning2 = com.yandex.music.sdk.api.media.data.ContentWarning.CLEAN;
                        break;
                    case EXPLICIT:
                        contentWarning2 = com.yandex.music.sdk.api.media.data.ContentWarning.EXPLICIT;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            hostTrack = new HostTrack(i10, str, j10, addedAt, str2, str4, arrayList, bool, bool2, bool3, bool4, contentWarning2, musicTrack.lyricsId);
        } else {
            if (!(baseTrack instanceof ConnectTrack)) {
                throw new NoWhenBranchMatchedException();
            }
            hostTrack = toHostTrack((ConnectTrack) baseTrack);
        }
        return hostTrack;
    }

    /**
     * Checks liked, then track, then type, and throws ParseException for the first one missing.
     * The track is converted before type is checked, so a conversion failure can surface before a
     * missing type is reported.
     */
    public static final RadioSequenceItem toSequenceItem(SequenceItemDto sequenceItemDto) throws ParseException {
        Boolean bool = sequenceItemDto.liked;
        if (bool == null) {
            throw ParseExceptions.newParseException("SequenceItem should have liked", null, 2);
        }
        boolean zBooleanValue = bool.booleanValue();
        TrackDto trackDto = sequenceItemDto.track;
        if (trackDto == null) {
            throw ParseExceptions.newParseException("SequenceItem should have track", null, 2);
        }
        Track track = TrackConverterKtKt.toTrack(trackDto);
        String str = sequenceItemDto.type;
        if (str == null) {
            throw ParseExceptions.newParseException("SequenceItem should have type", null, 2);
        }
        TrackParametersDto trackParametersDto = sequenceItemDto.trackParameters;
        if (trackParametersDto == null) {
            trackParametersDto = new TrackParametersDto(null, null, null, 7);
        }
        // Missing parameter values fall back to fixed defaults
        Float first = trackParametersDto.bpm;
        Float second = trackParametersDto.hue;
        Float third = trackParametersDto.energy;
        // The defaults are 120 for bpm, 280 for hue and 0.5 for energy, taken one by one: bpm null
        // and hue 10 with energy null give (120, 10, 0.5).
        RadioTrackParameters radioTrackParameters = new RadioTrackParameters(first == null ? 120.0f : first.floatValue(),
                second == null ? 280.0f : second.floatValue(), third == null ? 0.5f : third.floatValue());
        return new RadioSequenceItem(zBooleanValue, track, str, radioTrackParameters);
    }

    /**
     * A null amount throws BillingParseException from inside the try, and the catch lets it pass
     * because it handles only NumberFormatException. An amount such as "12,5" fails BigDecimal
     * parsing and is reported as "Cannot parse 12,5 to BigDecimal". A null currency throws after
     * the amount has parsed.
     */
    public static final InternalPrice toInternalPrice(PriceDto priceDto) throws BillingParseException {
        BigDecimal bigDecimal;
        try {
            String str = priceDto.amount;
            if (str == null) {
                throw new BillingParseException("amount cannot be null", null);
            }
            bigDecimal = new BigDecimal(str);
        } catch (NumberFormatException unused) {
            StringBuilder sbA = StringBuilderFactory.create("Cannot parse ");
            sbA.append((Object) priceDto.amount);
            sbA.append(" to BigDecimal");
            throw new BillingParseException(sbA.toString(), null);
        }
        String str2 = priceDto.currency;
        if (str2 != null) {
            return new InternalPrice(bigDecimal, str2);
        }
        throw new BillingParseException("Currency code is null)", null);
    }

    /**
     * Walks the tree depth first, visiting each parent before its children. Type checks run in a
     * fixed order and the first match wins, so a view that matches several types gets only the
     * earliest visit method. Recursion depth equals the depth of the tree.
     */
    public static final void visitViewTree(DivViewVisitor divViewVisitor, View view) {
        // Each container branch below calls its own visit method, then recurses into every child
        // and returns, so the generic fallback at the end never sees these views.
        if (view instanceof DivFrameLayout) {
            divViewVisitor.visitFrameLayout((DivFrameLayout) view);
            Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it.hasNext()) {
                visitViewTree(divViewVisitor, it.next());
            }
            return;
        }
        if (view instanceof DivGridLayout) {
            divViewVisitor.visitGridLayout((DivGridLayout) view);
            Iterator<View> it2 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it2.hasNext()) {
                visitViewTree(divViewVisitor, it2.next());
            }
            return;
        }
        if (view instanceof DivLinearLayout) {
            divViewVisitor.visitLinearLayout((DivLinearLayout) view);
            Iterator<View> it3 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it3.hasNext()) {
                visitViewTree(divViewVisitor, it3.next());
            }
            return;
        }
        if (view instanceof DivPagerView) {
            divViewVisitor.visitPagerView((DivPagerView) view);
            Iterator<View> it4 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it4.hasNext()) {
                visitViewTree(divViewVisitor, it4.next());
            }
            return;
        }
        if (view instanceof DivRecyclerView) {
            divViewVisitor.visitRecyclerView((DivRecyclerView) view);
            Iterator<View> it5 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it5.hasNext()) {
                visitViewTree(divViewVisitor, it5.next());
            }
            return;
        }
        if (view instanceof DivSnappyRecyclerView) {
            divViewVisitor.visitSnappyRecyclerView((DivSnappyRecyclerView) view);
            Iterator<View> it6 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it6.hasNext()) {
                visitViewTree(divViewVisitor, it6.next());
            }
            return;
        }
        if (view instanceof DivStateLayout) {
            divViewVisitor.visitStateLayout((DivStateLayout) view);
            Iterator<View> it7 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it7.hasNext()) {
                visitViewTree(divViewVisitor, it7.next());
            }
            return;
        }
        // TabsLayout gets no visit call of its own; only its children are walked.
        if (view instanceof TabsLayout) {
            TabsLayout tabsLayout = (TabsLayout) view;
            Iterator<View> it8 = ViewGroupKt.getChildren(tabsLayout).iterator();
            while (it8.hasNext()) {
                visitViewTree(divViewVisitor, it8.next());
            }
            return;
        }
        // Leaf widgets get their typed visit method and no child walk.
        if (view instanceof DivSeparatorView) {
            divViewVisitor.visitSeparatorView((DivSeparatorView) view);
            return;
        }
        if (view instanceof DivGifImageView) {
            divViewVisitor.visitGifImageView((DivGifImageView) view);
            return;
        }
        if (view instanceof DivImageView) {
            divViewVisitor.visitImageView((DivImageView) view);
            return;
        }
        if (view instanceof DivLineHeightTextView) {
            divViewVisitor.visitLineHeightTextView((DivLineHeightTextView) view);
            return;
        }
        if (view instanceof DivPagerIndicatorView) {
            divViewVisitor.visitPagerIndicatorView((DivPagerIndicatorView) view);
            return;
        }
        if (view instanceof DivSliderView) {
            divViewVisitor.visitSliderView((DivSliderView) view);
            return;
        }
        // Any other view gets visitView, and its children are walked only if it is a ViewGroup.
        divViewVisitor.visitView(view);
        if (view instanceof ViewGroup) {
            Iterator<View> it9 = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it9.hasNext()) {
                visitViewTree(divViewVisitor, it9.next());
            }
        }
    }

    /**
     * Read by createConfig on each call; both flags start false.
     */
    public static boolean debugEnabled = false;
    public static boolean loggingEnabled = false;
}
