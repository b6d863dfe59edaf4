/*
 * Bundles many small callbacks behind one final class, and a constant selector fixed in the
 * constructor picks the branch each interface method runs; the static instances cover selectors 0
 * to 29. The row mapper turns a cursor over transport-context rows into a list of built
 * EventContext objects, and SwitchableHandler hands it such a cursor through
 * CommunicationModule.withCursor. The validators accept non-empty strings or lists, non-negative
 * integers, and positive or unit-range doubles. The remaining methods delegate to
 * JsonReportParser, Transition or the consumed object. No method writes a field of this class, so
 * one instance can be shared by every caller.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import payment.FilmPaymentPresenter;

import com.yandex.alicekit.core.json.ParsingException;
import com.yandex.alicekit.core.json.expressions.Expression;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAspect;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivChangeTransition;
import com.yandex.div2.DivContainer;

import settings.BillingTarget;

import java.util.ArrayList;
import java.util.List;

import app.network.EventContext;
import network.EventContextData;

import di.HdSelectionModule;

import core.CommunicationModule;

import kotlin.jvm.internal.Intrinsics;
import encoding.Encoding;
import functions.Consumer;
import inject.Deferred;
import inject.Provider;
import priority.PriorityMapping;
import report.JsonReportParser;

import validation.JsonParsing;
import validation.ListValidator;
import validation.ValueValidator;

/**
 * Several single-method callbacks and validators sharing one class; {@code selector} picks the behaviour.
 * Some branches read a static field without using it, which triggers the owning class's initialization.
 */
public final class CursorRowMapper implements Interpolator, CommunicationModule.Function, Consumer,
        BillingTarget.Extractor, Deferred.Handler, JsonReportParser.ObjectParser, ValueValidator,
        JsonParsing.ErrorLogger, HdSelectionModule, ListValidator {
    /**
     * One shared instance per selector from 0 to 29. The only field is the final selector, so
     * these can be reused everywhere instead of constructing new ones.
     */
    public static final CursorRowMapper variant0 = new CursorRowMapper(0);
    public static final CursorRowMapper variant1 = new CursorRowMapper(1);
    public static final CursorRowMapper variant2 = new CursorRowMapper(2);
    public static final CursorRowMapper variant3 = new CursorRowMapper(3);
    public static final CursorRowMapper variant4 = new CursorRowMapper(4);
    public static final CursorRowMapper variant5 = new CursorRowMapper(5);
    public static final CursorRowMapper variant6 = new CursorRowMapper(6);
    public static final CursorRowMapper variant7 = new CursorRowMapper(7);
    public static final CursorRowMapper variant8 = new CursorRowMapper(8);
    public static final CursorRowMapper variant9 = new CursorRowMapper(9);
    public static final CursorRowMapper variant10 = new CursorRowMapper(10);
    public static final CursorRowMapper variant11 = new CursorRowMapper(11);
    public static final CursorRowMapper variant12 = new CursorRowMapper(12);
    public static final CursorRowMapper variant13 = new CursorRowMapper(13);
    public static final CursorRowMapper variant14 = new CursorRowMapper(14);
    public static final CursorRowMapper variant15 = new CursorRowMapper(15);
    public static final CursorRowMapper variant16 = new CursorRowMapper(16);
    public static final CursorRowMapper variant17 = new CursorRowMapper(17);
    public static final CursorRowMapper variant18 = new CursorRowMapper(18);
    public static final CursorRowMapper variant19 = new CursorRowMapper(19);
    public static final CursorRowMapper variant20 = new CursorRowMapper(20);
    public static final CursorRowMapper variant21 = new CursorRowMapper(21);
    public static final CursorRowMapper variant22 = new CursorRowMapper(22);
    public static final CursorRowMapper variant23 = new CursorRowMapper(23);
    public static final CursorRowMapper variant24 = new CursorRowMapper(24);
    public static final CursorRowMapper variant25 = new CursorRowMapper(25);
    public static final CursorRowMapper variant26 = new CursorRowMapper(26);
    public static final CursorRowMapper variant27 = new CursorRowMapper(27);
    public static final CursorRowMapper variant28 = new CursorRowMapper(28);
    public static final CursorRowMapper variant29 = new CursorRowMapper(29);
    /**
     * Set once in the constructor and never changed afterwards. A method that switches on it runs
     * its default branch for any value it does not list.
     */
    public final int selector;

    /**
     * Walks the cursor from its current position to the end and builds one EventContext per row,
     * keeping row order. An empty cursor, or one already past its last row, yields an empty list.
     * The column indices must match the SELECT in SwitchableHandler: 1 is the backend name, 2 the
     * priority code and 3 the extras, while column 0, the id, is skipped. This method ignores the
     * selector, so every instance maps rows the same way.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = CommunicationModule.ENCODING;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            // A new builder is made for every row, so no value set for one row carries into the
            // next.
            EventContext.Builder builder = EventContext.builder();
            builder.setBackendName(cursor.getString(1));
            // The stored integer is converted by PriorityMapping.fromInt rather than used as is.
            builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A SQL NULL extras column leaves extras null and skips decoding. Otherwise the text
            // is Base64-decoded with the default flags (0), and text that is not valid Base64
            // makes Base64.decode throw IllegalArgumentException, which aborts the whole mapping.
            byte[] extras = string == null ? null : Base64.decode(string, 0);
            // The cast lets the extras array be assigned straight to the field. It depends on
            // EventContext.builder() returning an EventContextData.Builder and throws
            // ClassCastException otherwise.
            EventContextData.Builder dataBuilder = (EventContextData.Builder) builder;
            dataBuilder.extras = extras;
            arrayList.add(dataBuilder.build());
        }
        return arrayList;
    }

    /**
     * Every branch accepts a list with one or more elements and rejects an empty one, whatever the
     * selector. For example, a two-element list returns true and an empty list returns false. The
     * branches differ only in which static field they read first.
     */
    @Override
    public boolean isValidList(List it) {
        switch (this.selector) {
            case 18:
                DivActionTemplate actionTemplate = DivActionTemplate.i;
                Intrinsics.checkNotNull(it, "it");
                return it.size() >= 1;
            case 26:
                ListValidator<DivChangeTransition> transitionsValidator = DivChangeSetTransitionTemplate.b;
                Intrinsics.checkNotNull(it, "it");
                return it.size() >= 1;
            default:
                DivContainer.a_2 container = DivContainer.H;
                Intrinsics.checkNotNull(it, "it");
                return it.size() >= 1;
        }
    }

    /**
     * Reports the app's declared minimum SDK as text; for example, a minSdkVersion of 21 gives
     * "21". ApplicationInfo.minSdkVersion exists only from API 24 (Build.VERSION_CODES.N), so
     * older devices get the empty string, as a null ApplicationInfo does. An argument that is not
     * a Context throws ClassCastException.
     */
    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    /**
     * Selectors fall into groups by argument type. 10 accepts any value, 13 to 17 and 24 to 25
     * need a non-empty String, and 19 to 21, 23 and 27 a non-negative Integer. 22 needs a Double
     * above zero, and any other selector a Double from 0 to 1. A wrong boxed type throws
     * ClassCastException, and a null Integer or Double throws NullPointerException when unboxed.
     */
    @Override
    public boolean isValid(Object obj) {
        switch (this.selector) {
            case 10: {
                ValueValidator<?> validator = JsonParsing.VALUE_VALIDATOR;
                return true;
            }
            case 13: {
                String it = (String) obj;
                ColorVariable colorVariable = ColorVariable.c;
                Intrinsics.checkNotNull(it, "it");
                // Only the empty string is refused; a single space has length 1 and passes.
                return it.length() >= 1;
            }
            case 14: {
                String it = (String) obj;
                DivAccessibility.a_2 accessibility = DivAccessibility.d;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 15: {
                String it = (String) obj;
                DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 16: {
                String it = (String) obj;
                DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 17: {
                String it = (String) obj;
                DivAction.MenuItem menuItem = DivAction.MenuItem.d;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 19: {
                int intValue = ((Integer) obj).intValue();
                DivAnimation.a_2 animation = DivAnimation.h;
                // Zero counts as valid, and only negative values such as -1 are refused.
                return intValue >= 0;
            }
            case 20: {
                int intValue = ((Integer) obj).intValue();
                DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
                return intValue >= 0;
            }
            case 21: {
                int intValue = ((Integer) obj).intValue();
                DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
                return intValue >= 0;
            }
            case 22: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAspect aspect = DivAspect.b;
                // Zero is refused here but accepted by the default branch: 0.0 fails this test and
                // passes 0.0 <= x <= 1.0. NaN fails both, because every comparison with NaN is
                // false.
                return doubleValue > 0.0d;
            }
            case 23: {
                int intValue = ((Integer) obj).intValue();
                DivBorderTemplate borderTemplate = DivBorderTemplate.f;
                return intValue >= 0;
            }
            case 24: {
                String it = (String) obj;
                DivChangeBoundsTransition changeBoundsTransition = DivChangeBoundsTransition.e;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 25: {
                String it = (String) obj;
                Expression<Integer> expression = DivChangeBoundsTransitionTemplate.e;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 27: {
                int intValue = ((Integer) obj).intValue();
                DivContainer.a_2 container = DivContainer.H;
                return intValue >= 0;
            }
            default: {
                double doubleValue = ((Double) obj).doubleValue();
                DivContainer.a_2 container = DivContainer.H;
                // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.0000001 fails. Negative
                // zero also passes, because -0.0 >= 0.0 is true in Java.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
        }
    }

    /**
     * Any int is accepted, and a value not named in a switch selects that method's default branch.
     */
    public CursorRowMapper(int selector) {
        this.selector = selector;
    }

    /**
     * The selector plays no part here. The argument is cast and its b method called, so null
     * throws NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
    }

    /**
     * Every parsing error passed here is dropped: nothing is logged, stored or rethrown.
     */
    @Override
    public void logError(ParsingException parsingException) {
    }

    /**
     * Selector 8 reads with parseEntry. Every other selector, including values that have no
     * prebuilt instance, reads with parseValue.
     */
    @Override
    public Object parse(JsonReader jsonReader) {
        int i = this.selector;
        return i != 8 ? JsonReportParser.parseValue(jsonReader) : JsonReportParser.parseEntry(jsonReader);
    }

    /**
     * Ignores the selector, hands the fraction to Transition.g and returns its result unchanged.
     */
    @Override
    public float getInterpolation(float f) {
        return Transition.g(f);
    }

    /**
     * The provider is never called or stored.
     */
    @Override
    public void handle(Provider provider) {
        Deferred.Handler<Object> handler = FilmPaymentPresenter.HANDLER;
    }
}
