/*
 * Immutable card model for one film in a person's filmography. It answers the ContentCardModel
 * getters straight from its constructor values and leaves item and content comparison to
 * ViewHolderModelDefaults.
 */
package ru.syreno.domain.viewmodel.filmography

import ru.syreno.data.model.selections.SelectionType
import viewmodel.ContentCardModel
import viewmodel.ViewHolderModel
import viewmodel.ViewHolderModelDefaults
import watchoption.AnnounceInfo
import watchoption.WatchingOption

/**
 * As a data class, equality covers every field including type, so the same film listed as actor
 * and as director yields two unequal models.
 */
data class FilmographyViewHolderModel(
    val filmId: String,
    private val title: String,
    private val selectionType: SelectionType = SelectionType.ITEM_ANNOUNCE,
    private val posterUrl: String?,
    private val announce: AnnounceInfo.AnnounceDetails?,
    private val watchingOption: WatchingOption?,
    private val isInTop10: Boolean,
    private val isInTop250: Boolean,
    private val rating: Float?,
    private val isFavorite: Boolean,
    val type: Type,
) : ContentCardModel {

    override fun getWatchingOption(): WatchingOption? = watchingOption

    override fun getSelectionType(): SelectionType = selectionType

    /**
     * The interface flags come from chart and favorite data: isAvailable reports isInTop10,
     * isPromoted reports isFavorite and isSubscribed reports isInTop250.
     */
    override fun isAvailable(): Boolean = isInTop10

    override fun isPromoted(): Boolean = isFavorite

    override fun getAnnounce(): AnnounceInfo.AnnounceDetails? = announce

    override fun isSubscribed(): Boolean = isInTop250

    /**
     * Never null here, since title is a non-null String.
     */
    override fun getTitle(): String? = title

    override fun getRating(): Float? = rating

    override fun getPosterUrl(): String? = posterUrl

    override fun getSubtitle(): String? = null

    override fun isSameContent(user: ViewHolderModel) = ViewHolderModelDefaults.isSameContentDefault(this, user)

    override fun isSameItem(user: ViewHolderModel) = ViewHolderModelDefaults.isSameItemDefault(this, user)

    /**
     * No partial-update payload is ever produced for these cards, and getSubtitle above is always
     * null too.
     */
    override fun getChangePayload(user: ViewHolderModel): Any? = null

    enum class Type {
        ACTOR, DIRECTOR
    }
}
