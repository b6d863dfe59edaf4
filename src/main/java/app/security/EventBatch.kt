package app.security

/**
 * The batch OttTrackingApi.sendEvents takes, holding the one event given.
 */
fun toEventBatch(requisites: Map<String, Any>): List<Map<String, Any>> = listOf(requisites)
