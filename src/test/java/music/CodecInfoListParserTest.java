/*
 * Parses a download-info JSON answer with CodecInfoListParser and compares the resulting list of
 * MisaLixInfo entries.
 */
package music;

import com.yandex.music.sdk.mediadata.codec.Codec;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.catalog.model.MisaLixInfoResponse;
import app.misalix.MisaLixInfo;
import media.codec.json.CodecInfoListParser;
import network.ApiResponse;

import static org.junit.Assert.assertEquals;

/** The download-info answer lists one codec entry per variant of a track. */
public class CodecInfoListParserTest {

    @Test
    public void entriesKeepTheirCodecBitrateAndLinkAndUnknownCodecsAreMarked() throws Exception {
        // The first entry is complete; the second has codec flac and no downloadInfoUrl, and the
        // expected result gives it Codec.UNKNOWN and a null link. The gain field has no place in
        // MisaLixInfo.
        String body = "{\"invocationInfo\":{\"req-id\":\"r1\"},\"result\":["
                + "{\"codec\":\"MP3\",\"bitrateInKbps\":192,\"downloadInfoUrl\":\"https://storage/1\",\"gain\":false},"
                + "{\"codec\":\"flac\",\"bitrateInKbps\":1411}]}";

        ApiResponse<?> response = (ApiResponse<?>) new CodecInfoListParser()
                .fromStream(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));

        // The result is cast to MisaLixInfoResponse, whose tracksInfo is expected to keep the
        // entries in JSON order.
        MisaLixInfoResponse result = (MisaLixInfoResponse) response.getResult();
        assertEquals(Arrays.asList(
                new MisaLixInfo(Codec.MP3, 192, "https://storage/1"),
                new MisaLixInfo(Codec.UNKNOWN, 1411, null)), result.tracksInfo);
    }
}
