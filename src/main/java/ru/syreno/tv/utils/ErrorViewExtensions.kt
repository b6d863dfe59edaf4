package ru.syreno.tv.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import ru.syreno.tv.presentation.other.ErrorFragment

/**
 * The error and message views of ErrorViewsKt as FragmentHost extensions. A null error removes the
 * error fragments; a non-null one shows one, with a QR code and support chat when given.
 */
fun FragmentHost.showExtendedError(
    error: Throwable?,
    title: String? = null,
    subtitle: String? = null,
    buttonTitle: String? = null,
    onButtonClick: (() -> Unit)? = null,
    qrCodeBitmap: Bitmap? = null,
    chatUrl: String? = null,
    userId: Long? = null,
    buttonsEnabled: Boolean = true
) = ErrorViewsKt.`showExtendedError$default`(
    this, error, title, subtitle, buttonTitle, onButtonClick?.let { { it() } },
    qrCodeBitmap, chatUrl, userId, buttonsEnabled, 0
)

/** Shows the plain error screen; a title, subtitle or button title left null comes from the error. */
fun FragmentHost.showErrorFragmentWithDefaults(
    error: Throwable?,
    title: String? = null,
    subtitle: String? = null,
    buttonTitle: String? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonsEnabled: Boolean = true
) = ErrorViewsKt.`showErrorFragment$default`(
    this, error, title, subtitle, buttonTitle, onButtonClick?.let { { it() } }, buttonsEnabled, 0
)

/** Shows the loading message for a true flag and clears it for false or null. */
fun FragmentHost.showOrClearMessageWithDefaults(show: Boolean?) =
    ErrorViewsKt.`showOrClearMessage$default`(this, show, null, 2)

fun FragmentHost.showOrClearMessage(show: Boolean?, message: String? = null) =
    ErrorViewsKt.showOrClearMessage(this, show, message)

fun FragmentHost.removeErrorFragments() = ErrorViewsKt.removeErrorFragments(this)

@JvmName("removeErrorFragmentsOf")
fun removeErrorFragments(fragmentHost: FragmentHost) = ErrorViewsKt.removeErrorFragments(fragmentHost)

fun removeExtendedErrorFragments(fragmentHost: FragmentHost) = ErrorViewsKt.removeExtendedErrorFragments(fragmentHost)

fun showMessageFragment(fragmentHost: FragmentHost, message: String?) = ErrorViewsKt.showMessageFragment(fragmentHost, message)

/** Shows an error fragment without an error to derive its texts from. */
fun showBasicErrorFragment(
    fragmentHost: FragmentHost,
    title: String? = null,
    subtitle: String? = null,
    buttonTitle: String? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonsEnabled: Boolean = true
) = ErrorViewsKt.`showBasicErrorFragment$default`(
    fragmentHost, title, subtitle, buttonTitle, onButtonClick?.let { { it() } }, buttonsEnabled, 0
)

fun FragmentHost.showErrorOrClear(error: Throwable?, fragmentFactory: (Throwable) -> ErrorFragment) =
    ErrorViewsKt.showErrorOrClear(this, error, { it: Throwable -> fragmentFactory(it) })

fun getErrorTitle(context: Context, error: Throwable?): String? = ErrorViewsKt.getErrorTitle(context, error)

fun getRefreshButtonTitle(context: Context, error: Throwable?): String? = ErrorViewsKt.getRefreshButtonTitle(context, error)

/** Puts the screen's arguments under the SCREEN_ARGS_EXTRA key its activity reads. */
fun Intent.putScreenArgs(args: Parcelable): Intent = ErrorViewsKt.putScreenArgs(this, args)
