package app.updater

/**
 * What the update check sends about the installed app; extraParams go in last and override a
 * default of the same key.
 */
class UpdateRequest(
    val appId: String,
    val versionCode: Long,
    val versionName: String,
    val architecture: String,
    val extraParams: Map<String, String> = emptyMap(),
)
