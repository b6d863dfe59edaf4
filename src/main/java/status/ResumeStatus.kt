package status

/**
 * A named resume status; [code] tells statuses of the same name apart.
 */
data class ResumeStatus(val name: String, val code: Int)
