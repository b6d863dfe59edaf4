/*
 * Presents DateItem header rows in the programme list and keeps them in step with a shared clock.
 * bind hands the item to the base presenter, then subscribes the row's DayViewHolder to the
 * nowTime LiveData under lifecycleOwner. unbind removes that subscription before the base unbinds.
 * On each time value the holder works out whether its day is still current and dims past days. It
 * also rebuilds a label of today, tomorrow or yesterday plus the formatted day and month.
 */
package app.program.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.format.DateTimeFormatter;

import app.utils2.AppHelpers;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class DayContentPresenter<D extends BaseHdSnippetDecorator> extends
    BaseHdContentSnippetPresenter {

    public final LifecycleOwner lifecycleOwner;
    /**
     * Clock in epoch milliseconds, shared by every bound row; each holder observes it only while
     * it is bound.
     */
    public final LiveData<Long> nowTime;

    public DayContentPresenter(Function1<? super Context, ? extends D> decorate,
                               LifecycleOwner lifecycleOwner,
                               LiveData<Long> nowTime) {
        super(decorate, null, null);
        Intrinsics.checkNotNullParameter(decorate, "decorate");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(nowTime, "nowTime");
        this.lifecycleOwner = lifecycleOwner;
        this.nowTime = nowTime;
    }

    @Override
    public void unbind(LifecycleItemViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DayViewHolder viewHolder = (DayViewHolder) holder;
        // Removing the observer first stops a recycled holder from receiving ticks for an item it
        // no longer shows.
        nowTime.removeObserver(viewHolder);
        super.unbind(viewHolder);
    }

    @Override
    public boolean matches(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof DateItem;
    }

    @Override
    public void bind(LifecycleItemViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        DayViewHolder viewHolder = (DayViewHolder) holder;
        DateItem dateItem = (DateItem) item;
        // The base bind runs first so the holder's item is set before observe. LiveData can
        // deliver the current value at once when the owner is already started.
        super.bind(viewHolder, dateItem);
        nowTime.observe(lifecycleOwner, viewHolder);
    }

    @Override
    public HdSnippetPresenter.SnippetViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        return new DayViewHolder<D>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        // ProgramListTypeSelector.findItem maps this same layout id back to this presenter.
        return R.layout.snippet_program_list_item_day_content;
    }

    public static final class DayViewHolder<D extends BaseHdSnippetDecorator> extends ViewHolder
        implements Observer<Long> {

        public final TextView dateText;
        /**
         * Reused and overwritten on every tick, so it carries no state between calls.
         * Calendar.getInstance uses the default time zone, so the midnight set below is local
         * midnight.
         */
        public final Calendar nowCalendar = Calendar.getInstance();

        public DayViewHolder(BaseHdSnippetDecorator decoratorView) {
            super(decoratorView);
            View findViewById = decoratorView.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(findViewById, "decoratorView.findViewById(R.id.date)");
            this.dateText = (TextView) findViewById;
        }

        @Override
        public void bindItem(Object item) {
            Intrinsics.checkNotNullParameter(item, "item");
            super.bindItem(item);
            // Clearing the tag forces the next tick to set the text, even when the new label
            // equals the one cached for the previous item.
            dateText.setTag(null);
        }

        @Override
        public void unbind() {
            dateText.setTag(null);
            dateText.setText(null);
            super.unbind();
        }

        @Override
        public void onChanged(Long it) {
            Long now = it;
            // A null clock value leaves the row as it is.
            if (now == null) {
                return;
            }
            nowCalendar.setTimeInMillis(now);
            DateItem dateItem = (DateItem) item;

            if (dateItem != null) {
                Calendar calendar = nowCalendar;
                Intrinsics.checkNotNullExpressionValue(calendar, "nowCalendar");
                calendar.set(Calendar.HOUR_OF_DAY, 0); // ignore current time
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // A day stays fully opaque only when it starts at or after today's midnight and
                // its first programme has not ended. For example, today's header turns half
                // transparent once its first programme ends.
                boolean isFuture =
                    dateItem.dayStart.getTime() >= nowCalendar.getTimeInMillis()
                        && !AppHelpers.hasEnded(dateItem.firstProgram, now);
                itemView.setAlpha(isFuture ? 1f : 0.5f);

                Context context = dateText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "dateText.context");
                Calendar today = nowCalendar;
                Intrinsics.checkNotNullExpressionValue(today, "nowCalendar");
                long dateTimeMillis = dateItem.dayStart.getTime();
                Calendar calendar2 = today;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(calendar2, "today");
                String str = null;
                // toDays truncates toward zero. A dayStart at tomorrow's midnight gives 86,400,000
                // ms, which is 1 and selects tomorrow; yesterday's midnight gives -1. Any other
                // gap gets no word prefix.
                long daysToToday =
                    TimeUnit.MILLISECONDS.toDays(dateTimeMillis - calendar2.getTimeInMillis());
                if (daysToToday == 0) {
                    str = context.getString(R.string.today);
                } else if (daysToToday == 1) {
                    str = context.getString(R.string.tomorrow);
                } else if (daysToToday == -1) {
                    str = context.getString(R.string.yesterday);
                }
                DateTimeFormatter dayMonthFormat = FormatUtilsKt.getDAY_MONTH_FORMAT();
                Intrinsics.checkNotNullExpressionValue(dayMonthFormat, "DAY_MONTH_FORMAT");
                String formatTimestamp = app.utils2.AppHelpersKt
                    .formatTimestamp(dayMonthFormat, dateTimeMillis);
                String str2 = formatTimestamp;
                // When there is a prefix word, it is placed directly before the formatted date.
                if (str != null) {
                    str2 = str + "" + formatTimestamp;
                }
                // The tag caches the last label, so ticks that change nothing skip setText.
                if (!Intrinsics.areEqual(dateText.getTag(), str2)) {
                    dateText.setText(str2);
                    dateText.setTag(str2);
                }
            }
        }
    }
}
