/*
 * Base presenter for channel cells in a selection grid, built on the common content snippet
 * presenter with a fixed layout. Its holder binds channel logo and title per item, and bindProgram
 * fills the program part for a given clock time: title, poster, a type label deferred to pre-draw,
 * and either progress and elapsed time or a time-until-start announce. unbind clears text and
 * progress, cancels and resets both images and hides the announce container so a reused holder
 * starts blank.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;

import app.android.res.GlideImageLoader;
import app.content2.ContentUtils;
import app.tv.ui.TvScreenUtilsKt;
import app.utils2.AppHelpers;
import app.tv.model.TvProgram;

import java.util.concurrent.TimeUnit;

import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.GradientUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public abstract class ChannelSelectionGridPresenter<T, D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter<T, D> {
    /**
     * Layout resource returned by getLayoutRes for the base presenter to use.
     */
    public final int layoutResId = R.layout.snippet_channel_selection_grid_item_content;

    public ChannelSelectionGridPresenter(kotlin.jvm.functions.Function1<? super Context, ? extends D> function1, kotlin.jvm.functions.Function3<? super T, ? super View, ? super Boolean, kotlin.Unit> function3, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> function12) {
        super(function1, function3, function12);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    /**
     * Holder for one channel cell; subclasses supply the title and logo URL for their item type,
     * and the parent's bindItem and unbind run first.
     */
    public static abstract class ChannelSelectionGridViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder<T, D> {
        public final View durationGradient;
        public final ImageView channelLogo;
        public final TextView channelTitle;
        public final TextView programElapsedTime;
        public final TextView programTitle;
        public final TextView programType;
        public final View progressGradient;
        public final View playIcon;
        public final ImageView posterImage;
        public final ProgressBar programProgress;
        public final View programTimeAnnounceContainer;
        public final TextView programTimeAnnounce;

        public ChannelSelectionGridViewHolder(D decorator) {
            super(decorator);
            this.playIcon = decorator.findViewById(R.id.playIcon);
            this.channelLogo = (ImageView) decorator.findViewById(R.id.channelLogo);
            this.channelTitle = (TextView) decorator.findViewById(R.id.channelTitle);
            this.programTitle = (TextView) decorator.findViewById(R.id.programTitle);
            this.programType = (TextView) decorator.findViewById(R.id.programType);
            // Poster and both gradient views are looked up in the decorator's content view; the
            // other views through the decorator itself.
            this.posterImage = (ImageView) decorator.getContent().findViewById(R.id.posterImage);
            this.programProgress = (ProgressBar) decorator.findViewById(R.id.programProgress);
            this.programElapsedTime = (TextView) decorator.findViewById(R.id.programElapsedTime);
            this.programTimeAnnounceContainer = decorator.findViewById(R.id.programTimeAnnounceContainer);
            this.programTimeAnnounce = (TextView) decorator.findViewById(R.id.programTimeAnnounce);
            this.progressGradient = decorator.getContent().findViewById(R.id.progressGradient);
            this.durationGradient = decorator.getContent().findViewById(R.id.durationGradient);
        }

        public abstract String logoUrl(T channel);

        @Override
        public void bindItem(T t) {
            super.bindItem(t);
            ImageView imageView = this.channelLogo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "channelLogoImage");
            String logoUrl = logoUrl(t);
            // A null logo URL is passed on as null; otherwise it gets a 108x108 image size spec.
            // The white circle drawable resource is passed as well.
            UiUtilsKt.loadImage(imageView, logoUrl == null ? null : ContentUtils.withImageSizeSpec(logoUrl, "108x108"), R.drawable.bg_circle_white_20);
            this.channelTitle.setText(this.title(t));
            // Gradient drawables are set on every bind; whether they show is decided later in
            // bindProgram.
            this.durationGradient.setBackground(GradientUtilsKt.getSnippetDurationDrawable());
            this.progressGradient.setBackground(GradientUtilsKt.getSnippetProgressDrawable());
        }

        public abstract String title(T channel);

        @Override
        public void unbind() {
            super.unbind();
            this.programElapsedTime.setText(null);
            this.programProgress.setProgress(0);
            this.programTitle.setText(null);
            ImageView imageView = this.posterImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "programPoster");
            GlideImageLoader.cancelLoad(imageView);
            ImageView imageView2 = this.posterImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "programPoster");
            UiUtilsKt.resetImage(imageView2);
            ImageView imageView3 = this.channelLogo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "channelLogoImage");
            GlideImageLoader.cancelLoad(imageView3);
            ImageView imageView4 = this.channelLogo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "channelLogoImage");
            UiUtilsKt.resetImage(imageView4);
            this.programTimeAnnounce.setText(null);
            this.programElapsedTime.setText(null);
            View view = this.programTimeAnnounceContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "programTimeAnnounceWidget");
            view.setVisibility(View.GONE);
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            View view = this.playIcon;
            if (view != null) {
                view.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Binds one program against currentTimeMs; every started-or-ended check, progress value
         * and time text below uses that same timestamp, so one call renders a consistent state.
         */
        public void bindProgram(TvProgram program, long currentTimeMs) {
            this.programTitle.setText(program.title);
            TextView textView = this.programTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "programTitle");
            // The type label waits for the title's next pre-draw, when its line count is known;
            // OneShotPreDrawListener removes itself after that single run.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(textView, new ProgramTypeUpdater(textView, this, program)),
                    "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
            String str = program.imageUrl;
            ImageView imageView = this.posterImage;
            // The poster is loaded only when the layout has a posterImage view, with the shutter
            // stub drawable passed along.
            if (imageView != null) {
                UiUtilsKt.loadImageSimple(
                        imageView,
                        str,
                        R.drawable.tv_channels_shutter_stub);
            }
            boolean isActive = AppHelpers.isActive(program, currentTimeMs);
            boolean hasEnded = AppHelpers.hasEnded(program, currentTimeMs);
            // True when either helper reports the program as active or ended. It shows the
            // progress bar, elapsed time and progress gradient; the announce container shows only
            // when it is false.
            boolean z2 = hasEnded || isActive;
            ProgressBar progressBar = this.programProgress;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "programProgress");
            progressBar.setVisibility(z2 ? View.VISIBLE : View.GONE);
            // Progress and elapsed text are set even when their views are hidden.
            this.programProgress.setProgress(AppHelpers.getProgressPercent(program, currentTimeMs));
            TextView textView2 = this.programElapsedTime;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "programElapsedTimeText");
            textView2.setVisibility(z2 ? View.VISIBLE : View.GONE);
            TextView textView3 = this.programElapsedTime;
            Context context2 = itemView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            textView3.setText(
                    TvScreenUtilsKt.formatElapsedTime(program, context2, currentTimeMs));
            View view = this.programTimeAnnounceContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "programTimeAnnounceWidget");
            view.setVisibility(!z2 ? View.VISIBLE : View.GONE);
            TextView textView4 = this.programTimeAnnounce;
            Context context1 = itemView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "itemView.context");
            // Stays null unless the start is still ahead, so setText then clears any earlier
            // announce text.
            String str2 = null;
            // a program that has not started yet shows how long until it begins
            if (currentTimeMs < program.startTime.getTime()) {
                // Example: 150 minutes ahead gives hours 2 and mod 30, shown as the hours template
                // with 2; 45 minutes gives the minutes template with 45; 30 seconds rounds down to
                // 0 minutes and gives the less-than-a-minute text.
                long time = program.startTime.getTime() - currentTimeMs;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
                long j2 = 60;
                long mod = minutes % j2;
                long hours = minutes / j2;
                // Whole hours take precedence, and the remaining minutes are then not shown.
                if (hours > 0) {
                    str2 = context1.getString(
                            R.string.snippet_channel_selection_program_elapsed_hours_template,
                            Long.valueOf(hours));
                } else if (mod > 0) {
                    str2 = context1.getString(
                            R.string.snippet_channel_selection_program_elapsed_minutes_template,
                            Long.valueOf(mod));
                } else {
                    str2 = context1.getString(R.string.snippet_channel_selection_program_elapsed_less_than_minute_template);
                }
            }
            textView4.setText(str2);

            View view2 = this.durationGradient;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "durationGradient");
            // This gradient follows isActive alone, so an ended program shows the progress
            // gradient but not the duration one.
            view2.setVisibility(isActive ? View.VISIBLE : View.GONE);
            View view3 = this.progressGradient;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "progressGradient");
            view3.setVisibility(z2 ? View.VISIBLE : View.GONE);
        }

        /**
         * Pre-draw action made by bindProgram; it keeps the holder and the program of that bind
         * and sets the type label from them.
         */
        public final class ProgramTypeUpdater implements Runnable {
            public final ChannelSelectionGridViewHolder holder;
            public final TvProgram program;

            @Override
            public final void run() {
                ChannelSelectionGridViewHolder h = this.holder;
                String type = program.type;
                // This runs at pre-draw, after layout, so the title's line count below reflects
                // the text bindProgram set.
                h.programType.setText(type);
                TextView textView = h.programType;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "programType");
                // the type is hidden when the title wraps to two lines or there is no type text
                textView.setVisibility(
                        ((h.programTitle.getLineCount() >= 2) || (type == null) || mn.j_2.o(type))
                                ? 8
                                : 0);
            }

            public ProgramTypeUpdater(View view, ChannelSelectionGridViewHolder h, TvProgram program) {
                this.holder = h;
                this.program = program;
            }
        }
    }
}
