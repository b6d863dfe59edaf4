/*
 * Builds a new tracking manager on each create call. It assembles a JSON converter, device info,
 * five CommunicationModule instances sharing one time provider, and a ContentViewHolder fed by
 * device, resource, connectivity, sub-profile and picture-in-picture providers. It adds an HTTP
 * tracking API on the shared OkHttp client with the device user agent, plus a database-backed
 * PendingTrackingReporter, and hands them with the scheduler to a BillingTarget. Only the
 * constructor arguments are shared between created managers; everything else is new per call.
 */
package app.playback.tracking;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import player.logging.CommunicationModule;

import okhttp3.OkHttpClient;

import ru.yandex.video.data.dto.JsonConverterImpl;
import ru.yandex.video.ott.data.local.db.DatabaseHelper;
import ru.yandex.video.ott.data.local.impl.SubProfileProviderImpl;
import ru.yandex.video.ott.data.net.impl.OttTrackingApiImpl;
import ru.yandex.video.ott.impl.ConnectionChecker;
import ru.yandex.video.ott.ott.DeviceProvider;
import ru.yandex.video.ott.ott.PictureInPictureProvider;
import ru.yandex.video.ott.ott.TrackingManager;
import ru.yandex.video.ott.ott.TrackingManagerFactory;
import ru.yandex.video.player.impl.utils.InfoProviderImpl;
import hostdeps.TimeProvider;
import ru.yandex.video.player.utils.DefaultResourceProvider;
import profilecard.ContentViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingManagerFactoryImpl implements TrackingManagerFactory {
    public final Context context;
    public final DeviceProvider deviceProvider;
    public final ExecutorService executor;
    public final OkHttpClient httpClient;

    public final PictureInPictureProvider pictureInPictureProvider;
    public final ScheduledExecutorService scheduler;

    public final TimeProvider timeProvider;

    public TrackingManagerFactoryImpl(TimeProvider timeProvider, Context context, DeviceProvider deviceProvider, PictureInPictureProvider pictureInPictureProvider, ScheduledExecutorService scheduledExecutorService, ExecutorService executorService, OkHttpClient httpClient) {
        super();
        this.timeProvider = timeProvider;
        this.context = context;
        this.deviceProvider = deviceProvider;
        this.pictureInPictureProvider = pictureInPictureProvider;
        this.scheduler = scheduledExecutorService;
        this.executor = executorService;
        this.httpClient = httpClient;
        // These null checks run after the fields are assigned, so a null context or deviceProvider
        // throws from the constructor; the other arguments are not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceProvider, "deviceProvider");
    }

    @Override
    public TrackingManager create() {
        // One converter instance is shared by this manager's tracking API and its pending
        // reporter.
        JsonConverterImpl jsonConverter = new JsonConverterImpl();
        Context context = this.context;
        // Also supplies the user agent that the tracking API below sends.
        InfoProviderImpl infoProvider = new InfoProviderImpl(context);
        // Five separate CommunicationModule instances, each with the same time provider, fill
        // BillingTarget's first five arguments in this order.
        CommunicationModule communicationModule1 = new CommunicationModule(this.timeProvider);
        CommunicationModule communicationModule2 = new CommunicationModule(this.timeProvider);
        CommunicationModule communicationModule3 = new CommunicationModule(this.timeProvider);
        CommunicationModule communicationModule4 = new CommunicationModule(this.timeProvider);
        CommunicationModule communicationModule5 = new CommunicationModule(this.timeProvider);
        TimeProvider timeProvider = this.timeProvider;
        DefaultResourceProvider resourceProvider = new DefaultResourceProvider(this.context);
        ConnectionChecker connectionChecker = new ConnectionChecker(this.context);
        SubProfileProviderImpl subProfileProvider = new SubProfileProviderImpl(null, 1, null);
        ContentViewHolder contentViewHolder = new ContentViewHolder(infoProvider, timeProvider, this.deviceProvider,
                resourceProvider, connectionChecker, subProfileProvider, this.pictureInPictureProvider);
        OttTrackingApiImpl trackingApi = new OttTrackingApiImpl(this.httpClient, jsonConverter, infoProvider.getUserAgent());
        // A new DatabaseHelper per create call, so managers from one factory do not share this
        // helper object.
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
        // batchSize 0 with mask 16 makes the reporter use its default batch size of 5.
        PendingTrackingReporter pendingReporter = new PendingTrackingReporter(jsonConverter, trackingApi, databaseHelper,
                this.executor, 0, 16);
        // The scheduler goes to BillingTarget, while the executor reaches it only through the
        // pending reporter.
        return new BillingTarget(communicationModule1, communicationModule2, communicationModule3, communicationModule4,
                communicationModule5, contentViewHolder, pendingReporter, this.scheduler);
    }
}
