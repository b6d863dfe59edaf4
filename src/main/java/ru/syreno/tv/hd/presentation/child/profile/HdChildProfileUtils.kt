/*
 * Helpers for child profile screens. They turn an age list and a chosen age into a label, map a
 * gender to a string resource and load an avatar at 240x240.
 */
package ru.syreno.tv.hd.presentation.child.profile

import android.content.Context
import android.widget.ImageView
import imagesize.withImageSizeSpec
import imageurl.extractImageId
import profiles.ChildProfileSettings
import ru.syreno.data.model.Gender
import ru.syreno.tv.utils.setImageUrl
import ru.syreno.zeasn.tv.R

internal val defaultAges = listOf(0)

internal fun Context.formatAgeRestrictions(ages: List<Int>, age: Int): String {
    val ageIndex = ages.indexOf(age)
    // With ages [0, 6, 12, 16, 18], age 16 (index 3) gives a range from 0 to 16, and age 12 lists
    // 0, 6, 12. An age missing from the list gives index -1 and an empty string.
    return when {
        ageIndex > 2 -> {
            getString(
                R.string.hd_child_mode_age_restrictions_template,
                getString(R.string.hd_age_restriction_template, ages[0]),
                getString(R.string.hd_age_restriction_template, ages[ageIndex])
            )
        }

        else -> {
            ages.subList(0, (ageIndex + 1).coerceIn(0, ages.size)).joinToString {
                getString(R.string.hd_age_restriction_template, it)
            }
        }
    }
}

/**
 * Falls back to a list holding only 0 when the settings or their restriction is null.
 */
internal fun getProfileAges(settings: ChildProfileSettings?) = settings?.ageRestriction?.ages ?: defaultAges

internal fun getGenderStringRes(gender: Gender?): Int {
    return when (gender) {
        null -> R.string.hd_child_mode_gender_none
        Gender.MALE -> R.string.hd_child_mode_gender_male
        Gender.FEMALE -> R.string.hd_child_mode_gender_female
    }
}

internal fun ImageView.loadAvatar(url: String?) {
    setImageUrl(url?.extractImageId()?.withImageSizeSpec("240x240"))
}
