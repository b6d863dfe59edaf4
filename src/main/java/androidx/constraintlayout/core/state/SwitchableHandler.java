/*
 * Groups unrelated callbacks in one final class, and a constant selector set in the constructor
 * chooses the branch each method runs. With selector 2 the database function lists each transport
 * context referenced by at least one event and maps the rows through CursorRowMapper.variant1,
 * whose column indices follow this SELECT. Other selectors only advance a cursor one row. The
 * validators follow the same patterns as in CursorRowMapper, and a device-type extractor reports
 * tv, watch, auto or embedded from system features. The remaining methods return constants or
 * delegate to JsonReportParser and Transition.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.JsonReader;

import player.EntityMapFactory;
import player.PlayerSettings2;

import com.yandex.alicekit.core.widget.TabView;
import com.yandex.div2.BoolIntVariable;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransition;
import com.yandex.div2.DivAspectTemplate;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivChangeBoundsTransition;

import settings.BillingTarget;

import java.io.IOException;
import java.util.List;

import core.CommunicationModule;

import kotlin.jvm.internal.Intrinsics;
import encoding.Encoding;
import functions.Consumer;
import report.JsonReportParser;

import validation.JsonParsing;
import validation.ListValidator;
import validation.ValueValidator;

/**
 * Several single-method callbacks and validators sharing one class; {@code selector} picks the behaviour.
 * Some branches read a static field without using it, which triggers the owning class's initialization.
 */
public final class SwitchableHandler implements Interpolator, CommunicationModule.Function, Consumer,
        com.google.android.exoplayer2.metadata.id3.a_2.a_3, BillingTarget.Extractor, JsonReportParser.ObjectParser,
        ValueValidator, TabView.a_2, PlayerSettings2.Listener, ListValidator {
    /**
     * Prebuilt instances, one per selector value that has a field here. Any other value, such as 2
     * for the context query, must be created through the public constructor.
     */
    public static final SwitchableHandler variant0 = new SwitchableHandler(0);
    public static final SwitchableHandler variant1 = new SwitchableHandler(1);
    public static final SwitchableHandler variant3 = new SwitchableHandler(3);
    public static final SwitchableHandler variant8 = new SwitchableHandler(8);
    public static final SwitchableHandler variant10 = new SwitchableHandler(10);
    public static final SwitchableHandler variant11 = new SwitchableHandler(11);
    public static final SwitchableHandler variant12 = new SwitchableHandler(12);
    public static final SwitchableHandler variant14 = new SwitchableHandler(14);
    public static final SwitchableHandler variant15 = new SwitchableHandler(15);
    public static final SwitchableHandler variant16 = new SwitchableHandler(16);
    public static final SwitchableHandler variant18 = new SwitchableHandler(18);
    public static final SwitchableHandler variant20 = new SwitchableHandler(20);
    public static final SwitchableHandler variant22 = new SwitchableHandler(22);
    public static final SwitchableHandler variant23 = new SwitchableHandler(23);
    public static final SwitchableHandler variant24 = new SwitchableHandler(24);
    public static final SwitchableHandler variant25 = new SwitchableHandler(25);
    public static final SwitchableHandler variant26 = new SwitchableHandler(26);
    public static final SwitchableHandler variant27 = new SwitchableHandler(27);
    public static final SwitchableHandler variant28 = new SwitchableHandler(28);
    /**
     * Fixed at construction. Each method that switches on it falls to its default branch for an
     * unlisted value.
     */
    public final int selector;

    /**
     * Selector 2 expects an SQLiteDatabase and returns a list of contexts. Every other selector
     * expects a Cursor and returns a Boolean, so the same instance cannot serve both roles.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = CommunicationModule.ENCODING;
                // The join keeps only contexts referenced by some event, and DISTINCT collapses a
                // context with many events to one row. The empty argument array matches the
                // query's lack of placeholders. Columns come back as _id, backend_name, priority,
                // extras, the order CursorRowMapper reads by indices 1 to 3, so reordering this
                // SELECT would break that mapping.
                return (List) CommunicationModule.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorRowMapper.variant1);
            default:
                // Moves the cursor one row forward and reports whether a row is there. False means
                // the cursor was empty or has passed its last row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public boolean isValidList(List it) {
        // Both branches accept only lists with at least one element, so an empty list fails. The
        // list goes to Intrinsics.checkNotNull before its size is read.
        switch (this.selector) {
            case 23:
                DivActionTemplate.MenuItemTemplate menuItemTemplate = DivActionTemplate.MenuItemTemplate.d;
                Intrinsics.checkNotNull(it, "it");
                return it.size() >= 1;
            default:
                DivAppearanceSetTransition appearanceSetTransition = DivAppearanceSetTransition.b;
                Intrinsics.checkNotNull(it, "it");
                return it.size() >= 1;
        }
    }

    /**
     * Features are checked in a fixed order and the first match wins, so a device reporting both
     * television and watch gives "tv". Automotive is tested only from API 23 and embedded only
     * from API 26. For example, an automotive device on API 22 skips to the embedded test, fails
     * its API check and gets "". A device with none of these features also gets the empty string.
     */
    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    /**
     * 13 accepts every String, 14 and 17 to 22 need a non-empty String, 24, 25 and 28 a
     * non-negative Integer, and 27 a Double above zero. Unlike CursorRowMapper, the default branch
     * here expects an Integer, not a Double. A wrong boxed type throws ClassCastException, and a
     * null number throws NullPointerException when unboxed.
     */
    @Override
    public boolean isValid(Object obj) {
        switch (this.selector) {
            case 13: {
                String it = (String) obj;
                ValueValidator<?> validator = JsonParsing.VALUE_VALIDATOR;
                // The cast above still runs, so a non-String argument throws ClassCastException
                // even though every String, null included, is accepted.
                return true;
            }
            case 14: {
                String it = (String) obj;
                Intrinsics.checkNotNull(it, "it");
                // Only the empty string fails; any text of length 1 or more passes.
                return it.length() >= 1;
            }
            case 17: {
                String it = (String) obj;
                BoolIntVariable boolIntVariable = BoolIntVariable.c;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 18: {
                String it = (String) obj;
                ColorVariable colorVariable = ColorVariable.c;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 19: {
                String it = (String) obj;
                DivAccessibility.a_2 accessibility = DivAccessibility.d;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 20: {
                String it = (String) obj;
                DivAccessibilityTemplate.a_2 accessibilityTemplate = DivAccessibilityTemplate.f;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 21: {
                String it = (String) obj;
                DivAction action = DivAction.i;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 22: {
                String it = (String) obj;
                DivAction.MenuItem menuItem = DivAction.MenuItem.d;
                Intrinsics.checkNotNull(it, "it");
                return it.length() >= 1;
            }
            case 24: {
                int intValue = ((Integer) obj).intValue();
                DivAnimation.a_2 animation = DivAnimation.h;
                return intValue >= 0;
            }
            case 25: {
                int intValue = ((Integer) obj).intValue();
                DivAnimationTemplate.a_2 animationTemplate = DivAnimationTemplate.i;
                return intValue >= 0;
            }
            case 27: {
                double doubleValue = ((Double) obj).doubleValue();
                DivAspectTemplate aspectTemplate = DivAspectTemplate.b;
                // Strictly positive: 0.0 is refused and 0.5 is accepted.
                return doubleValue > 0.0d;
            }
            case 28: {
                int intValue = ((Integer) obj).intValue();
                DivBorderTemplate borderTemplate = DivBorderTemplate.f;
                return intValue >= 0;
            }
            default: {
                int intValue = ((Integer) obj).intValue();
                DivChangeBoundsTransition changeBoundsTransition = DivChangeBoundsTransition.e;
                // Unlisted selectors such as 0, 15 or 26 land here and need an Integer; -1 fails
                // and 0 passes.
                return intValue >= 0;
            }
        }
    }

    public SwitchableHandler(int selector) {
        this.selector = selector;
    }

    /**
     * The new flag value is ignored; nothing reacts to the change.
     */
    @Override
    public void onChanged(boolean z) {
        PlayerSettings2.Listener listener = EntityMapFactory.LISTENER;
    }

    /**
     * Works like the consumer in CursorRowMapper but calls a instead of b on the cast argument.
     * The selector plays no part.
     */
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).a();
    }

    /**
     * Returns false for every combination of the five arguments, none of which is read.
     */
    @Override
    public boolean b(int first, int second, int third, int fourth, int fifth) {
        com.google.android.exoplayer2.metadata.id3.a_2.a_3 predicate = com.google.android.exoplayer2.metadata.id3.a_2.b;
        return false;
    }

    /**
     * Returns Integer.MAX_VALUE, the largest int, whatever the selector.
     */
    @Override
    public int c() {
        int tabConstant = TabView.k;
        return Integer.MAX_VALUE;
    }

    /**
     * Selector 11 uses parseElement and all others use parseValue. An IOException from reading
     * propagates to the caller.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.selector) {
            case 11:
                return JsonReportParser.parseElement(jsonReader);
            default:
                return JsonReportParser.parseValue(jsonReader);
        }
    }

    /**
     * Selector 0 hands the fraction to Transition.c and every other selector to Transition.h. The
     * result is returned unchanged.
     */
    @Override
    public float getInterpolation(float f) {
        switch (this.selector) {
            case 0:
                return Transition.c(f);
            default:
                return Transition.h(f);
        }
    }
}
