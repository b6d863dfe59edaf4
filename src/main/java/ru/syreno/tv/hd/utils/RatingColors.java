/*
 * Maps a rating to a color resource through the grade that RatingGrade.Companion.fromRating gives
 * it, with one color for each grade.
 */
package ru.syreno.tv.hd.utils;

import androidx.annotation.ColorRes;

import kotlin.NoWhenBranchMatchedException;

import ru.syreno.zeasn.tv.R;

public final class RatingColors {

    @ColorRes
    public static final int getRatingColor(float rating) {
        int color;
        switch (RatingGrade.Companion.fromRating(rating)) {
            case POSITIVE:
                color = R.color.ui_kit_rating_good;
                break;
            case NEUTRAL:
                color = R.color.ui_kit_rating_so_so;
                break;
            case NEGATIVE:
                color = R.color.ui_kit_rating_bad;
                break;
            default:
                // This branch runs only if fromRating returns a grade other than the three handled
                // here, and it throws instead of returning a color.
                throw new NoWhenBranchMatchedException();
        }
        return color;
    }
}
