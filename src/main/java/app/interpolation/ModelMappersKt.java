/*
 * Static mapping helpers that turn div-kit model objects into Android drawing values, parse short
 * strings into enums, and convert music and radio DTOs into SDK models. Most methods are
 * independent and stateless. toHostArtist calls itself for nested artists, and parsePermission
 * sends its exceptions through the private rethrow helper. Many branches end in
 * NoWhenBranchMatchedException, so an unhandled subtype or enum value fails loudly instead of
 * getting a default. tryAddPacked is the one method with shared state: it updates a caller-owned
 * AtomicInteger with a compare-and-set loop.
 */
package app.interpolation;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import app.content3.Artist2;
import app.content3.Decomposed2;
import app.di2.ViewUtilsKt;
import app.dto2.SequenceItemDto;
import app.dto2.SessionStartResponseDto;
import app.dto2.SessionTracksResponseDto;
import app.music.util.ParseExceptions;
import playback2.BaseTrack;
import playback2.ConnectTrack;
import playback2.LocalTrack;
import playback2.MusicTrack;
import bits.PackedInts;
import content.CompositeTrackId2;
import divitems.DivItem;
import obberel.DivViewUtils;
import expressions.Resolver;
import com.yandex.div.fonts.TypefaceProvider;
import app.json3.ParsingUtilsKt;
import music.user.User2;
import overflow.IndexOverflow;
import radio.session.RadioSession;
import radio.session.RadioSessionTracks;
import slider.drawable.RoundedRectDrawable;
import slider.drawable.RoundedRectParams;
import bundle.RadioBundle;
import station.StationId;

import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div.core.view2.items.Direction;
import com.yandex.div.core.widget.slider.SliderLabelStyle;
import com.yandex.div.core.widget.slider.SliderView;
import com.yandex.div2.Div;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivDimension;
import com.yandex.div2.DivDrawable;
import com.yandex.div2.DivPoint;
import com.yandex.div2.DivShape;
import com.yandex.div2.DivShapeDrawable;
import com.yandex.div2.DivSizeUnit;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStroke;
import com.yandex.div2.DownloadCallbacks;
import com.yandex.media.cyvitec.service.UpdateVersion;
import com.yandex.music.sdk.authorizer.data.Permission;
import com.yandex.music.sdk.authorizer.data.User;
import com.yandex.music.sdk.connect.model.ConnectRemoteUpdateSignature;
import com.yandex.music.sdk.engine.frontend.data.HostArtist;
import com.yandex.music.sdk.engine.frontend.data.HostDecomposed;
import com.yandex.music.sdk.mediadata.PlaybackIdWrapper;
import com.yandex.music.sdk.mediadata.catalog.ContentWarning;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.sdk.requestdata.RadioRequest;
import com.yandex.music.shared.jsonparsing.ParseException;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.text2.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import ru.yandex.music.data.stores.CoverPath;
import ru.yandex.music.data.stores.WebPath;

public class ModelMappersKt {
    /**
     * Only "set_previous_item" gives PREVIOUS; "set_next_item", any other string and null all give
     * NEXT, since Intrinsics.areEqual compares null without throwing.
     */
    public static final Direction parseDirection(String str) {
        if (Intrinsics.areEqual(str, "set_previous_item")) {
            return Direction.PREVIOUS;
        }
        return Intrinsics.areEqual(str, "set_next_item") ? Direction.NEXT : Direction.NEXT;
    }

    /**
     * Picks the index overflow policy from the uri's "overflow" query parameter. "ring" yields
     * Ring, while a missing parameter, "clamp" or any unknown value yields Clamp; position and
     * itemCount pass through unchanged. For example, ...?overflow=ring gives Ring(position,
     * itemCount).
     */
    public static final IndexOverflow parseOverflow(Uri uri, int position, int itemCount) {
        String queryParameter = uri.getQueryParameter("overflow");
        if (queryParameter == null || Intrinsics.areEqual(queryParameter, "clamp")) {
            return new IndexOverflow.Clamp(position, itemCount);
        }
        if (Intrinsics.areEqual(queryParameter, "ring")) {
            return new IndexOverflow.Ring(position, itemCount);
        }
        return new IndexOverflow.Clamp(position, itemCount);
    }

    /**
     * Returns a new list of the same size and order. Actions whose h field is null are added by
     * reference; the rest are rebuilt from fields a to g plus a possibly replaced h, so the input
     * list and its actions are left untouched.
     */
    public static final List withSliderValues(List list, SliderView sliderView) {
        // Both thumb values are read once before the loop, so every rebuilt expression receives
        // the same pair.
        com.yandex.div.core.widget.slider.a_2 thumbValues = new com.yandex.div.core.widget.slider.a_2(sliderView.getThumbValue(), sliderView.getThumbSecondaryValue());
        ArrayList arrayList = new ArrayList(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DivAction divAction = (DivAction) iterator.next();
            Expression expression = divAction.h;
            if (expression != null) {
                DownloadCallbacks downloadCallbacks = divAction.a;
                String str = divAction.b;
                Expression<Uri> expression2 = divAction.c;
                List<DivAction.MenuItem> list2 = divAction.d;
                JSONObject jSONObject = divAction.e;
                Expression<Uri> expression3 = divAction.f;
                Expression<DivAction.Target> expression4 = divAction.g;
                Expression.a_2 expressionCompanion = Expression.a;
                // Only a MutableExpression is copied with the thumb pair in its seventh
                // constructor slot. Any other non-null h is reused as is, though its action is
                // still rebuilt.
                if (expression instanceof Expression.MutableExpression) {
                    Expression.MutableExpression mutableExpression = (Expression.MutableExpression) expression;
                    expression = new Expression.MutableExpression(mutableExpression.c, mutableExpression.d, mutableExpression.e, mutableExpression.f, mutableExpression.g, mutableExpression.h, thumbValues, mutableExpression.j);
                }
                divAction = new DivAction(downloadCallbacks, str, expression2, list2, jSONObject, expression3, expression4, expression);
            }
            arrayList.add(divAction);
        }
        return arrayList;
    }

    /**
     * Supports just one drawable subtype (DivDrawable.a_2) holding one shape subtype
     * (DivShape.a_2); any other subtype, or null, throws NoWhenBranchMatchedException. The shape's
     * three sizes go through DivViewUtils.sizeToPx with the display metrics, and every expression
     * is resolved with the same resolver.
     */
    public static final Drawable createShapeDrawable(DivDrawable divDrawable, DisplayMetrics displayMetrics, Resolver resolver) {
        if (!(divDrawable instanceof DivDrawable.a_2)) {
            throw new NoWhenBranchMatchedException();
        }
        DivShapeDrawable shapeDrawable = ((DivDrawable.a_2) divDrawable).c;
        DivShape divShape = shapeDrawable.b;
        if (!(divShape instanceof DivShape.a_2)) {
            throw new NoWhenBranchMatchedException();
        }
        DivShape.a_2 roundedShape = (DivShape.a_2) divShape;
        float width = DivViewUtils.sizeToPx(roundedShape.c.c, displayMetrics, resolver);
        float height = DivViewUtils.sizeToPx(roundedShape.c.b, displayMetrics, resolver);
        int intValue = shapeDrawable.a.b(resolver).intValue();
        float cornerRadius = DivViewUtils.sizeToPx(roundedShape.c.a, displayMetrics, resolver);
        DivStroke divStroke = shapeDrawable.c;
        Expression<Integer> strokeColorExpression;
        // Both stroke values are nullable: a missing stroke or a missing expression yields null
        // rather than a default, so RoundedRectParams receives null for an absent stroke.
        Integer strokeColor = (divStroke == null || (strokeColorExpression = divStroke.a) == null) ? null : strokeColorExpression.b(resolver);
        DivStroke divStroke2 = shapeDrawable.c;
        Expression<Integer> strokeWidthExpression;
        Integer strokeWidthValue;
        // The width resolves as an Integer and is widened to float; for example, 3 becomes 3.0f.
        Float strokeWidth = (divStroke2 == null || (strokeWidthExpression = divStroke2.c) == null || (strokeWidthValue = strokeWidthExpression.b(resolver)) == null) ? null : (float) strokeWidthValue.intValue();
        return new RoundedRectDrawable(new RoundedRectParams(width, height, intValue, cornerRadius, strokeColor, strokeWidth));
    }

    /**
     * Font size is the resolved integer scaled by its unit: DP goes through dpToPx, SP through
     * spToPx, and any other unit throws. Each offset falls back to 0f on its own when the point or
     * that dimension is absent, so offsetXPx can be set while offsetYPx stays 0f.
     */
    public static final SliderLabelStyle createTextStyle(DivSlider.TextStyle textStyle, DisplayMetrics displayMetrics, TypefaceProvider typefaceProvider, Resolver resolver) {
        int intValue = textStyle.a.b(resolver).intValue();
        DivSizeUnit unit = textStyle.b.b(resolver);
        int fontSize;
        switch (unit) {
            case DP:
                fontSize = DivViewUtils.dpToPx(intValue, displayMetrics);
                break;
            case SP:
                fontSize = DivViewUtils.spToPx(intValue, displayMetrics);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Typeface typeface = DivViewUtils.typeface(textStyle.c.b(resolver), typefaceProvider);
        DivPoint offset = textStyle.d;
        DivDimension offsetX;
        float offsetXPx;
        if (offset != null && (offsetX = offset.a) != null) {
            offsetXPx = DivViewUtils.dimensionToPx(offsetX, displayMetrics, resolver);
        } else {
            offsetXPx = 0.0f;
        }
        DivPoint offset2 = textStyle.d;
        DivDimension offsetY;
        float offsetYPx;
        if (offset2 != null && (offsetY = offset2.b) != null) {
            offsetYPx = DivViewUtils.dimensionToPx(offsetY, displayMetrics, resolver);
        } else {
            offsetYPx = 0.0f;
        }
        return new SliderLabelStyle(fontSize, typeface, offsetXPx, offsetYPx, textStyle.e.b(resolver).intValue());
    }

    /**
     * Adds delta to the count packed beside owner in one int and returns whether the add
     * succeeded. A delta of 0 succeeds without reading the value, and a delta beyond ±65535 or an
     * owner above 65535 fails at once. The value -1 is terminal: while it is stored, every nonzero
     * delta fails. A value of 0 is unclaimed and any owner may take it; otherwise the low 16 bits
     * must equal owner.
     */
    public static boolean tryAddPacked(AtomicInteger atomicInteger, int owner, int delta) {
        int current;
        int next;
        if (delta == 0) {
            return true;
        }
        if (delta < -65535 || delta > 65535 || owner > 65535) {
            return false;
        }
        // Low 16 bits hold the owner, high 16 bits hold the count.
        do {
            // Each pass re-reads the value, so when compareAndSet loses to another thread, every
            // check is repeated against the fresh value.
            current = atomicInteger.get();
            if (current == -1) {
                return false;
            }
            if (current != 0 && (current & 65535) != owner) {
                return false;
            }
            // Example: current 0x00030007 (count 3, owner 7) with owner 7 and delta 2 gives count
            // 5 and next 0x00050007, while a delta of -4 gives -1 and fails. A count that drops to
            // 0 still leaves owner in the low bits, so the slot stays claimed unless owner is 0.
            int count = PackedInts.upperHalf(current != 0 ? current : owner | 0) + delta;
            if (count < 0 || count > 65535) {
                return false;
            }
            next = (count << 16) | owner;
            // With count 65535 and owner 65535 the packed value is 0xFFFFFFFF, which equals -1, so
            // this check keeps a successful add from writing the terminal value.
            if (next == -1) {
                return false;
            }
        } while (!atomicInteger.compareAndSet(current, next));
        return true;
    }

    /**
     * Only a MusicTrack can be explicit, and only when its content warning is EXPLICIT.
     * ConnectTrack and LocalTrack always return false, and any other BaseTrack subtype or null
     * throws.
     */
    public static final boolean isExplicit(BaseTrack baseTrack) {
        if (baseTrack instanceof MusicTrack) {
            return ((MusicTrack) baseTrack).contentWarning == ContentWarning.EXPLICIT;
        }
        if (baseTrack instanceof ConnectTrack) {
            return false;
        }
        if (baseTrack instanceof LocalTrack) {
            return false;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Injects the receiver's members through the application's dagger AndroidInjector. The
     * application context is cast to Application, so a different type fails with
     * ClassCastException. An Application that does not implement HasAndroidInjector gets a
     * RuntimeException naming both classes.
     */
    public static void injectReceiver(BroadcastReceiver broadcastReceiver, Context context) {
        Application applicationContext = (Application) context.getApplicationContext();
        if (applicationContext instanceof HasAndroidInjector) {
            HasAndroidInjector injectorOwner = (HasAndroidInjector) applicationContext;
            AndroidInjector<Object> injector = injectorOwner.androidInjector();
            ViewUtilsKt.requireNotNull(injector, "%s.androidInjector() returned null", injectorOwner.getClass());
            injector.inject(broadcastReceiver);
            return;
        }
        throw new RuntimeException(String.format("%s does not implement %s", applicationContext.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
    }

    /**
     * Seven subtypes (m, f, d, i, g, j, b) answer false and six (a, e, c, h, l, k) answer true.
     * Anything else, including null because instanceof is false for it, throws
     * NoWhenBranchMatchedException, so a new Div subtype has to be added to one of the two lists.
     */
    public static final boolean isLeafDiv(Div div) {
        if (div instanceof Div.m_2 ? true : div instanceof Div.f_2 ? true : div instanceof Div.d_2 ? true : div instanceof Div.i_2 ? true : div instanceof Div.g_2 ? true : div instanceof Div.j_2 ? true : div instanceof Div.b_2) {
            return false;
        }
        if (div instanceof Div.a_2 ? true : div instanceof Div.e_2 ? true : div instanceof Div.c_2 ? true : div instanceof Div.h_2 ? true : div instanceof Div.l_2 ? true : div instanceof Div.k_2) {
            return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Matches a frame's class name against each class either exactly or as a prefix followed by
     * "$", which covers nested, inner and anonymous classes. For com.x.Foo, "com.x.Foo$1" matches
     * but "com.x.FooBar" does not. The loop returns at the first match, and an empty iterable
     * gives false.
     */
    public static final boolean isFromClasses(StackTraceElement stackTraceElement, Iterable<? extends Class<?>> iterable) {
        String className = stackTraceElement.getClassName();
        Iterator<? extends Class<?>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getName();
            if (Intrinsics.areEqual(className, name)) {
                return true;
            }
            if (StringUtils.startsWith(className, Intrinsics.stringPlus(name, "$"), false, 2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the bundle field by field: station type and tag form the RadioStationId, and a null
     * interactive flag becomes false. A null track stays null, while a present one is parsed from
     * its trackId and albumId; from, context and extra pass through.
     */
    public static final RadioRequest toRadioRequest(RadioBundle radioBundle) {
        StationId stationId = radioBundle.station;
        RadioStationId radioStationId = new RadioStationId(stationId.type, stationId.tag);
        Boolean bool = radioBundle.interactive;
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        CompositeTrackId2 compositeTrackId2 = radioBundle.track;
        return new RadioRequest(radioStationId, booleanValue, radioBundle.from, compositeTrackId2 == null ? null : CompositeTrackId.CREATOR.parse(compositeTrackId2.trackId, compositeTrackId2.albumId), radioBundle.context, radioBundle.extra);
    }

    /**
     * A null or empty string maps to CoverPath.none(); any other string, even one of only spaces,
     * becomes a WebPath in AVATARS storage.
     */
    public static final CoverPath toCoverPath(String str) {
        if (str == null || str.length() == 0) {
            CoverPath path = CoverPath.none();
            return path;
        }
        return new WebPath(str, WebPath.Storage.AVATARS);
    }

    /**
     * Copies the scalar fields directly and converts each decomposed artist by calling itself, so
     * the nesting depth is preserved. Without a decomposed block, the HostDecomposed is null.
     */
    public static final HostArtist toHostArtist(Artist2 artist2) {
        String str = artist2.id;
        String str2 = artist2.name;
        Boolean bool = artist2.various;
        Boolean bool2 = artist2.available;
        Decomposed2 decomposed2 = artist2.decomposed;
        HostDecomposed hostDecomposed = null;
        if (decomposed2 != null) {
            Iterable<Artist2> list = decomposed2.decomposed;
            // collectionSizeOrDefault presizes the list with the collection's size, or with 10
            // when the iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<Artist2> iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add(toHostArtist(iterator.next()));
            }
            hostDecomposed = new HostDecomposed(arrayList, decomposed2.joinSymbol);
        }
        return new HostArtist(str, str2, bool, bool2, hostDecomposed, artist2.coverUri, artist2.likesCount);
    }

    /**
     * Recognizes exactly six permission strings. An unknown string raises ParseException, and a
     * null string makes the String switch throw NullPointerException. Both are caught and rethrown
     * unchanged by rethrow, so the checked ParseException leaves a method that does not declare
     * it.
     */
    public static final Permission parsePermission(String str) {
        Permission permission;
        try {
            switch (str) {
                case "ads-skips":
                    permission = Permission.ADS_SKIPS;
                    return permission;
                case "radio-skips":
                    permission = Permission.SKIP_RADIO_WITHOUT_LIMIT;
                    return permission;
                case "play-full-tracks":
                    permission = Permission.FULL_TRACKS;
                    return permission;
                case "play-premium-tracks":
                    permission = Permission.PREMIUM_TRACKS;
                    return permission;
                case "play-radio-full-tracks":
                    permission = Permission.FULL_TRACKS_ON_RADIO;
                    return permission;
                case "high-quality":
                    permission = Permission.HIGH_QUALITY;
                    return permission;
                default:
                    throw new ParseException(Intrinsics.stringPlus("Unknown permission: ", str), null);
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw here only lets the method end without a return
            // value.
            throw rethrow(th);
        }
    }

    /**
     * Validates in order: the session id, batchId, a sequence list, and at least one item, which
     * nonEmptyOrNull checks. The first failure throws ParseException with its own message. Items
     * are converted one by one with toSequenceItem, and a null pumpkin flag becomes false.
     */
    public static final RadioSession parseSessionRequest(SessionStartResponseDto sessionStartResponseDto) throws ParseException {
        String str = sessionStartResponseDto.radioSessionId;
        if (str == null) {
            throw ParseExceptions.newParseException("Session should have id", null, 2);
        }
        String str2 = sessionStartResponseDto.batchId;
        if (str2 == null) {
            throw ParseExceptions.newParseException("Session should have batchId", null, 2);
        }
        List<SequenceItemDto> list = sessionStartResponseDto.sequence;
        if (list == null) {
            throw ParseExceptions.newParseException("Session should have sequence", null, 2);
        }
        Iterable<SequenceItemDto> nonEmptyOrNull = ParsingUtilsKt.nonEmptyOrNull(list);
        if (nonEmptyOrNull == null) {
            throw ParseExceptions.newParseException("Session sequence should have at least 1 track in the array", null, 2);
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmptyOrNull, 10));
        Iterator<SequenceItemDto> iterator = nonEmptyOrNull.iterator();
        while (iterator.hasNext()) {
            arrayList.add(ViewUtilsKt.toSequenceItem(iterator.next()));
        }
        Boolean bool = sessionStartResponseDto.pumpkin;
        return new RadioSession(str, str2, arrayList, bool == null ? false : bool.booleanValue());
    }

    /**
     * Runs the same checks as parseSessionRequest except the session id. Besides pumpkin, a null
     * unknownSession flag also becomes false.
     */
    public static final RadioSessionTracks parseSequenceSession(SessionTracksResponseDto sessionTracksResponseDto) throws ParseException {
        String str = sessionTracksResponseDto.batchId;
        if (str == null) {
            throw ParseExceptions.newParseException("Session should have batchId", null, 2);
        }
        List<SequenceItemDto> list = sessionTracksResponseDto.sequence;
        if (list == null) {
            throw ParseExceptions.newParseException("Session should have sequence", null, 2);
        }
        Iterable<SequenceItemDto> nonEmptyOrNull = ParsingUtilsKt.nonEmptyOrNull(list);
        if (nonEmptyOrNull == null) {
            throw ParseExceptions.newParseException("Session sequence should have at least 1 track in the array", null, 2);
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmptyOrNull, 10));
        Iterator<SequenceItemDto> iterator = nonEmptyOrNull.iterator();
        while (iterator.hasNext()) {
            arrayList.add(ViewUtilsKt.toSequenceItem(iterator.next()));
        }
        Boolean bool = sessionTracksResponseDto.pumpkin;
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        Boolean bool2 = sessionTracksResponseDto.unknownSession;
        return new RadioSessionTracks(str, arrayList, booleanValue, bool2 == null ? false : bool2.booleanValue());
    }

    /**
     * The caller's string becomes the first field of the signature, followed by the update's
     * device id, its timestamp in milliseconds and its version.
     */
    public static final ConnectRemoteUpdateSignature toRemoteUpdateSignature(UpdateVersion updateVersion, String str) {
        Object signatureCompanion = ConnectRemoteUpdateSignature.Companion;
        String deviceId = updateVersion.getDeviceId();
        return new ConnectRemoteUpdateSignature(str, deviceId, updateVersion.getTimestampMs(), updateVersion.getVersion());
    }

    public static final DivItem wrapDiv(Div div) {
        return new DivItem(div);
    }

    public static final PlaybackIdWrapper wrapPlaybackId(PlaybackId playbackId) {
        return new PlaybackIdWrapper(playbackId);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is,
        // whatever its type.
        throw (T) th;
    }
}
