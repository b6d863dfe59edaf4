package app.tv.rows

import android.view.View
import androidx.recyclerview.widget.HackRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.android.res.getDimensionPixelSize
import ru.syreno.domain.model.NavigationState
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.isStartOfSpanGroup
import ru.syreno.zeasn.tv.R

/**
 * Установка прозрачности view в зависимости от её позиции относительно выбранной.
 */
fun View.dimByScrollDirection(
    selected: Int,
    position: Int,
    minAbove: Float,
    minBelow: Float,
) {
    // Neither branch animates: the Boolean passed is the animate flag, so force keeps its default
    // and alpha is always set.
    when {
        position < selected -> fadeAlpha(minAbove, false)
        position > selected -> fadeAlpha(minBelow, false)
        else -> dim()
    }
}

/**
 * Установка прозрачности view в зависимости от её позиции относительно выбранной,
 * с анимацией согласно [withAnimation].
 */
fun applyAlphaWithAnimation(
    view: View,
    oldSelected: Int,
    selected: Int,
    position: Int,
    minAbove: Float,
    minBelow: Float,
    withAnimation: AnimationState,
) {
    // Order matters because the first two branches both match rows above. When oldSelected > 0,
    // rows more than one above are only dimmed further, never brightened. The row right above is
    // always set to minAbove.
    when {
        // Несоседние элементы выше выделенного: прозрачность только уменьшается
        oldSelected > 0 && position < selected - 1 -> view.fadeAlpha(minAbove, withAnimation.above, false)
        // Остальные элементы выше выделенного
        position < selected -> view.fadeAlpha(minAbove, withAnimation.above)
        // Аналогично, но для элементов ниже выделенного
        oldSelected < 0 && position > selected + 1 -> view.fadeAlpha(minBelow, withAnimation.below, false)
        position > selected -> view.fadeAlpha(minBelow, withAnimation.below)
        // Выделенный без прозрачности
        else -> view.fadeAlpha(1f, withAnimation.selected)
    }
}


/**
 * Установка прозрачности с анимацией или без.
 * Без [force] прозрачность только уменьшается.
 */
fun View.fadeAlpha(alpha: Float, animate: Boolean = false, force: Boolean = true) {
    // Without force, alpha can only go down. A view at 0.3 asked for 0.5 stays at 0.3, and an
    // equal value is skipped.
    if (force || this.alpha > alpha) {
        if (animate) {
            this.animateAlpha(alpha, 100L)
        } else {
            this.alpha = alpha
        }
    }
}

/**
 * Сброс прозрачности с анимацией или без.
 */
fun View.dim(animate: Boolean = false) =
    fadeAlpha(1f, animate)

/**
 * Расчёт позиции выбранного view для выравнивания.
 */
fun RecyclerView.alignSelectedView(
    selected: View,
    selectedPos: Int,
    oldPos: Int,
    alignStart: Boolean?,
    alignEnd: Boolean?,
    animate: Boolean,
    force: Boolean,
    getSelected: () -> View?,
    setFade: View.(Int) -> Unit,
) {
    // With no adapter position, padding is left as it is and no snap is posted.
    if (selectedPos == RecyclerView.NO_POSITION) return

    // A null flag counts as true, so only an explicit false turns padding off.
    val padStart = alignStart != false
    val padEnd = alignEnd != false

    // Расчет отступов
    val (paddingTop, paddingBottom) = when {
        // Расчет для выравнивания по краям
        adapter is ItemLayoutPolicy && (adapter as ItemLayoutPolicy).isEdgeItem(selectedPos) && !padStart -> {
            // This centres the item vertically. With height 1000 and item 400, the top padding is
            // 300.
            val padding = (height - selected.height) / 2
            padding to (if (padEnd) (adapter as ItemLayoutPolicy).getItemOffset(selectedPos) else 0)
        }
        // Расчет для табличного лейаута
        adapter is GridLayout -> {
            // Не рассчитываем выравнивание отступом если скролл невозможен
            val offset = isStartOfSpanGroup(selectedPos)
                .let { isCompletedGroup ->
                    val adapter = adapter as GridLayout
                    // If the content cannot scroll past the view, both paddings are zero so
                    // nothing is shifted.
                    if (computeVerticalScrollRange() < (height - adapter.columnCount)) {
                        0 to 0
                    } else {
                        if (isCompletedGroup) {
                            adapter.padding
                        } else {
                            adapter.getItemWidth(selectedPos)
                        } to if (padEnd) {
                            adapter.rowCount
                        } else {
                            adapter.getItemWidth(selectedPos)
                        }
                    }
                }
            offset.first.toInt() to offset.second.toInt()
        }
        // Расчет по ширине View
        adapter is ItemMeasure -> {
            val padding = (adapter as ItemMeasure).getItemWidth(selectedPos)
            // Bottom padding fills the space below the item. With height 1000, padding 200 and
            // item 300, it is 500.
            padding to (if (padEnd) height - padding - selected.height else 0)
        }
        // Выравнивание по краю без отступов
        else -> {
            0 to 0
        }
    }
    // Установка padding для возможности проскроллить элементы в указанную позицию
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // The snap is posted rather than run inline, so it happens after the padding change has been
    // handled.
    post(
        SnapToItemRunnable(
            this,
            selected,
            getSelected,
            force,
            selectedPos,
            oldPos,
            paddingTop,
            animate,
            setFade,
        )
    )
}

fun scrollByOffset(
    selectedView: View,
    paddingTop: Int,
    animate: Boolean,
    scrollable: RecyclerView,
    onSelected: View.(Int) -> Unit,
) {
    // dy brings the view's top to paddingTop. With top 450 and padding 300, it scrolls by 150.
    // onSelected receives dy even while a smooth scroll is still running.
    val dy = selectedView.top - paddingTop
    // Скроллим recyclerView
    if (animate) {
        scrollable.smoothScrollBy(0, dy)
    } else {
        scrollable.scrollBy(0, dy)
    }
    // Сообщаем о выполненном смещении
    selectedView.onSelected(dy)
}

/**
 * Присвоение выбранного View элемента с вызовом колбека если отличается от текущего.
 */
fun HackRecyclerView.scrollToIfChanged(
    currentSelected: View?,
    selected: View,
    onChanged: (View) -> Unit,
) {
    // Selecting the same view does nothing. A smooth scroll already in progress is not cancelled.
    if (currentSelected != selected) {
        // Отменяем текущий плавный скролл перед сменой выбранного элемента
        cancelSmoothScroll()
        onChanged(selected)
    }
}

/**
 * Returns null when the holder is not bound or is not a RowViewHolder.
 */
fun RecyclerView.findRowAt(pos: Int): HdHorizontalRow? =
    (findViewHolderForAdapterPosition(pos) as? RowViewHolder<*>)?.row


fun RecyclerView.getNavigationState(): NavigationState {
    val scrolledX = computeHorizontalScrollOffset()
    return when {
        // Closed once the horizontal scroll offset reaches the nav width, otherwise collapsed.
        scrolledX >= context.getDimensionPixelSize(R.dimen.hd_nav_width) -> NavigationState.CLOSED
        else -> NavigationState.COLLAPSED
    }
}
