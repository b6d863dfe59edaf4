package watchoption

import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.base.ApiErrorReason

/**
 * The backend's details of a failed request: why it failed.
 */
data class AdditionalFields(
    @SerializedName("reason")
    val reason: ApiErrorReason? = null
)
