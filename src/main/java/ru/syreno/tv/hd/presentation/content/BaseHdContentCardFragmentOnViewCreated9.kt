/*
 * Renders the details part of a content card from a pair of actions and details: ratings and vote
 * count, status buttons, reviews, description, text rows and the actors row. From the inner pair
 * only the action list is read; its second element is ignored. Every view it touches comes from
 * the fragment's detailsPresenter, and it also edits the fragment's rowsAdapter and calls
 * selectActorRow at the end. Order matters once: the root view's focusability reads the
 * description's focusable flag, so it is set after the description is bound.
 */
package ru.syreno.tv.hd.presentation.content

import app.presentation.adapter.CompositeAdapter as ItemsAdapter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ScaleXSpan
import app.hd.contentcard.ActionClickListener
import app.hd.contentcard.DetailsFocusListener
import app.hd.contentcard.ParticipantPresenter
import app.content.HdContentCardDetails
import app.android.res.formatNumberWithSpaces
import app.error.PluralsFormatter.getRussianQuantityString as getPluralsString
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.hd.presentation.content.presenter.BaseHdContentCardDetailsPresenter
import ru.syreno.tv.hd.presentation.content.presenter.NoRatingTextProvider as BaseHdContentCardDetailsPresenterRenderRatings1
import ru.syreno.tv.hd.presentation.content.presenter.NotInterestSelectedAction as BaseHdContentCardDetailsPresenterSetActionsButton11
import ru.syreno.tv.hd.presentation.content.presenter.WatchSelectedAction as BaseHdContentCardDetailsPresenterSetActionsButton12
import ru.syreno.tv.hd.presentation.content.presenter.VoteSelectedAction as BaseHdContentCardDetailsPresenterSetActionsButton13
import ru.syreno.tv.hd.utils.formatAudiosOrSubtitles
import ru.syreno.tv.hd.utils.RatingViews
import ru.syreno.tv.utils.applyTextAppearance
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.tv.utils.autoScaleOnKey
import ru.syreno.tv.utils.isViewVisible
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * Отрисовка действий и подробностей карточки контента.
 */
internal class BaseHdContentCardFragmentOnViewCreated9(
    private val f: BaseHdContentCardFragment
) : (Pair<Pair<List<HdContentAction>, *>, HdContentCardDetails>) -> Unit {

    private companion object {

        /**
         * Descriptions longer than this many characters are cut to exactly this length and get a
         * "more" label; at this length or shorter they are shown whole.
         */
        const val SHORT_DESCRIPTION_TEXT_LENGTH = 500

    }

    override fun invoke(
        detailsToDescription: Pair<Pair<List<HdContentAction>, *>, HdContentCardDetails>
    ) {
        val (actionsToNotInterested, details) = detailsToDescription

        val actions = actionsToNotInterested.first

        val fragment = f
        val presenter = fragment.detailsPresenter
        // Only vote and Status2 actions go to the status buttons; other actions are not rendered
        // here.
        val votesActions = actions.filter { it is HdContentAction.Vote || it is HdContentAction.Status2 }
        // Status buttons are asked to take focus when the fragment's current selection is on
        // details.
        val focusOnStatusActionsContainer = fragment.selected is Selected.Details
        // Callback for the description click listener; it passes title and text on to the view
        // model.
        val onDescription = BaseHdContentCardFragmentRenderActionsAndDetails2(fragment.viewModel)

        // Рейтинг и количество оценок
        val kpRating = details.kpRating
        val kpVotesCount = details.kpVotesCount
        val userRating = details.userRating
        RatingViews.setRatingText(presenter.kpRatingText, kpRating, BaseHdContentCardDetailsPresenterRenderRatings1(presenter))
        presenter.ratingView.bindUserRating(userRating, presenter.newRatingLayout)
        // A missing vote count is shown as zero, with the plural form for 0.
        val votesCount = kpVotesCount ?: 0
        presenter.kpVotesCountText.text = getPluralsString(
            presenter.kpVotesCountText.context,
            R.plurals.votes_count,
            votesCount,
            votesCount.toLong().formatNumberWithSpaces()
        )

        // Кнопки статусов
        presenter.statusActionsContainer.apply {
            // The three selection callbacks are set on the container before setActions receives
            // the actions.
            onNotInterestSelected = BaseHdContentCardDetailsPresenterSetActionsButton11(presenter)
            onWatchSelected = BaseHdContentCardDetailsPresenterSetActionsButton12(presenter)
            onVoteSelected = BaseHdContentCardDetailsPresenterSetActionsButton13(presenter)
            setActions(votesActions, focusOnStatusActionsContainer)
        }

        // Рецензии: количество и доля каждого вида в процентах
        val reviews = details.reviews
        if (reviews != null) {
            presenter.positiveReviewsCountText.text = reviews.positive.toString()
            presenter.neutralReviewsCountText.text = reviews.neutral.toString()
            presenter.negativeReviewsCountText.text = reviews.negative.toString()
            // One hundredth of the total, so dividing a count by it gives its share in percent:
            // for 30, 10 and 10 reviews this is 0.5 and the bars get 60, 20 and 20. Truncation by
            // toInt can leave the sum under 100, and if all counts are zero 0/0f is NaN, which
            // toInt turns into 0.
            val percent = (reviews.positive + reviews.neutral + reviews.negative).toFloat() / 100
            presenter.positiveReviewsProgress.progress = (reviews.positive / percent).toInt()
            presenter.neutralReviewsProgress.progress = (reviews.neutral / percent).toInt()
            presenter.negativeReviewsProgress.progress = (reviews.negative / percent).toInt()
            presenter.reviewsGroup.setVisible(true)
        } else {
            presenter.reviewsGroup.setVisible(false)
        }

        val title = details.title
        val description = details.description
        // Newlines and the placeholder become spaces; this cleaned text is both shown and, when
        // long, handed to the click listener.
        val shortDescription = description
            ?.replace("\n", " ") // Заменяем в описании все переносы на пробел
            ?.replace(BaseHdContentCardDetailsPresenter.SPACE_PLACEHOLDER, " ")
        // Scaling on focus and key is attached on every call, whether or not the description ends
        // up focusable.
        presenter.descriptionText.autoScaleOnFocus(1.03f, 200L)
        presenter.descriptionText.autoScaleOnKey(1f, 1.03f, 200L)
        presenter.descriptionText.setTextOrHide(
            if (shortDescription != null && shortDescription.length > SHORT_DESCRIPTION_TEXT_LENGTH) {
                presenter.descriptionText.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setOnClickListener(ActionClickListener(onDescription, title, shortDescription))
                    onFocusChangeListener = DetailsFocusListener(presenter)
                }
                val context = presenter.descriptionText.context

                // Обрезаем описание и дополняем его троеточием
                val text = SpannableStringBuilder()
                    .append(
                        context.getString(
                            R.string.text_with_ellipsis_template,
                            shortDescription.substring(startIndex = 0, endIndex = SHORT_DESCRIPTION_TEXT_LENGTH)
                        )
                    )
                    .append(" ")

                // Надпись "ещё" вразрядку: после каждого символа сжатый пробел
                val more = context.getString(R.string.hd_content_card_description_more)
                val spacedMore = SpannableStringBuilder()
                // Each character is followed by an em space, and the span on the last appended
                // character scales that space to one eighth of its width; a three-letter label
                // builds six characters here.
                for (char in more) {
                    spacedMore.append(char).append("\u2003")
                    spacedMore.setSpan(
                        ScaleXSpan(0.125f),
                        spacedMore.length - 1,
                        spacedMore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The trailing em space after the last letter is dropped, so three letters end as
                // five characters.
                spacedMore.delete(spacedMore.length - 1, spacedMore.length)
                // The text appearance covers the whole spaced label, the scaled spaces included.
                spacedMore.applyTextAppearance(
                    context,
                    R.style.HdTextAppearance_ContentCard_Description_More,
                    0,
                    spacedMore.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.append(spacedMore)
            } else {
                // Short or missing description: focus and click handling left by an earlier long
                // description on this same view are cleared.
                presenter.descriptionText.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    setOnClickListener(null)
                }
                shortDescription
            }
        )
        // The original title is passed only when it differs from the title; otherwise null goes to
        // bindText.
        presenter.bindText(
            details.originalTitle?.takeIf { it != details.title },
            presenter.originalTitleText,
            presenter.originalTitleGroup
        )
        presenter.bindText(
            details.genres?.let { RatingViews.joinItems(it, 3) },
            presenter.genresText,
            presenter.genresGroup
        )
        presenter.bindText(
            details.audios?.let(::formatAudiosOrSubtitles),
            presenter.audiosText,
            presenter.audiosGroup
        )
        // Null or empty subtitles are replaced by the no-subtitles string, so this row always gets
        // text, while audios pass null when missing.
        presenter.bindText(
            details.subtitles?.takeIf { it.isNotEmpty() }
                ?.let(::formatAudiosOrSubtitles)
                ?: presenter.subtitlesText.context.getString(R.string.hd_content_card_no_subtitles),
            presenter.subtitlesText,
            presenter.subtitlesGroup
        )
        fragment.detailsPresenter.run {
            // The root view is focusable only when the status action view is not visible and the
            // description is not focusable.
            val hasFocus = !statusActionsContainer.actionView.isViewVisible() && !descriptionText.isFocusable
            rootView.apply {
                isFocusable = hasFocus
                isFocusableInTouchMode = hasFocus
            }
        }

        // Ряд актёров: обновляем существующий, добавляем новый или удаляем ненужный
        val actors = details.actors
        // Position of the existing actors row in rowsAdapter, negative if there is none.
        val rowIndex = fragment.rowsAdapter.indexOfFirst(IsPersonSnippetRow)
        // Result is the updated row, Unit after inserting a new one, or null when actors are null
        // or empty; only null leads to removal below.
        val actorsRow = actors?.takeIf { it.isNotEmpty() }?.let { participants ->
            if (rowIndex >= 0) {
                (fragment.rowsAdapter.getItem(rowIndex) as PersonSnippetRow).also { it.itemsAdapter.setItems(participants) }
            } else {
                val rowsAdapter = fragment.rowsAdapter
                // A new actors row goes right after the fixed pages, at index fixedPages.size.
                val position = fragment.fixedPages.size
                val row = PersonSnippetRow(
                    ItemsAdapter(
                        ParticipantPresenter(
                            BaseHdContentCardFragmentRenderActors22,
                            BaseHdContentCardFragmentRenderActors23(fragment),
                            ActorClick(fragment)
                        )
                    ),
                    fragment.getString(R.string.hd_content_card_row_actors_title)
                )
                // Items are set before insertion, so the row enters the adapter already filled.
                row.itemsAdapter.setItems(participants)
                rowsAdapter.insertItems(position, listOf(row))
                Unit
            }
        }
        // No actors but a row already present: that row is removed by item.
        if (actorsRow == null && rowIndex >= 0) {
            val adapter = fragment.rowsAdapter
            if (rowIndex < 0) {
                throw IndexOutOfBoundsException("index must be >= 0!")
            }
            adapter.removeItems(listOf(adapter.getItem(rowIndex)))
        }
        // Runs after the row is added, updated or removed, so it sees the final set of rows.
        fragment.selectActorRow()
    }
}
