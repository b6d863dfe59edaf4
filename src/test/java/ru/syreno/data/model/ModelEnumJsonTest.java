/*
 * Reads and writes model enums through a Gson that has EnumTypeAdapterFactory registered. Wire
 * names that differ from the constant names, by dashes or by case, map to their constants both
 * ways. Unknown names and a JSON null in an object field read as each enum's UNKNOWN constant.
 */
package ru.syreno.data.model;

import static org.junit.Assert.assertEquals;

import app.adapter.EnumTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import ru.syreno.data.model.payment.PaymentType;
import ru.syreno.data.model.stream.DynamicRange;
import ru.syreno.data.model.stream.StreamFeature;

/** The models' enums as the app's enum adapter reads them: wire names, and the fallback for the rest. */
public class ModelEnumJsonTest {
    /**
     * Only the enum factory is registered; everything else uses Gson's defaults.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();

    @Test
    public void wireNamesReadTheirConstants() {
        // The dash on the wire maps to the underscore in the constant name.
        assertEquals(PaymentType.INAPP_PAYMENT, gson.fromJson("\"INAPP-PAYMENT\"", PaymentType.class));
        // The lower-case wire name reads to the mixed-case constant HDR10Plus.
        assertEquals(DynamicRange.HDR10Plus, gson.fromJson("\"hdr10plus\"", DynamicRange.class));
        assertEquals(StreamFeature.Alias.VIDEO_4K, gson.fromJson("\"video4k\"", StreamFeature.Alias.class));
        // Writing uses the wire name too, so INAPP_PAYMENT is written back with its dash.
        assertEquals("\"INAPP-PAYMENT\"", gson.toJson(PaymentType.INAPP_PAYMENT));
    }

    @Test
    public void unknownNamesAndNullReadTheMarkedFallback() {
        // A name that matches no constant reads as UNKNOWN rather than null or an exception.
        assertEquals(PaymentType.UNKNOWN, gson.fromJson("\"SBP\"", PaymentType.class));
        assertEquals(DynamicRange.UNKNOWN, gson.fromJson("\"HDR11\"", DynamicRange.class));
        assertEquals(StreamFeature.Alias.UNKNOWN, gson.fromJson("\"audioAtmos\"", StreamFeature.Alias.class));
        // A JSON null in a field also reads as UNKNOWN.
        assertEquals(DynamicRange.UNKNOWN, gson.fromJson("{\"r\":null}", Holder.class).r);
    }

    /**
     * Gives the enum a field to sit in, so the null case goes through object reading.
     */
    static final class Holder {
        DynamicRange r;
    }
}
