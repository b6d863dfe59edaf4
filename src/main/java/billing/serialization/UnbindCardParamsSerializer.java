package billing.serialization;

import billing.converter.RequestConverter;
import billing.dto.UnbindCardParamsDto;

import org.json.JSONObject;

/**
 * Writes a UnbindCardParamsDto; it holds no values, so its body is an empty object.
 */
public final class UnbindCardParamsSerializer implements RequestConverter.Serializer<UnbindCardParamsDto> {

    @Override
    public JSONObject serialize(UnbindCardParamsDto value) {
        return new JSONObject();
    }
}
