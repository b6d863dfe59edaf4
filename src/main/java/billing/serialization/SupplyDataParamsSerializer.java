package billing.serialization;

import billing.converter.RequestConverter;
import billing.dto.SupplyDataParamsDto;

import org.json.JSONObject;

/**
 * Writes a SupplyDataParamsDto; it holds no values, so its body is an empty object.
 */
public final class SupplyDataParamsSerializer implements RequestConverter.Serializer<SupplyDataParamsDto> {

    @Override
    public JSONObject serialize(SupplyDataParamsDto value) {
        return new JSONObject();
    }
}
