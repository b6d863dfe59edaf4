/*
 * Packs many unrelated single-method callbacks into one class, where the int tag given to the
 * constructor picks what isValid, validate and apply do, and every other method ignores it. The
 * static constants d through z are shared instances built for particular tags. isValid accepts
 * non-empty lists, and validate accepts non-empty strings for some tags and non-negative integers
 * for the rest. apply reads column 0 of the next cursor row as a Long, and parse turns a JSON
 * object into a q_2 record. e scores decoders whose a_6 starts with "OMX.google" as 1 and all
 * others as 0, and a builds a b_2 from its three arguments.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.util.JsonReader;
import android.view.ViewGroup;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.firebase.crashlytics.internal.model.q_2;
import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.alicekit.core.views.ViewPagerFixedSizeLayout;
import com.yandex.div2.BoolIntVariableTemplate;
import com.yandex.div2.ColorVariableTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransitionTemplate;
import com.yandex.div2.DivAppearanceTransition;
import com.yandex.div2.DivBorder;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import cleanup.Cleanup;

import collections.ListWrapper;

import config.TransformConfig;

import core.CommunicationModule;

import factories.EntityMapFactory;
import factories.IntentFactory;

import json.JsonTransform;

import modules.AppModule;

import payment.FilmPaymentSuccessModule;

import query.QueryConfig;

import text.ShowcaseIdBuilder;

import validation.ListValidator;
import validation.ValueValidator;

public final class f_2 implements Interpolator, CommunicationModule.Listener, EntityMapFactory.Callback, com.google.android.exoplayer2.drm.c_2.b_2, MediaCodecUtil.f_2, com.google.android.exoplayer2.trackselection.e_2.a_2, HlsPlaylistTracker.a_2, JsonTransform.ObjectParser, com.yandex.alicekit.core.views.c_2, AppModule, ValueValidator, ListValidator {
    
    /**
     * Each constant fixes one tag for the switch statements below, so callers can reuse it instead
     * of allocating. Tags without a constant here, such as 1, 16, 21 or 24, can still be reached
     * through the public constructor.
     */
    public static final f_2 d = new f_2(0);
    public static final f_2 e = new f_2(2);
    public static final f_2 f = new f_2(4);
    public static final f_2 g = new f_2(6);
    public static final f_2 h = new f_2(7);
    public static final f_2 i = new f_2(8);
    public static final f_2 j = new f_2(9);
    public static final f_2 k = new f_2(11);
    public static final f_2 l = new f_2(12);
    public static final f_2 m = new f_2(13);
    public static final f_2 n = new f_2(14);
    public static final f_2 o = new f_2(15);
    public static final f_2 p = new f_2(17);
    public static final f_2 q = new f_2(18);
    public static final f_2 r = new f_2(19);
    public static final f_2 s = new f_2(20);
    public static final f_2 t = new f_2(22);
    public static final f_2 u = new f_2(23);
    public static final f_2 v = new f_2(25);
    public static final f_2 w = new f_2(26);
    public static final f_2 x = new f_2(27);
    public static final f_2 y = new f_2(28);
    public static final f_2 z = new f_2(29);

    /**
     * The tag is stored once and never changes, so an instance keeps the same variant of isValid,
     * validate and apply for its whole life.
     */
    public f_2(int tag) {
        this.b = tag;
    }

    @Override
    public void b() {
        int value = DownloadHelper.m;
    }

    @Override
    public boolean matches(String name) {
        AppModule.Default defaultModule = AppModule.Default.INSTANCE;
        // Always reports no match, whatever name is passed.
        return false;
    }

    @Override
    public void accept(Object obj, IntentFactory uiPath) {
        FilmPaymentSuccessModule module = (FilmPaymentSuccessModule) obj;
    }

    @Override
    public float getInterpolation(float f) {
        // Delegates the fraction unchanged to Transition.a and returns its result as the
        // interpolated value.
        return Transition.a(f);
    }

    @Override
    public void release() {
        Cleanup.run();
    }

    
    @Override
    public boolean isValid(List list) {
        // Every branch applies the same rule, so the tag only changes which static field is read
        // first. The list must be non-null, which checkNotNullParameter enforces by throwing. The
        // list must also hold at least one element, so an empty list gives false and a one-element
        // list gives true.
        switch (this.b) {
            case 18:
                DivAction action = DivAction.i;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 22:
                DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 23:
                ListValidator<DivAppearanceTransition> transitionsValidator = DivAppearanceSetTransitionTemplate.b;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 28:
            // Tag 28 and any tag not listed above, 0 included, share this branch.
            default:
                DivContainer.a_2 container = DivContainer.H;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
        }
    }

    @Override
    public int e(Object obj) {
        com.google.android.exoplayer2.mediacodec.d_2 decoderInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a_6;
        // Returns a 0-or-1 score: a decoder named "OMX.google.aac.decoder" gives 1, while a name
        // without that exact prefix, including a lowercase "omx.google...", gives 0.
        return decoderInfo.a_6.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        TransformConfig config = JsonTransform.CONFIG;
        // Expects the reader to be positioned at the start of an object, and consumes it through
        // its closing brace.
        reader.beginObject();
        String name = null;
        ListWrapper frames = null;
        Integer importance = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Keys may come in any order, and a repeated key overwrites the earlier value. Keys
            // other than the three below have their whole value skipped, so nested unknown objects
            // do not break the loop.
            switch (nextName) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                case "frames":
                    // Each array element is read by JsonTransform.parseFrame, which must consume
                    // exactly one element for the inner hasNext loop to stay aligned. An empty
                    // array still counts as present and yields an empty ListWrapper.
                    ArrayList arrayList = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        arrayList.add(JsonTransform.parseFrame(reader));
                    }
                    reader.endArray();
                    frames = new ListWrapper(arrayList);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // str collects the missing keys. It starts as " name" when name is absent and is passed
        // through concat with " importance" and " frames" for the other absent keys. The record is
        // built only when str is still empty, meaning all three keys appeared. Otherwise the
        // exception message lists each missing key.
        String str = name == null ? " name" : "";
        if (importance == null) {
            str = ShowcaseIdBuilder.concat(str, " importance");
        }
        if (frames == null) {
            str = ShowcaseIdBuilder.concat(str, " frames");
        }
        if (str.isEmpty()) {
            // The fourth constructor argument is always null here.
            return new q_2(name, importance, frames, null);
        }
        throw new IllegalStateException(ShowcaseIdBuilder.concat("Missing required properties:", str));
    }

    @Override
    public boolean validate(Object obj) {
        // Tags 14, 15, 16, 17, 19 and 20 cast obj to String, reject null, and require at least one
        // character. Tags 21, 24, 25 and 26, plus any unlisted tag, cast obj to Integer and accept
        // zero and above. For example, "" fails, "a" passes, -1 fails and 0 passes. The tag
        // decides which cast applies, so an instance must only receive the value type its tag
        // expects.
        switch (this.b) {
            case 14:
                String it = (String) obj;
                ValueValidator<String> valueValidator = BoolIntVariableTemplate.c;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.length() >= 1;
            case 15:
                String it2 = (String) obj;
                ValueValidator<String> valueValidator2 = ColorVariableTemplate.c;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.length() >= 1;
            case 16:
                String it3 = (String) obj;
                DivAccessibility.a_2 accessibility = DivAccessibility.d;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.length() >= 1;
            case 17:
                String it4 = (String) obj;
                DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.length() >= 1;
            case 19:
                String it5 = (String) obj;
                DivActionTemplate actionTemplate = DivActionTemplate.i;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.length() >= 1;
            case 20:
                String it6 = (String) obj;
                DivActionTemplate.MenuItemTemplate menuItemTemplate = DivActionTemplate.MenuItemTemplate.d;
                Intrinsics.checkNotNullParameter(it6, "it");
                return it6.length() >= 1;
            case 21:
                int value = (Integer) obj;
                DivAnimation.a_2 animation = DivAnimation.h;
                return value >= 0;
            case 24:
                int value2 = (Integer) obj;
                DivBorder border = DivBorder.f;
                return value2 >= 0;
            case 25:
                int value3 = (Integer) obj;
                DivChangeBoundsTransition transition = DivChangeBoundsTransition.e;
                return value3 >= 0;
            case 26:
            default:
                int value4 = (Integer) obj;
                Expression<Integer> expression = DivChangeBoundsTransitionTemplate.e;
                return value4 >= 0;
        }
    }
    
    @Override
    public Object apply(Object obj) {
        // Both variants call moveToNext, so each call consumes one row. On a freshly queried
        // cursor that row is the first one. The returned number comes from column 0 read as a
        // long. The two variants differ only when no row remains: tag 1 returns 0L, while every
        // other tag, including 0, returns null.
        switch (this.b) {
            default:
                Cursor it = (Cursor) obj;
                QueryConfig queryConfig = CommunicationModule.defaultQuery;
                if (it.moveToNext()) {
                    return Long.valueOf(it.getLong(0));
                }
                return null;
            case 1:
                Cursor it2 = (Cursor) obj;
                QueryConfig queryConfig2 = CommunicationModule.defaultQuery;
                if (it2.moveToNext()) {
                    return Long.valueOf(it2.getLong(0));
                }
                return 0L;
        }
    }

    @Override
    public ViewPagerFixedSizeLayout.a_2 a(ViewGroup view, com.yandex.alicekit.core.views.c_2.b_2 provider, com.yandex.alicekit.core.views.c_2.a_2 callback) {
        // Builds a new b_2 on every call and passes the view, provider and callback straight
        // through.
        return new com.yandex.alicekit.core.views.b_2(view, provider, callback);
    }

    // Selects which variant each of the implemented methods runs.
    public final int b;
}
