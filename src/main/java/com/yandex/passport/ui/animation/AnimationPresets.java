/*
 * Fixed arc presets, each a list of float pairs in the List<Pair<Float, Float>> form that
 * ArcSpec.spec holds: ARC_FULL has one pair, while ARC_SPLIT and ARC_SPLIT_ALT have two each. The
 * lists are static, so every user shares the same instances.
 */
package com.yandex.passport.ui.animation;

import androidx.annotation.NonNull;

import app.utils.SecurityUtilsKt;

import java.util.List;

import kotlin.Pair;

public final class AnimationPresets {
    @NonNull
    public static final List<Pair<Float, Float>> ARC_FULL = SecurityUtilsKt.listOf(
            new Pair(-120f, 330f)
    );

    @NonNull
    public static final List<Pair<Float, Float>> ARC_SPLIT = SecurityUtilsKt.listOf(
            new Pair(-60f, 120f),
            new Pair(78f, 204f)
    );

    @NonNull
    public static final List<Pair<Float, Float>> ARC_SPLIT_ALT = SecurityUtilsKt.listOf(
            new Pair(0f, 255f),
            new Pair(-90f, 75f)
    );
}
