/*
 * Turns a Throwable into the title, subtitle and refresh-button text of an error screen, and shows
 * or removes error, extended-error and message fragments on a FragmentHost. Each show path first
 * scans getFragments() for an added fragment whose tag equals the simple class name of the type it
 * would add. It adds nothing if one is found or if getFragments() returns null. Text the caller
 * leaves null is filled from the error by the three getters. The mask variants null out or reset
 * arguments by bit before delegating. The last helpers edit ConstraintLayout constraints and
 * intent extras.
 */
package ru.syreno.tv.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import androidx.annotation.IdRes;
import androidx.annotation.Px;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import info.DescriptionFragment;
import info.ProfileInfoFragment;
import app.android.res.ResourceUtilsKt;
import app.utils.SecurityUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import retrofit2.HttpException;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.exception.FatalApiException;
import ru.syreno.data.exception.NoNetworkConnectionException;
import ru.syreno.data.exception.SystemTimeMayBeInvalidException;
import ru.syreno.tv.presentation.other.ErrorFragment;
import ru.syreno.zeasn.tv.R;

public final class ErrorViewsKt {
    /**
     * Checks run in this order and the first match wins, so an error matching two types gets the
     * earlier title. A null error or any unlisted type falls through to the server-unavailable
     * title. An HttpException with code 503 formats 503 into the server-code template.
     * AuthRequiredException yields null, which leaves the title empty for callers that pass it on.
     */
    public static final String getErrorTitle(Context context, Throwable error) {
        if (error instanceof NoNetworkConnectionException) {
            return context.getString(R.string.error_connection_title);
        }
        if (error instanceof HttpException) {
            return context.getString(R.string.error_server_code_title_template, Integer.valueOf(((HttpException) error).code()));
        }
        if (error instanceof FatalApiException) {
            return context.getString(R.string.error_come_back_later_title);
        }
        if (error instanceof SystemTimeMayBeInvalidException) {
            return context.getString(R.string.error_ssl_connection_title);
        }
        if (error instanceof AuthRequiredException) {
            return null;
        }
        return context.getString(R.string.error_server_unavailable_title);
    }

    public static final String getErrorSubtitle(Context context, Throwable error) {
        // SystemTimeMayBeInvalidException asks the user to check the clock, FatalApiException and
        // AuthRequiredException get no subtitle (null), and every other error, null included, gets
        // the refresh hint.
        return error instanceof SystemTimeMayBeInvalidException ? context.getString(R.string.error_check_system_time_subtitle) : ((error instanceof FatalApiException) || (error instanceof AuthRequiredException)) ? null : context.getString(R.string.error_refresh_subtitle);
    }

    public static final String getRefreshButtonTitle(Context context, Throwable error) {
        // Null for the two error types that cannot be retried, so the button carries no text; any
        // other error, null included, gets the refresh label.
        return ((error instanceof FatalApiException) || (error instanceof AuthRequiredException)) ? null : context.getString(R.string.button_title_refresh);
    }

    /**
     * A non-null error adds the factory's fragment when none is shown, and a null error removes
     * the shown ones; unit only records that the error was non-null. The factory is invoked only
     * when a fragment will really be added, so a duplicate call builds nothing.
     */
    public static final void showErrorOrClear(FragmentHost fragmentHost, Throwable error, kotlin.jvm.functions.Function1<? super Throwable, ? extends ErrorFragment> fragmentFactory) {
        boolean noErrorShown = false;
        kotlin.Unit unit = null;
        if (error != null) {
            List<Fragment> fragments = fragmentHost.getFragments();
            // Shown only when no error fragment is added yet.
            if (fragments != null) {
                noErrorShown = true;
                for (Fragment fragment : fragments) {
                    if (Objects.equals(fragment.getTag(), ErrorFragment.class.getSimpleName()) && fragment.isAdded()) {
                        noErrorShown = false;
                        break;
                    }
                }
            }
            // Stays false when getFragments() returned null, so no fragment is added in that case.
            if (noErrorShown) {
                fragmentHost.addFragment(fragmentFactory.invoke(error));
            }
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            removeErrorFragments(fragmentHost);
        }
    }

    /**
     * Explicit title, subtitle or button text wins; each one left null is derived from the error.
     * For example, a given title with an HttpException keeps that title but gets the refresh
     * subtitle and label. The single button is a (text, action) pair, and either part may still be
     * null, for instance for FatalApiException.
     */
    public static final void showErrorFragment(FragmentHost fragmentHost, Throwable error, String title, String subtitle, String buttonTitle, kotlin.jvm.functions.Function0<kotlin.Unit> onButtonClick, boolean buttonsEnabled) {
        List<Fragment> fragments = fragmentHost.getFragments();
        boolean noErrorShown = false;
        if (fragments != null) {
            noErrorShown = true;
            for (Fragment fragment : fragments) {
                if (Objects.equals(fragment.getTag(), ErrorFragment.class.getSimpleName()) && fragment.isAdded()) {
                    noErrorShown = false;
                    break;
                }
            }
        }
        if (noErrorShown) {
            if (title == null) {
                title = getErrorTitle(fragmentHost.getContext(), error);
            }
            if (subtitle == null) {
                subtitle = getErrorSubtitle(fragmentHost.getContext(), error);
            }
            String refreshButtonTitle = buttonTitle == null ? getRefreshButtonTitle(fragmentHost.getContext(), error) : buttonTitle;
            List buttons = SecurityUtilsKt.singletonList(new Pair(refreshButtonTitle, onButtonClick));
            ErrorFragment errorFragment = new ErrorFragment();
            errorFragment.layoutResId = R.layout.fragment_error;
            errorFragment.iconResId = 0;
            errorFragment.titleText = title;
            errorFragment.subtitleText = subtitle;
            errorFragment.buttons2 = buttons;
            errorFragment.buttonsEnabled = buttonsEnabled;
            // Added only after every field is set, so the fragment never sees a half-filled state.
            fragmentHost.addFragment(errorFragment);
        }
    }

    /**
     * Bit 2 drops the title, 4 the subtitle, 8 the button text, 16 the button action, and 32
     * forces buttonsEnabled to true. Bit 1 is not read, so the error always passes through. Mask 6
     * nulls title and subtitle, so both are then derived from the error.
     */
    public static void showErrorFragment$default(FragmentHost fragmentHost, Throwable error, String title, String subtitle, String buttonTitle, kotlin.jvm.functions.Function0 onButtonClick, boolean buttonsEnabled, int mask) {
        String titleText = (mask & 2) != 0 ? null : title;
        String subtitleText = (mask & 4) != 0 ? null : subtitle;
        String buttonText = (mask & 8) != 0 ? null : buttonTitle;
        kotlin.jvm.functions.Function0 buttonAction = (mask & 16) != 0 ? null : onButtonClick;
        if ((mask & 32) != 0) {
            buttonsEnabled = true;
        }
        showErrorFragment(fragmentHost, error, titleText, subtitleText, buttonText, buttonAction, buttonsEnabled);
    }

    /**
     * Bits 1, 2, 4 and 8 null the title, subtitle, button text and action, and 16 forces
     * buttonsEnabled to true. No error is given, so nulls are not filled in and reach the fragment
     * as they are. Mask 3 yields a screen with neither title nor subtitle.
     */
    public static void showBasicErrorFragment$default(FragmentHost fragmentHost, String title, String subtitle, String buttonTitle, kotlin.jvm.functions.Function0 onButtonClick, boolean buttonsEnabled, int mask) {
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 2) != 0) {
            subtitle = null;
        }
        if ((mask & 4) != 0) {
            buttonTitle = null;
        }
        if ((mask & 8) != 0) {
            onButtonClick = null;
        }
        if ((mask & 16) != 0) {
            buttonsEnabled = true;
        }
        List<Fragment> fragments = fragmentHost.getFragments();
        boolean noErrorShown = false;
        if (fragments != null) {
            noErrorShown = true;
            for (Fragment fragment : fragments) {
                if (Objects.equals(fragment.getTag(), ErrorFragment.class.getSimpleName()) && fragment.isAdded()) {
                    noErrorShown = false;
                    break;
                }
            }
        }
        // Same duplicate rule as showErrorFragment: an added ErrorFragment-tagged fragment blocks
        // a second one.
        if (noErrorShown) {
            List buttons = SecurityUtilsKt.singletonList(new Pair(buttonTitle, onButtonClick));
            ErrorFragment errorFragment = new ErrorFragment();
            errorFragment.layoutResId = R.layout.fragment_error;
            errorFragment.iconResId = 0;
            errorFragment.titleText = title;
            errorFragment.subtitleText = subtitle;
            errorFragment.buttons2 = buttons;
            errorFragment.buttonsEnabled = buttonsEnabled;
            fragmentHost.addFragment(errorFragment);
        }
    }

    /**
     * Bits 2 to 128 null the title, subtitle, button text, action, QR bitmap, chat URL and user
     * id, in that order, and bit 256 forces enabled to true. A non-null error shows a screen, and
     * a null error clears it.
     */
    public static void showExtendedError$default(FragmentHost fragmentHost, Throwable error, String title, String subtitle, String buttonTitle, kotlin.jvm.functions.Function0 onButtonClick, Bitmap qrCodeBitmap, String chatUrl, Long userId, boolean buttonsEnabled, int mask) {
        String titleText = (mask & 2) != 0 ? null : title;
        String subtitleText = (mask & 4) != 0 ? null : subtitle;
        String buttonText = (mask & 8) != 0 ? null : buttonTitle;
        kotlin.jvm.functions.Function0 buttonAction = (mask & 16) != 0 ? null : onButtonClick;
        Bitmap bitmap = (mask & 32) != 0 ? null : qrCodeBitmap;
        String chatLink = (mask & 64) != 0 ? null : chatUrl;
        Long userIdValue = (mask & 128) != 0 ? null : userId;
        boolean enabled = (mask & 256) != 0 ? true : buttonsEnabled;
        boolean noErrorShown = false;
        kotlin.Unit unit = null;
        if (error != null) {
            // Without a QR code or a chat link the plain error screen is used.
            if (bitmap == null && chatLink == null) {
                showErrorFragment(fragmentHost, error, titleText, subtitleText, buttonText, buttonAction, enabled);
            } else {
                // Only a ProfileInfoFragment tag blocks this screen, so it can be added while a
                // plain ErrorFragment is still shown.
                List<Fragment> fragments = fragmentHost.getFragments();
                if (fragments != null) {
                    noErrorShown = true;
                    for (Fragment fragment : fragments) {
                        if (Objects.equals(fragment.getTag(), ProfileInfoFragment.class.getSimpleName()) && fragment.isAdded()) {
                            noErrorShown = false;
                            break;
                        }
                    }
                }
                if (noErrorShown) {
                    if (titleText == null) {
                        titleText = getErrorTitle(fragmentHost.getContext(), error);
                    }
                    if (subtitleText == null) {
                        subtitleText = getErrorSubtitle(fragmentHost.getContext(), error);
                    }
                    if (buttonText == null) {
                        buttonText = getRefreshButtonTitle(fragmentHost.getContext(), error);
                    }
                    Context context = fragmentHost.getContext();
                    ProfileInfoFragment profileInfoFragment = new ProfileInfoFragment();
                    profileInfoFragment.layoutResId = R.layout.fragment_extended_error;
                    profileInfoFragment.iconResId = 0;
                    profileInfoFragment.titleText = titleText;
                    profileInfoFragment.subtitleText = subtitleText;
                    profileInfoFragment.buttons2 = SecurityUtilsKt.singletonList(new Pair(buttonText, buttonAction));
                    profileInfoFragment.chatUrlText = chatLink;
                    profileInfoFragment.qrCodeBitmap = bitmap;
                    SpannableStringBuilder userIdText;
                    // The id is formatted with spaces into the support_user_id template; a null id
                    // leaves userIdText null.
                    if (userIdValue != null) {
                        userIdText = new SpannableStringBuilder();
                        SpanUtils.appendFormatted(context, userIdText, R.string.support_user_id, ResourceUtilsKt.formatNumberWithSpaces(userIdValue));
                    } else {
                        userIdText = null;
                    }
                    profileInfoFragment.userIdText = userIdText;
                    profileInfoFragment.buttonsEnabled = enabled;
                    fragmentHost.addFragment(profileInfoFragment);
                }
            }
            // As in showErrorOrClear, only a null error reaches the removal below. The removal
            // touches fragments tagged as ErrorFragment or ProfileInfoFragment.
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            removeErrorFragments(fragmentHost);
            // The duplicate check above keeps this screen to one added ProfileInfoFragment.
            Fragment profileInfo = fragmentHost.get(ProfileInfoFragment.class.getSimpleName());
            if (profileInfo != null && profileInfo.isAdded()) {
                fragmentHost.removeFragment(profileInfo);
            }
        }
    }

    /**
     * Adds a DescriptionFragment carrying the message unless one is already added; the message may
     * be null.
     */
    public static final void showMessageFragment(FragmentHost fragmentHost, String message) {
        List<Fragment> fragments = fragmentHost.getFragments();
        boolean noMessageShown = false;
        if (fragments != null) {
            noMessageShown = true;
            for (Fragment fragment : fragments) {
                if (Objects.equals(fragment.getTag(), DescriptionFragment.class.getSimpleName()) && fragment.isAdded()) {
                    noMessageShown = false;
                    break;
                }
            }
        }
        if (noMessageShown) {
            DescriptionFragment descriptionFragment = new DescriptionFragment();
            descriptionFragment.descriptionText = message;
            fragmentHost.addFragment(descriptionFragment);
        }
    }

    public static final void showOrClearMessage(FragmentHost fragmentHost, Boolean show, String message) {
        // Boolean.TRUE.equals treats both null and FALSE as hide, which removes the
        // DescriptionFragment-tagged fragments.
        if (Boolean.TRUE.equals(show)) {
            showMessageFragment(fragmentHost, message);
        } else {
            removeExtendedErrorFragments(fragmentHost);
        }
    }

    public static void showOrClearMessage$default(FragmentHost fragmentHost, Boolean show, String message, int mask) {
        showOrClearMessage(fragmentHost, show, null);
    }

    /**
     * Removes every added fragment tagged with ErrorFragment's simple name, which may be more than
     * one. A null list removes nothing.
     */
    public static final void removeErrorFragments(FragmentHost fragmentHost) {
        Iterable<Fragment> fragments = fragmentHost.getFragments();
        if (fragments != null) {
            // Collected first so the host's list is not changed while it is iterated.
            List<Fragment> matching = new ArrayList<>();
            for (Fragment fragment : fragments) {
                if (Objects.equals(fragment.getTag(), ErrorFragment.class.getSimpleName()) && fragment.isAdded()) {
                    matching.add(fragment);
                }
            }
            for (Fragment fragment : matching) {
                fragmentHost.removeFragment(fragment);
            }
        }
    }

    /**
     * Same collect-then-remove pass as removeErrorFragments, but for fragments tagged with
     * DescriptionFragment's simple name.
     */
    public static final void removeExtendedErrorFragments(FragmentHost fragmentHost) {
        Iterable<Fragment> fragments = fragmentHost.getFragments();
        if (fragments != null) {
            List<Fragment> matching = new ArrayList<>();
            for (Fragment fragment : fragments) {
                if (Objects.equals(fragment.getTag(), DescriptionFragment.class.getSimpleName()) && fragment.isAdded()) {
                    matching.add(fragment);
                }
            }
            for (Fragment fragment : matching) {
                fragmentHost.removeFragment(fragment);
            }
        }
    }

    /**
     * Order matters: clone copies the layout's current constraints, block edits the copy, and
     * applyTo writes it back. Later edits to the returned set reach the layout only if it is
     * applied again.
     */
    public static final ConstraintSet updateConstraints(ConstraintLayout constraintLayout, kotlin.jvm.functions.Function1<? super ConstraintSet, kotlin.Unit> block) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        block.invoke(constraintSet);
        constraintSet.applyTo(constraintLayout);
        return constraintSet;
    }

    /**
     * A null margin uses the overload without a margin; otherwise the margin is in pixels.
     */
    public static final void connect(ConstraintSet constraintSet, @IdRes int startId, int startSide, @IdRes int endId, int endSide, @Px Integer margin) {
        if (margin != null) {
            constraintSet.connect(startId, startSide, endId, endSide, margin.intValue());
        } else {
            constraintSet.connect(startId, startSide, endId, endSide);
        }
    }

    public static final void constrainBelow(ConstraintSet constraintSet, @IdRes int viewId, @IdRes int anchorId, @Px Integer margin) {
        // Side values are ConstraintSet constants (3 TOP, 4 BOTTOM, 6 START, 7 END), so this ties
        // the view's bottom to the anchor's top.
        connect(constraintSet, viewId, 4, anchorId, 3, margin);
    }

    public static void constrainBelow$default(ConstraintSet constraintSet, int viewId, int anchorId, Integer margin, int mask) {
        constrainBelow(constraintSet, viewId, anchorId, null);
    }

    /**
     * Ties the view's bottom to the anchor's bottom with no margin.
     */
    public static void constrainBottomToBottom$default(ConstraintSet constraintSet, int viewId, int anchorId, Integer margin, int mask) {
        connect(constraintSet, viewId, 4, anchorId, 4, null);
    }

    /**
     * Ties the view's top to the anchor's top with no margin.
     */
    public static void constrainTopToTop$default(ConstraintSet constraintSet, int viewId, int anchorId, Integer margin, int mask) {
        connect(constraintSet, viewId, 3, anchorId, 3, null);
    }

    /**
     * Ties the view's top to the anchor's bottom with no margin.
     */
    public static void constrainTopToBottom$default(ConstraintSet constraintSet, int viewId, int anchorId, Integer margin, int mask) {
        connect(constraintSet, viewId, 3, anchorId, 4, null);
    }

    /**
     * Ties the view's start to the anchor's start with no margin.
     */
    public static void constrainStartToStart$default(ConstraintSet constraintSet, int viewId, int anchorId, Integer margin, int mask) {
        connect(constraintSet, viewId, 6, anchorId, 6, null);
    }

    /**
     * Clears start, top, end and bottom; the left, right and baseline constraints are kept.
     */
    public static final void clearConstraints(ConstraintSet constraintSet, @IdRes int viewId) {
        constraintSet.clear(viewId, 6);
        constraintSet.clear(viewId, 3);
        constraintSet.clear(viewId, 7);
        constraintSet.clear(viewId, 4);
    }

    public static final Intent putScreenArgs(Intent intent, Parcelable args) {
        // The reading screen must use this same key; putExtra returns the same Intent, so calls
        // can be chained.
        Intent putExtra = intent.putExtra("SCREEN_ARGS_EXTRA", args);
        return putExtra;
    }
}
