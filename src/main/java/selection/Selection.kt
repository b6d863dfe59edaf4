package selection

import ru.syreno.data.model.user.UserSubprofile

/**
 * The profile tile that had focus last, kept to focus the same or the nearest tile after the
 * profiles are loaded again.
 */
sealed class Selection {

    object UserProfile : Selection()

    data class Subprofile(val id: Long, val position: Int) : Selection()

    /**
     * The add-profile promo tile, with the subprofiles there were when it had focus.
     */
    data class Marked(val subprofiles: Set<UserSubprofile>) : Selection()

    /**
     * The add-profile tile, with the subprofiles there were when it had focus.
     */
    data class AllMarked(val subprofiles: Set<UserSubprofile>) : Selection()
}
