/*
 * Presents TvProgram rows in the programme list and keeps their live state current. bind passes
 * the item to the base presenter, then subscribes the row's ProgramViewHolder to the nowTime
 * LiveData under lifecycleOwner. unbind drops that subscription before the base unbinds. bindItem
 * fills the fixed text (start time, title, type and age label) and hides the live indicators. Each
 * later clock value shows or hides those indicators, updates progress and time left while the
 * programme is on air, and dims the row once the programme has ended.
 */
package app.program.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.tv.model.TvProgram;

import app.tv.ui.TvScreenUtilsKt;

import app.utils2.AppHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class ProgramPresenter<D extends BaseHdSnippetDecorator> extends
    BaseHdContentSnippetPresenter {

    public final LifecycleOwner lifecycleOwner;
    /**
     * Clock in epoch milliseconds, shared by every bound row.
     */
    public final LiveData<Long> nowTime;

    public ProgramPresenter(Function1<? super Context, ? extends D> decorate,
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
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        // Dropping the observer first keeps a recycled holder from updating views for a programme
        // it no longer shows.
        nowTime.removeObserver(viewHolder);
        super.unbind(viewHolder);
    }

    @Override
    public boolean matches(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof TvProgram;
    }

    @Override
    public void bind(LifecycleItemViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        TvProgram tvProgram = (TvProgram) item;
        // The base bind runs first so item is set before observe, which may deliver the current
        // clock value at once.
        super.bind(viewHolder, tvProgram);
        nowTime.observe(lifecycleOwner, viewHolder);
    }

    @Override
    public HdSnippetPresenter.SnippetViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        return new ProgramViewHolder<D>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        // ProgramListTypeSelector.findItem maps this layout id back to this presenter.
        return R.layout.snippet_program_list_item_program_content;
    }

    public static final class ProgramViewHolder<D extends BaseHdSnippetDecorator> extends
        ViewHolder implements Observer<Long> {

        /**
         * These views are looked up once per holder and reused across rebinds.
         */
        public final TextView timeText;
        public final ImageView liveImage;
        public final TextView liveText;
        public final TextView titleText;
        public final TextView typeText;
        public final ProgressBar progressBar;
        public final TextView timeLeftText;

        public ProgramViewHolder(BaseHdSnippetDecorator decoratorView) {
            super(decoratorView);
            View findViewById = decoratorView.findViewById(R.id.program_time);
            Intrinsics.checkNotNullExpressionValue(findViewById, "decoratorView.findViewById(R.id.program_time)");
            this.timeText = (TextView) findViewById;
            View findViewById2 = decoratorView.findViewById(R.id.program_live_image);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "decoratorView.findViewBy\u2026(R.id.program_live_image)");
            this.liveImage = (ImageView) findViewById2;
            View findViewById3 = decoratorView.findViewById(R.id.program_live_text);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "decoratorView.findViewById(R.id.program_live_text)");
            this.liveText = (TextView) findViewById3;
            View findViewById4 = decoratorView.findViewById(R.id.program_title);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "decoratorView.findViewById(R.id.program_title)");
            this.titleText = (TextView) findViewById4;
            View findViewById5 = decoratorView.findViewById(R.id.program_type);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "decoratorView.findViewById(R.id.program_type)");
            this.typeText = (TextView) findViewById5;
            View findViewById6 = decoratorView.findViewById(R.id.program_progress);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "decoratorView.findViewById(R.id.program_progress)");
            this.progressBar = (ProgressBar) findViewById6;
            View findViewById7 = decoratorView.findViewById(R.id.program_time_left);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "decoratorView.findViewById(R.id.program_time_left)");
            this.timeLeftText = (TextView) findViewById7;
        }

        @Override
        public void bindItem(Object item) {
            Intrinsics.checkNotNullParameter(item, "item");
            super.bindItem(item);
            TvProgram program = (TvProgram) item;
            timeText.setText(FormatUtilsKt.formatLocalTime(program.startTime.getTime()));
            // An episode title, when present, is appended after a period. For example, title News
            // and episode Evening give News. Evening.
            StringBuilder sb = new StringBuilder(program.title);
            String str = program.episodeTitle;
            if (str != null) {
                sb.append(". ");
                sb.append(str);
            }
            String titleStr = sb.toString();
            Intrinsics.checkNotNullExpressionValue(titleStr, "sb.toString()");
            titleText.setText(titleStr);

            TextView typeText = this.typeText;
            boolean showType = true;
            // A combined title longer than 60 characters hides the type line. Otherwise the same
            // builder is reset and reused to build the type label.
            if (titleStr.length() > 60) {
                this.typeText.setText(null);
                showType = false;
            } else {
                sb.setLength(0);
                String type = program.type;
                if (type != null) {
                    sb.append(type).append("");
                }
                // Missing or negative age restriction is shown as 18+
                Number ageRestriction = program.ageRestriction;
                // A restriction of 0 is kept and shows 0+, and 12 shows 12+. The number follows
                // the type text when there is one.
                sb.append(ageRestriction != null && ageRestriction.intValue() >= 0
                        ? ageRestriction : Integer.valueOf(18))
                    .append("+");
                this.typeText.setText(sb.toString());
            }
            UiUtilsKt.setVisible(typeText, showType);

            // Live indicators start hidden on every bind. onChanged reveals them only when the
            // clock shows the programme is on air.
            UiUtilsKt.setVisibleOrInvisible(liveImage, false);
            UiUtilsKt.setVisibleOrInvisible(liveText, false);
            UiUtilsKt.setVisibleOrInvisible(progressBar, false);
            UiUtilsKt.setVisibleOrInvisible(timeLeftText, false);
        }

        @Override
        public void onChanged(Long it) {
            Long now = it;
            // A null clock value changes nothing, and neither does a tick that arrives while no
            // item is bound.
            if (now != null) {
                long nowTimeMillis = now.longValue();
                TvProgram tvProgram = (TvProgram) item;
                if (tvProgram != null) {
                    // Progress and time left are refreshed only while the programme is active.
                    // Otherwise those views keep their old values but are hidden below.
                    boolean active = AppHelpers.isActive(tvProgram, nowTimeMillis);
                    if (active) {
                        progressBar.setProgress(
                            AppHelpers.getProgressPercent(tvProgram, nowTimeMillis));
                        TextView textView = timeLeftText;
                        Context context = timeLeftText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "timeLeftText.context");
                        textView.setText(TvScreenUtilsKt
                            .formatElapsedTime(tvProgram, context, nowTimeMillis));
                    }
                    // Ended programmes are drawn at half opacity and all others fully opaque,
                    // whether or not they are active.
                    itemView.setAlpha(
                        AppHelpers.hasEnded(tvProgram, nowTimeMillis) ? 0.5f : 1.0f);
                    // All four live views share the active flag, so they appear and disappear
                    // together.
                    UiUtilsKt.setVisibleOrInvisible(liveImage, active);
                    UiUtilsKt.setVisibleOrInvisible(liveText, active);
                    UiUtilsKt.setVisibleOrInvisible(progressBar, active);
                    UiUtilsKt.setVisibleOrInvisible(timeLeftText, active);
                }
            }
        }
    }
}
