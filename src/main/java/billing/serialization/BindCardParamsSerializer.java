package billing.serialization;

import billing.converter.RequestConverter;
import billing.dto.BindCardParamsDto;

import org.json.JSONObject;

/**
 * Writes a BindCardParamsDto; it holds no values, so its body is an empty object.
 */
public final class BindCardParamsSerializer implements RequestConverter.Serializer<BindCardParamsDto> {

    @Override
    public JSONObject serialize(BindCardParamsDto value) {
        return new JSONObject();
    }
}
