/*
 * Collects TV screen helpers: a device-feature check, a shimmer alpha animation, remaining-time
 * text for a program, wiring of the profile-and-balance header to a view model, and execution of
 * WebViewCommand objects on a WebView. The profile helpers create a ProfileBalanceViewHolder,
 * request balance and profile loading, then attach observers that push LiveData updates into the
 * holder. performCommand dispatches on the command subclass and recurses into grouped commands.
 */
package app.tv.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.android.res.DeviceFeatures;
import app.tv.model.TvProgram;
import app.utils2.AppHelpers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import profile.ProfileImageObserver;
import ru.syreno.domain.utils.DeviceFeature;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.web.webview.view.WebView;
import ru.syreno.zeasn.tv.R;
import wallet.WalletAmountObserver;
import web.command.WebViewCommand;

public final class TvScreenUtilsKt {

    public static final boolean isAutoscaling(DeviceFeatures deviceFeatures) {
        // True only when AUTOSCALING is in the device's feature collection.
        return deviceFeatures.features.contains(DeviceFeature.AUTOSCALING);
    }

    public static final AnimatorSet createShimmerAnimation(View view) {
        // A zero-length step pins alpha at 0.1 first, so each cycle starts from the same level
        // whatever the view's current alpha.
        ObjectAnimator start = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 0.1f);
        start.setDuration(0L);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 0.3f);
        fadeIn.setDuration(500L);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 0.1f);
        fadeOut.setDuration(500L);
        ObjectAnimator pause = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 0.1f);
        pause.setDuration(100L);
        AnimatorSet animatorSet = new AnimatorSet();
        // Plays the four steps back to back, one cycle of 1100 ms (0 + 500 + 500 + 100); no repeat
        // is set here.
        animatorSet.playSequentially(start, fadeIn, fadeOut, pause);
        return animatorSet;
    }

    public static final String formatElapsedTime(TvProgram tvProgram, Context context, long now) {
        String text = null;
        // Text exists only while now lies within the program: before startTime, or once
        // AppHelpers.hasEnded reports it over, null is returned.
        if (now >= tvProgram.startTime.getTime() && !AppHelpers.hasEnded(tvProgram, now)) {
            // Minutes from AppHelpers.remainingTime are truncated and then split: 125 gives 2
            // hours 5 minutes with the hours template, 60 gives 1 hour 0 minutes with the same
            // template, and 0 (under a minute) uses the less-than-a-minute text.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(AppHelpers.remainingTime(tvProgram, now));
            long minutesPart = minutes % 60;
            long hours = minutes / 60;
            if (hours > 0) {
                text = context.getString(R.string.hd_tv_channel_grid_item_program_elapsed_hours_minutes_template, Long.valueOf(hours), Long.valueOf(minutesPart));
            } else if (minutesPart > 0) {
                text = context.getString(R.string.hd_tv_channel_grid_item_program_elapsed_minutes_template, Long.valueOf(minutesPart));
            } else {
                text = context.getString(R.string.hd_tv_channel_grid_item_program_elapsed_less_than_minute_template);
            }
        }
        return text;
    }

    public static final void bindProfileToFragment(Fragment fragment, ViewGroup container, UserProfileAndBalanceViewModel userProfileAndBalanceViewModel) {
        Intrinsics.checkNotNullParameter(userProfileAndBalanceViewModel, "userProfileAndBalanceViewModel");
        ProfileBalanceViewHolder viewHolder = new ProfileBalanceViewHolder(container);
        // Loading is requested before observing; the observers then get whatever values the
        // LiveData holds or receives later.
        userProfileAndBalanceViewModel.loadBalance(false);
        userProfileAndBalanceViewModel.loadUserProfile();
        // The view lifecycle owner ties these observers to the fragment's view, so they are
        // removed when that view is destroyed.
        userProfileAndBalanceViewModel.getBalanceLiveData().observe(fragment.getViewLifecycleOwner(), new WalletAmountObserver(viewHolder));
        userProfileAndBalanceViewModel.getUserProfileLiveData().observe(fragment.getViewLifecycleOwner(), new ProfileImageObserver(viewHolder));
    }

    public static final void bindProfileToActivity(FragmentActivity fragmentActivity, ViewGroup container, UserProfileAndBalanceViewModel userProfileAndBalanceViewModel) {
        Intrinsics.checkNotNullParameter(userProfileAndBalanceViewModel, "userProfileAndBalanceViewModel");
        ProfileBalanceViewHolder viewHolder = new ProfileBalanceViewHolder(container);
        userProfileAndBalanceViewModel.loadBalance(false);
        userProfileAndBalanceViewModel.loadUserProfile();
        // Here the activity is the lifecycle owner, so the observers last until the activity is
        // destroyed.
        userProfileAndBalanceViewModel.getUserProfileLiveData().observe(fragmentActivity, new ProfileImageObserver(viewHolder));
        userProfileAndBalanceViewModel.getBalanceLiveData().observe(fragmentActivity, new WalletAmountObserver(viewHolder));
    }

    public static final void performCommand(WebView webView, WebViewCommand command) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(command, "command");
        xz.a_2.b_2 logger = xz.a_2.a;
        logger.x("WebViewExtensions");
        logger.a("performCommand: %s", command);
        // Each branch handles one WebViewCommand subclass; a command that matches none of them has
        // no effect on the view.
        if (command instanceof WebViewCommand.LoadData) {
            WebViewCommand.LoadData data = (WebViewCommand.LoadData) command;
            webView.loadData(null, null, null);
        } else if (command instanceof WebViewCommand.LoadUrl) {
            WebViewCommand.LoadUrl loadUrl = (WebViewCommand.LoadUrl) command;
            // The command's extra headers are sent with the URL request.
            webView.loadUrl(loadUrl.url, loadUrl.headers);
        } else {
            if (command instanceof WebViewCommand.JsInject) {
                WebViewCommand.JsInject jsInject = (WebViewCommand.JsInject) command;
                webView.addJavascriptInterface(jsInject.jsObject, jsInject.name);
            } else if (command instanceof WebViewCommand.RemoveJsInject) {
                webView.removeJavascriptInterface(((WebViewCommand.RemoveJsInject) command).name);
            } else if (command instanceof WebViewCommand.JsExecute) {
                String jsCode = ((WebViewCommand.JsExecute) command).jsCode;
                Intrinsics.checkNotNullParameter(webView, "<this>");
                Intrinsics.checkNotNullParameter(jsCode, "jsCode");
                // No result callback is given, so the script's return value is discarded.
                webView.evaluateJavascript(jsCode, null);
            } else if (command instanceof WebViewCommand.Commands) {
                WebViewCommand.Commands commands = (WebViewCommand.Commands) command;
                // Sub-commands run in list order, and the recursive call expands nested Commands
                // groups depth-first.
                for (WebViewCommand subCommand : commands.commands) {
                    performCommand(webView, subCommand);
                }
            } else if (command instanceof WebViewCommand.SetUserAgent) {
                WebSettings settings = webView.getSettings();
                WebViewCommand.SetUserAgent setUserAgent = (WebViewCommand.SetUserAgent) command;
                settings.setUserAgentString(null);
            }
        }
    }
}
