package profiles

import ru.syreno.data.model.Gender

/**
 * The child profile section of the config: the ages a child profile may be restricted to, the one
 * preselected, a poster URL by age, the name and avatar templates offered to a new profile, and
 * the gender preselected.
 */
data class ChildProfileSettings(
    val ageRestriction: AgeRestriction?,
    val ageRestrictionImages: Map<String, String>?,
    val templates: List<Template>? = null,
    val genderInfo: GenderInfo? = null
) {
    data class AgeRestriction(val ages: List<Int>, val defaultAge: Int)

    data class Template(val name: String?, val avatarUrl: String?)

    data class GenderInfo(val gender: Gender?)
}
