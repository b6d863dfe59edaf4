package profiles

/**
 * The child profile section of the config: the ages a child profile may be restricted to, the one
 * preselected, and a poster URL by age.
 */
data class ChildProfileSettings(
    val ageRestriction: AgeRestriction?,
    val ageRestrictionImages: Map<String, String>?
) {
    data class AgeRestriction(val ages: List<Int>, val defaultAge: Int)
}
