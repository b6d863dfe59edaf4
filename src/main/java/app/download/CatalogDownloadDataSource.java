/*
 * Streams a track's audio bytes to ExoPlayer over HTTP. On open it asks the catalog API for the
 * track's download variants, either full or preview depending on the playable's flag, and picks
 * one. It then fetches that variant's info document and has CatalogDownloadResolver turn it into a
 * signed file URL. Finally it requests the file, resuming from the DataSpec position. The open
 * response stream is kept in a field so that read pulls from it and close releases it, so open
 * must succeed before read.
 */
package app.download;

import android.net.Uri;

import catalog.MisaLixInfo;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import app.catalog.model.MisaLixInfoResponse;
import app.div.MusicUtils;
import network.ApiResponse;
import app.visitor.MisaLixPlayable;
import playback2.MusicTrack;
import app.di2.ViewUtilsKt;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.yandex.music.sdk.mediadata.codec.Codec;
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualityDownloadInfoComparator;
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.SAXException;

public final class CatalogDownloadDataSource extends BaseDataSource {

    @NotNull
    public final QualitySettings qualitySettings;
    public final OkHttpClient commonHttpClient;
    public final OkHttpClient filesHttpClient;
    @NotNull
    public final CacheDataSourceProvider api;
    @NotNull
    public final String secretKey;
    public final MisaLixPlayable misaLixPlayable;
    /**
     * Set by open and cleared by close; null means no stream is open, which read reports as an
     * error.
     */
    public InputStream stream;
    /**
     * Set only after a successful open, and built from the track's full id rather than from the
     * request URL; stays null before that.
     */
    public Uri uri;

    public CatalogDownloadDataSource(@NotNull final QualitySettings qualitySettings,
                                     final OkHttpClient commonHttpClient,
                                     final OkHttpClient filesHttpClient,
                                     @NotNull final CacheDataSourceProvider api,
                                     @NotNull final String secretKey,
                                     final MisaLixPlayable misaLixPlayable) {
        // Passing true marks this as a network source for ExoPlayer's transfer bookkeeping.
        super(true);
        this.qualitySettings = qualitySettings;
        this.commonHttpClient = commonHttpClient;
        this.filesHttpClient = filesHttpClient;
        this.api = api;
        this.secretKey = secretKey;
        this.misaLixPlayable = misaLixPlayable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public long open(@NotNull final DataSpec dataSpec) throws IOException {
        final QualitySettings qualitySettings = this.qualitySettings;
        final OkHttpClient commonHttpClient = this.commonHttpClient;
        final OkHttpClient filesHttpClient = this.filesHttpClient;
        final CacheDataSourceProvider api = this.api;
        final String secretKey = this.secretKey;
        final MisaLixPlayable misaLixPlayable = this.misaLixPlayable;
        // Byte offset to resume from; 0 means the whole file is requested with no Range header.
        long fileRangePosition = dataSpec.position;
        // A fresh resolver is built on each open. It gets the common client, so API and
        // info-document calls go through it, and the files client is used only for the final audio
        // request.
        final CatalogDownloadResolver catalogDownloadResolver = new CatalogDownloadResolver(qualitySettings, commonHttpClient, api, secretKey);
        final MusicTrack track = misaLixPlayable.track;
        final boolean preview = misaLixPlayable.preview;
        MisaLixInfo misaLixInfo = null;
        if (!preview) {
            // The call runs synchronously on the calling thread; a missing body or missing data
            // collapses to a null list below.
            final ApiResponse<MisaLixInfoResponse> apiResponse = (ApiResponse<MisaLixInfoResponse>) catalogDownloadResolver.api.getDownloadInfo(track.trackId.getFullId(), false).execute().body();
            final MisaLixInfoResponse misaLixInfoResponse = (apiResponse != null ? apiResponse.getData() : null);
            final List<app.misalix.MisaLixInfo> list = (misaLixInfoResponse != null ? misaLixInfoResponse.tracksInfo : null);
            // A null list means no usable response, while an empty list means the track answered
            // but offers no downloadable variant.
            if (list == null) {
                throw new IOException("Can't fetch info for track: " + track.trackId.getFullId());
            }
            if (list.isEmpty()) {
                throw new IOException("Fail no rights");
            }
            // The size hint only presizes the list; each API entry is converted one-to-one.
            final ArrayList<MisaLixInfo> downloadInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<app.misalix.MisaLixInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                downloadInfos.add(MusicUtils.toTrackInfo(iterator.next()));
            }
            final QualitySettings qualitySettings2 = catalogDownloadResolver.qualitySettings;
            final Quality quality = (Quality) qualitySettings2.getVerifiedQuality();
            if (downloadInfos.isEmpty()) {
                throw new IllegalStateException("Empty collections, can't select track info");
            }
            // Prefer AAC when any variant offers it, otherwise fall back to MP3
            Iterator<MisaLixInfo> iterator2 = downloadInfos.iterator();
            // Example: variants [MP3, AAC, MP3] give AAC on the second element, while [MP3, MP3]
            // run out and give MP3.
            Codec codec;
            while (true) {
                if (iterator2.hasNext()) {
                    if (iterator2.next().codec == Codec.AAC) {
                        codec = Codec.AAC;
                        break;
                    }
                } else {
                    codec = Codec.MP3;
                    break;
                }
            }
            final QualityDownloadInfoComparator empty = QualityDownloadInfoComparator.Companion.getEMPTY();
            if (!QualityDownloadInfoComparator.Companion.getSUPPORTED_CODECS().contains(codec)) {
                throw new IllegalArgumentException("Unknown codec " + codec);
            }
            QualityDownloadInfoComparator qualityDownloadInfoComparator;
            // For NORMAL the comparator depends on the chosen codec; HIGH ignores the codec; any
            // other quality value throws.
            switch (quality) {
                case NORMAL:
                    if (codec == Codec.AAC) {
                        qualityDownloadInfoComparator = QualityDownloadInfoComparator.Companion.getAAC_128();
                        break;
                    } else {
                        qualityDownloadInfoComparator = QualityDownloadInfoComparator.Companion.getMP3_192();
                        break;
                    }
                case HIGH:
                    qualityDownloadInfoComparator = QualityDownloadInfoComparator.Companion.getHIGHEST();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // After the ascending sort, the last element is the variant the chosen comparator
            // ranks highest, and that is the one downloaded.
            Collections.sort(downloadInfos, qualityDownloadInfoComparator);
            misaLixInfo = CollectionsKt.last(downloadInfos);
        } else {
            // The preview path does no quality selection: it takes the first entry, and an empty
            // or entry-less list ends in "Fail no preview".
            final ApiResponse<MisaLixInfoResponse> apiResponse2 = (ApiResponse<MisaLixInfoResponse>) catalogDownloadResolver.api.getPreviewDownloadInfo(track.trackId.getFullId(), false).execute().body();
            final MisaLixInfoResponse misaLixInfoResponse2 = (apiResponse2 != null ? apiResponse2.getData() : null);
            final List<app.misalix.MisaLixInfo> list2 = (misaLixInfoResponse2 != null ? misaLixInfoResponse2.tracksInfo : null);
            if (list2 == null) {
                throw new IOException("Can't fetch info for track: " + track.trackId);
            }
            final app.misalix.MisaLixInfo misaLixInfo2 = CollectionsKt.firstOrNull(list2);
            if (misaLixInfo2 != null) {
                misaLixInfo = MusicUtils.toTrackInfo(misaLixInfo2);
            }
            if (misaLixInfo == null) {
                throw new IOException("Fail no preview");
            }
        }
        // Fetch the download-info document and build the signed file URL from it
        BufferedInputStream infoStream = null;
        final CatalogDownloadTrackInfo downloadTrackInfo;
        try {
            // Both branches above either set misaLixInfo or throw, so it is non-null here.
            final Request request = new Request.Builder().url(misaLixInfo.link).build();
            // This request goes through the resolver's client, which is the common client passed
            // in above.
            final ResponseBody infoBody = catalogDownloadResolver.httpClient.newCall(request).execute().body();
            if (infoBody == null) {
                throw new IOException("absent body");
            }
            infoStream = new BufferedInputStream(infoBody.byteStream());
            downloadTrackInfo = catalogDownloadResolver.parseDownloadInfo(track, infoStream);
        } catch (final SAXException saxException) {
            // Parser failures are rethrown as IOException so open's callers only see the exception
            // type the DataSource contract declares.
            throw new IOException(saxException);
        } catch (final ParserConfigurationException parserConfigurationException) {
            throw new IOException(parserConfigurationException);
        } finally {
            // Runs whether parsing succeeded or threw, so the info stream is not left open on
            // failure.
            if (infoStream != null) {
                ViewUtilsKt.closeQuietly(infoStream, false, 1);
            }
        }
        final Request.Builder builder = new Request.Builder().url(downloadTrackInfo.link).header("Accept-Encoding", "gzip");
        if (fileRangePosition > 0L) {
            // Example: a position of 4096 sends "bytes=4096-", asking for everything from that
            // byte to the end.
            builder.header("Range", "bytes=" + fileRangePosition + "-");
        }
        final Response response = filesHttpClient.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            // The response is closed before throwing so its connection is released; the status
            // code stays readable afterwards.
            response.close();
            throw new IOException("Unexpected response code " + response.code());
        }
        final ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("unable to retrieve body");
        }
        final InputStream byteStream = body.byteStream();
        // OkHttp reports -1 when the length is unknown, the same value ExoPlayer uses for an unset
        // length; with a Range request it is the remaining byte count.
        final long contentLength = body.contentLength();
        this.stream = byteStream;
        this.uri = Uri.parse(this.misaLixPlayable.track.trackId.getFullId());
        return contentLength;
    }

    @Override
    public void close() throws IOException {
        final InputStream stream = this.stream;
        if (stream != null) {
            stream.close();
            this.stream = null;
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public int read(@NotNull final byte[] buffer, final int offset, final int length) throws IOException {
        final InputStream stream = this.stream;
        final Integer n = (stream == null ? null : stream.read(buffer, offset, length));
        if (n != null) {
            return n;
        }
        throw new IOException("Audio stream corrupted");
    }
}
