package ru.syreno.tv.utils

import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * The ConstraintSet helpers of ErrorViewsKt as Kotlin extensions: the block edits a copy of the
 * layout's constraints, which is then applied.
 */
fun ConstraintLayout.updateConstraintSet(block: ConstraintSet.() -> Unit): ConstraintSet =
    ErrorViewsKt.updateConstraints(this, { it: ConstraintSet -> it.block() })

/** A null margin connects without one. */
fun ConstraintSet.connect(@IdRes startId: Int, startSide: Int, @IdRes endId: Int, endSide: Int, @Px margin: Int?) =
    ErrorViewsKt.connect(this, startId, startSide, endId, endSide, margin)

fun ConstraintSet.connectWithMargin(@IdRes startId: Int, startSide: Int, @IdRes endId: Int, endSide: Int, @Px margin: Int) =
    ErrorViewsKt.connect(this, startId, startSide, endId, endSide, margin)

/** The view's bottom to the anchor's top. */
fun ConstraintSet.constrainBelow(@IdRes viewId: Int, @IdRes anchorId: Int, @Px margin: Int?) =
    ErrorViewsKt.constrainBelow(this, viewId, anchorId, margin)

fun ConstraintSet.constrainBelowWithDefaults(@IdRes viewId: Int, @IdRes anchorId: Int) =
    ErrorViewsKt.`constrainBelow$default`(this, viewId, anchorId, null, 4)

fun ConstraintSet.constrainTopToTop(@IdRes viewId: Int, @IdRes anchorId: Int) =
    ErrorViewsKt.`constrainTopToTop$default`(this, viewId, anchorId, null, 4)

fun ConstraintSet.constrainTopToBottom(@IdRes viewId: Int, @IdRes anchorId: Int) =
    ErrorViewsKt.`constrainTopToBottom$default`(this, viewId, anchorId, null, 4)

fun ConstraintSet.constrainStartToStart(@IdRes viewId: Int, @IdRes anchorId: Int) =
    ErrorViewsKt.`constrainStartToStart$default`(this, viewId, anchorId, null, 4)

fun ConstraintSet.constrainBottomToBottom(@IdRes viewId: Int, @IdRes anchorId: Int) =
    ErrorViewsKt.`constrainBottomToBottom$default`(this, viewId, anchorId, null, 4)

/** Clears start, top, end and bottom of the view. */
fun clearConstraints(constraintSet: ConstraintSet, @IdRes viewId: Int) =
    ErrorViewsKt.clearConstraints(constraintSet, viewId)
