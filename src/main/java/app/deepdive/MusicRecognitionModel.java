package app.deepdive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel;

/**
 * The music recognition answer: the tracks that sound in the content and when.
 */
public final class MusicRecognitionModel {
    @SerializedName("items")
    private List<DeepdiveMusicMarkupItemModel> items;

    public final List<DeepdiveMusicMarkupItemModel> getItems() {
        return this.items;
    }
}
