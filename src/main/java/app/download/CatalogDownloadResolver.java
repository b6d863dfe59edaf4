/*
 * Turns the catalog's XML download-info document into a signed HTTPS file URL. Parsing refuses
 * DTDs, then reads the text of the host (or regional-host), path, ts and s elements. The signature
 * is the MD5 hex of the secret key, the path without its first character, and the s value. The URL
 * is built from the host, then the segment get-mp3, the signature, ts and the path, with track-id
 * and play query parameters.
 */
package app.download;

import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import app.div.MusicUtils;
import playback2.MusicTrack;

/**
 * Of its fields, only secretKey is read by this class's own methods; CatalogDownloadDataSource
 * reads api, qualitySettings and httpClient directly from an instance.
 */
public final class CatalogDownloadResolver {

    @NotNull
    public final QualitySettings qualitySettings;
    @NotNull
    public final OkHttpClient httpClient;
    @NotNull
    public final CacheDataSourceProvider api;
    @NotNull
    public final String secretKey;

    public CatalogDownloadResolver(@NotNull final QualitySettings qualitySettings, @NotNull final OkHttpClient httpClient,
                                   @NotNull final CacheDataSourceProvider api, @NotNull final String secretKey) {
        this.qualitySettings = qualitySettings;
        this.httpClient = httpClient;
        this.api = api;
        this.secretKey = secretKey;
    }

    /**
     * Returns the value of the first direct child that is a DOM text node (type 3). A null node,
     * which is what item(0) gives for a missing tag, or a node with no text child yields "".
     * Example: host containing a.example gives "a.example".
     */
    public final String getNodeText(final Node node) {
        if (node == null) {
            return "";
        } else {
            if (node.hasChildNodes()) {
                for (Node kid = node.getFirstChild(); kid != null; kid = kid.getNextSibling()) {
                    if (kid.getNodeType() == 3) {
                        return kid.getNodeValue();
                    }
                }
            }
        }
        return "";
    }

    public final CatalogDownloadTrackInfo parseDownloadInfo(final MusicTrack musicTrack, final InputStream inputStream) throws ParserConfigurationException, SAXException, IOException {
        final DocumentBuilderFactory instance = DocumentBuilderFactory.newInstance();
        // Refuse DTDs and entity expansion so the response cannot pull in external entities
        try {
            instance.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (final ParserConfigurationException ignored) {
            // not every parser supports this feature
        }
        instance.setExpandEntityReferences(false);
        final DocumentBuilder documentBuilder = instance.newDocumentBuilder();
        final Document document = documentBuilder.parse(inputStream);
        // regional-host wins whenever the element exists, even if its text is empty.
        final String s = (document.getElementsByTagName("regional-host").getLength() != 0 ? this.getNodeText(document.getElementsByTagName("regional-host").item(0)) : this.getNodeText(document.getElementsByTagName("host").item(0)));
        final String nodeText = this.getNodeText(document.getElementsByTagName("path").item(0));
        final String nodeText2 = this.getNodeText(document.getElementsByTagName("ts").item(0));
        final String nodeText3 = this.getNodeText(document.getElementsByTagName("s").item(0));
        final String secretKey = this.secretKey;
        // Drops the first character, so "/a/b" becomes "a/b"; an empty path from a missing tag
        // makes substring throw.
        final String substring = nodeText.substring(1);
        final String o = MusicUtils.md5HexString(secretKey + substring + nodeText3);
        final String value = musicTrack.trackId.getFullId();
        // Path order is get-mp3, signature, ts, then the path; addEncodedPathSegments splits on
        // '/', so the path keeps its own segments.
        final HttpUrl.Builder addQueryParameter = new HttpUrl.Builder().scheme("https").host(s).addEncodedPathSegments("get-mp3").addEncodedPathSegments(o).addEncodedPathSegments(nodeText2).addEncodedPathSegments(nodeText).addQueryParameter("track-id", value);
        addQueryParameter.addQueryParameter("play", "true");
        final HttpUrl build = addQueryParameter.build();
        // The signature is returned alongside the URL as the token.
        return new CatalogDownloadTrackInfo(build, o);
    }
}
