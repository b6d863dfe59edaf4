/*
 * Shows a date in a child-mode birthday button whose view is built lazily. The constructor
 * subscribes to the date LiveData through a lifecycle owner built from the given provider, with a
 * DispatchingObserver wrapping this presenter. createView2 inflates the button, sets its title,
 * keeps the date TextView, builds both divider spans and then binds the current value. bindDate
 * draws day, divider, month, divider and year, and does nothing while no view exists. The spans
 * must exist before bindDate gets a non-null date, or it throws.
 */
package app.childmode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import app.android.res.ResourceUtilsKt;
import app.view.base.LazyView;
import observers2.DispatchingObserver;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDate;

import ru.syreno.tv.utils.DrawableSpan;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class BirthdayPresenter extends LazyView<LocalDate> {
    /**
     * Stays null until createView2 runs, so bindDate skips any value that arrives before the view
     * exists.
     */
    public TextView dateText;
    /**
     * Both divider spans are assigned in createView2; bindDate throws for a non-null date if they
     * are still unset.
     */
    public DrawableSpan firstDivider;
    public DrawableSpan secondDivider;
    public final LiveData<LocalDate> value;

    public BirthdayPresenter(Function0<? extends Lifecycle> function0, LiveData<LocalDate> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "value");
        this.value = liveData;
        // Variant 0 of the adapter calls the provider on every getLifecycle call, so the
        // observation follows whatever lifecycle the function returns at that moment.
        liveData.observe(new LifecycleOwnerAdapter(function0, 0), new DispatchingObserver(this));
    }

    /**
     * Builds one divider span from the divider drawable and dimension resources, using the same
     * horizontal padding on both sides; checkNotNull throws if the drawable cannot be loaded.
     */
    public final DrawableSpan createDivider(Context context) {
        Drawable drawableCompat = ResourceUtilsKt.getDrawableCompat(context, R.drawable.hd_ic_birthday_divider);
        Intrinsics.checkNotNull(drawableCompat);
        int width = ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_child_mode_birthday_divider_width);
        int horizontalPadding = ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_child_mode_birthday_divider_padding_horizontal);
        return new DrawableSpan(drawableCompat, width, horizontalPadding, horizontalPadding, ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_child_mode_birthday_divider_padding_top), 0, 32);
    }

    public final void bindDate(LocalDate localDate) {
        // The default locale is read once per bind and used for all three number formats.
        Locale locale = Locale.getDefault();
        TextView textView = this.dateText;
        if (textView != null) {
            // A null date leaves this null, so setText(null) clears the text instead of keeping an
            // old date.
            SpannableStringBuilder spannableStringBuilder2 = null;
            if (localDate != null) {
                // The day is zero-padded to two digits, so day 7 becomes "07".
                SpannableStringBuilder append = new SpannableStringBuilder().append(String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(localDate.getDayOfMonth())}, 1)));
                DrawableSpan drawableSpan = this.firstDivider;
                if (drawableSpan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstDrawableSpan");
                    throw null;
                }
                // The single "0" character carries the first divider span. The month is padded
                // like the day, so month 3 becomes "03".
                SpannableStringBuilder append2 = append.append("0", drawableSpan, 33).append(String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(localDate.getMonthOfYear())}, 1)));
                DrawableSpan drawableSpan2 = this.secondDivider;
                if (drawableSpan2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondDrawableSpan");
                    throw null;
                }
                // The year is padded to four digits, so year 987 becomes "0987" and a full result
                // reads "07", divider, "03", divider, "0987".
                spannableStringBuilder2 = append2.append("0", drawableSpan2, 33).append(String.format(locale, "%04d", Arrays.copyOf(new Object[]{Integer.valueOf(localDate.getYear())}, 1)));
            }
            textView.setText(spannableStringBuilder2);
        }
    }

    @Override // app.view.base.LazyView
    public View createView2(ViewGroup viewGroup) {
        // The layout is inflated without being attached to the parent.
        View view = UiUtilsKt.inflateLayout(viewGroup, R.layout.hd_child_mode_button, false);
        ((TextView) view.findViewById(androidx.emoji.R.id.title)).setText(viewGroup.getContext().getText(R.string.hd_child_mode_enter_birthday));
        this.dateText = (TextView) view.findViewById(androidx.emoji.R.id.text);
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each call creates a separate span, so the two divider positions never share one
        // instance.
        this.firstDivider = createDivider(context);
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        this.secondDivider = createDivider(context2);
        // Binds the value already held by the LiveData, because updates that came before the view
        // existed were skipped.
        bindDate(this.value.getValue());
        return view;
    }
}
