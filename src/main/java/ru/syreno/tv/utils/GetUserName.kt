package ru.syreno.tv.utils

import android.content.Context
import ru.syreno.zeasn.tv.R
import user.UserProfile

/**
 * The profile's name, or the placeholder name when it has none.
 */
fun UserProfile.getUserName(context: Context): String =
    userName ?: context.getString(R.string.undefined_user_name)
