/*
 * Writes the current and next program details of one channel into a channel view holder when run,
 * from values captured at construction. The line limits and text size of the program title follow
 * the lengths of the title strings. The progress bar shows only when a percentage is given, and
 * the remaining time is turned into localized hours and minutes. Each text view is given a value
 * on every run, null included, so text left from an earlier bind is replaced.
 */
package app.channels.carousel;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.android.res.ResourceUtilsKt;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.syreno.tv.presentation.tv.view.channelscarousel.ChannelViewHolder;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * Fills the program part of a channel view holder.
 */
public final class ChannelInfoUpdater implements Runnable {

    public final String title;

    public final ChannelViewHolder channelViewHolder;

    public final String programTitle;

    public final Integer progressPercent;

    public final Long remainingMillis;

    public final Date nextProgramTime;

    public final String tagline;

    public final String footer;

    public ChannelInfoUpdater(String title, ChannelViewHolder channelViewHolder, String programTitle, Integer progressPercent, Long remainingMillis, Date nextProgramTime, String tagline, String footer) {
        this.title = title;
        this.channelViewHolder = channelViewHolder;
        this.programTitle = programTitle;
        this.progressPercent = progressPercent;
        this.remainingMillis = remainingMillis;
        this.nextProgramTime = nextProgramTime;
        this.tagline = tagline;
        this.footer = footer;
    }

    @Override
    public final void run() {
        final String title = this.title;
        final ChannelViewHolder holder = this.channelViewHolder;
        final String programTitle = this.programTitle;
        final Integer progress = this.progressPercent;
        final Long remainingTime = this.remainingMillis;
        final Date nextProgramTime = this.nextProgramTime;
        final String nextProgramTitle = this.tagline;
        final String nextProgramType = this.footer;

        // With a non-empty title, the subtitle shows it. A program title of at most 30 characters
        // takes one line and leaves the subtitle two, while a longer or null program title takes
        // two and leaves one. With a null or empty title, the program title gets three lines and
        // the subtitle is hidden.
        if (title != null && (title.length() == 0 ? 1 : 0) == 0) {
            if (programTitle != null && programTitle.length() <= 30) {
                holder.getProgramTitle().setMaxLines(1);
                holder.getProgramSubtitle().setMaxLines(2);
                UiUtilsKt.setVisible(holder.getProgramSubtitle(), true);
            } else {
                holder.getProgramTitle().setMaxLines(2);
                holder.getProgramSubtitle().setMaxLines(1);
                UiUtilsKt.setVisible(holder.getProgramSubtitle(), true);
            }
        } else {
            holder.getProgramTitle().setMaxLines(3);
            UiUtilsKt.setVisible(holder.getProgramSubtitle(), false);
        }

        holder.getProgramTitle().setText(programTitle);

        // Titles over 60 characters switch to the small text size, and null or shorter titles get
        // the big size, so the size is reset on every run.
        if (programTitle != null && programTitle.length() > 60) {
            TextView titleView = holder.getProgramTitle();
            Context context = holder.itemView
                    .getContext();
            titleView.setTextSize(ResourceUtilsKt
                    .getSpDimension(context, R.dimen.channel_program_small_text));
        } else {
            TextView titleView = holder.getProgramTitle();
            Context context = holder.itemView
                    .getContext();
            titleView.setTextSize(ResourceUtilsKt
                    .getSpDimension(context, R.dimen.channel_program_big_text));
        }

        holder.getProgramSubtitle().setText(title);
        ProgressBar progressBar = holder.getWatchProgress();
        boolean hasProgress;
        if (progress == null) {
            hasProgress = false;
        } else {
            int percent = progress;
            holder.getWatchProgress().setProgress(percent);
            hasProgress = true;
        }

        // The bar's value is set only when a percentage exists; with null the bar is hidden but
        // keeps the value it had before.
        UiUtilsKt.setVisibleOrInvisible(progressBar, hasProgress);
        TextView timeLeftView = holder.getTimeLeft();
        String timeLeftText;
        if (remainingTime == null) {
            timeLeftText = null;
        } else {
            long millis = remainingTime;
            // Hours are whole hours and minutes are the remainder below an hour, so 5,400,000 ms
            // gives 1 hour and 30 minutes, and 2,700,000 ms gives 0 hours and 45 minutes.
            int hours = (int) TimeUnit.MILLISECONDS
                    .toHours(millis);
            int minutes = (int) (TimeUnit.MILLISECONDS
                    .toMinutes(millis) % 60L);
            Resources resources = holder.getTimeLeft().getContext().getResources();
            // With whole hours the template gets both plural strings, and with only minutes it
            // gets an empty hours part. Under one minute, such as 45,000 ms, the separate
            // less-than-a-minute string is used.
            if (hours > 0) {
                String hoursText = resources
                        .getQuantityString(R.plurals.hours, hours, hours);
                String minutesText = resources
                        .getQuantityString(R.plurals.minutes, minutes, minutes);
                timeLeftText = resources
                        .getString(R.string.carousel_channel_live_time_left_template, hoursText, minutesText);
            } else if (minutes > 0) {
                String minutesText = resources
                        .getQuantityString(R.plurals.minutes, minutes, minutes);
                timeLeftText = resources
                        .getString(R.string.carousel_channel_live_time_left_template, "", minutesText);
            } else {
                timeLeftText = resources
                        .getString(R.string.carousel_channel_live_time_left_less_minute);
            }
        }

        timeLeftView.setText(timeLeftText);
        TextView nextTimeView = holder.getNextTime();
        String nextTimeText;
        if (nextProgramTime == null) {
            nextTimeText = null;
        } else {
            // The next start time is formatted from its epoch milliseconds with the holder's
            // shared formatter and put into a template; a null time clears the text.
            nextTimeText = nextTimeView.getContext().getString(R.string.carousel_channel_next_program_time_template,
                    ChannelViewHolder.timeFormatter.print(nextProgramTime.getTime()));
        }

        nextTimeView.setText(nextTimeText);
        holder.getNextTitle().setText(nextProgramTitle);
        holder.getNextType().setText(nextProgramType);
    }

}
