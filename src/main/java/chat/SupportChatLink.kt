package chat

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a support chat request: the link that opens the chat.
 */
class SupportChatLink(
    @SerializedName("data") val data: String,
)

/** The name the response mappers give [SupportChatLink]. */
typealias ChatPayload = SupportChatLink
