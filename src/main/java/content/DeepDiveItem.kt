package content

import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel

/**
 * Music markup of one content in one audio language: the tracks that sound in it and when.
 */
data class DeepDiveItem(
    @SerializedName("items")
    val items: List<DeepdiveMusicMarkupItemModel>,
)
