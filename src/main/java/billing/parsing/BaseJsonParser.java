package billing.parsing;

import com.yandex.plus.pay.api.BillingParseException;

import java.io.IOException;

/**
 * Base of the parsers of whole backend responses; a parser overrides read, parse or parseObject.
 */
public abstract class BaseJsonParser<T> extends JsonTypeAdapter<T> {

    @Override
    public T parse(JsonReader2 reader) throws IOException, BillingParseException {
        return parseObject(reader);
    }

    public T parseObject(JsonReader2 reader) throws IOException, BillingParseException {
        return read(reader);
    }
}
