/*
 * Builds the radio API client and the repository on top of it. A Retrofit builder gets the network
 * client's OkHttp client and the configured radio endpoint. A JsonConverterFactory is loaded with
 * response parsers, request body converters and a station-id string converter, and an optional
 * call factory replaces the client. The resulting RadioSessionApi proxy is wrapped in
 * RotorRepositoryImpl and exposed as repository, while the given coroutine scope is only kept in
 * scope2.
 */
package com.yandex.music.shared.radio.domain;

import analytics2.EventRequestBodyConverter;
import analytics2.NullValueConverter;
import api.DashboardApi;
import app.radio.api.RadioSessionApi;
import app.radio.api.StringJsonAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.yandex.music.shared.radio.data.repository.RotorRepositoryImpl;
import app.requestbody.QueueBodyConverter;
import app.requestbody.RadioSessionBodyConverter;
import app.dto2.DashboardDto;
import app.dto2.SessionStartResponseDto;
import app.dto2.SessionTracksResponseDto;
import app.dto2.StationIdDto;
import app.json2.JsonConverterFactory;
import kotlinx.coroutines.CoroutineScope;
import app.radio2.RadioStationId2;
import okhttp3.Call;
import radio2.DashboardParser;
import radio2.RadioSequenceParser;
import radio2.RadioTagWrapperParser;
import radio2.RadioUnknownSessionParser;
import radio2.StationsWrapperParser;
import request.FeedbackRequest;
import request.QueueRequest;
import request.RadioSessionRequest;
import retrofit2.Retrofit;
import rotor.RotorRepository;
import radio3.RadioNetworkClient;
import radio3.RadioSdkConfig;

import java.lang.reflect.Type;

public final class RadioRepositoryHolder {
    public final RotorRepository repository;
    public final Object scope = new Object() {
    };
    public final CoroutineScope scope2;

    public RadioRepositoryHolder(RadioSdkConfig sdkConfig, RadioNetworkClient clientHelper, CoroutineScope scope) {
        this.scope2 = scope;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientHelper.okHttpClient);
        // Retrofit rejects a base URL whose path does not end in '/', so radioApiEndPoint must
        // follow that form.
        retrofitBuilder.baseUrl(sdkConfig.radioApiEndPoint);
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory();
        jsonConverterFactory.addResponseConverter(String.class, new StringJsonAdapter());
        jsonConverterFactory.addResponseConverter(DashboardDto.class, new DashboardParser());
        // The stations parser is keyed by DashboardApi's first generic superinterface rather than
        // by a class, and indexing [0] throws if DashboardApi extends none.
        Type type = DashboardApi.class.getGenericInterfaces()[0];
        Intrinsics.checkNotNullExpressionValue(type, "DashboardItemsResponseDt…java.genericInterfaces[0]");
        jsonConverterFactory.addResponseConverter(type, new StationsWrapperParser());
        jsonConverterFactory.addResponseConverter(StationIdDto.class, new RadioTagWrapperParser());
        // Both session parsers receive the config's forAlice flag.
        jsonConverterFactory.addResponseConverter(SessionStartResponseDto.class, new RadioSequenceParser(sdkConfig.forAlice));
        jsonConverterFactory.addResponseConverter(SessionTracksResponseDto.class, new RadioUnknownSessionParser(sdkConfig.forAlice));
        jsonConverterFactory.requestConverters.put(RadioSessionRequest.class, new RadioSessionBodyConverter());
        jsonConverterFactory.requestConverters.put(QueueRequest.class, new QueueBodyConverter());
        jsonConverterFactory.requestConverters.put(FeedbackRequest.class, new EventRequestBodyConverter(null, 1));
        jsonConverterFactory.stringConverters.put(RadioStationId2.class, new NullValueConverter());
        retrofitBuilder.addConverterFactory(jsonConverterFactory);
        Call.Factory factory = clientHelper.callFactory;
        // Retrofit's client() is itself a call factory, so a non-null callFactory here replaces
        // the OkHttp client set above; with null that client stays in use.
        if (factory != null) {
            retrofitBuilder.callFactory(factory);
        }
        // build() needs the base URL set above, and create() returns a proxy implementing
        // RadioSessionApi whose calls go through the converters registered here.
        Object rotorApiObject = retrofitBuilder.build().create(RadioSessionApi.class);
        Intrinsics.checkNotNullExpressionValue(rotorApiObject, "Builder()\n        .clien…ate(RotorApi::class.java)");
        RadioSessionApi rotorApi = (RadioSessionApi) rotorApiObject;
        this.repository = new RotorRepositoryImpl(rotorApi);
    }
}
