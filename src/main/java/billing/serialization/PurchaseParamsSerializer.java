package billing.serialization;

import billing.converter.RequestConverter;
import billing.dto.PurchaseParamsDto;

import org.json.JSONObject;

/**
 * Writes a PurchaseParamsDto; it holds no values, so its body is an empty object.
 */
public final class PurchaseParamsSerializer implements RequestConverter.Serializer<PurchaseParamsDto> {

    @Override
    public JSONObject serialize(PurchaseParamsDto value) {
        return new JSONObject();
    }
}
