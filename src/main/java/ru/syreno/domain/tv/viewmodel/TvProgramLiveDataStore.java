/*
 * Keeps one LiveData per TV channel holding its current and next program, worked out from a shared
 * program map and a clock. updatePrograms replaces the map, drops LiveData for channels that are
 * gone, creates missing LiveData and posts fresh pairs. refreshCurrentPrograms reposts pairs for
 * the existing LiveData at a new time. Both paths pick the pair through findCurrentAndNext.
 */
package ru.syreno.domain.tv.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.tv.model.TvChannel;
import app.tv.model.TvProgram;
import app.utils2.AppHelpers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import time.Clock;

/**
 * Класс, который помогает держать актуальными телепрограммы на LiveData
 */
public final class TvProgramLiveDataStore {
    /** Таймлайн времени, на котором проверяется текущая передача */
    @NonNull
    public final kotlin.jvm.functions.Function0<Clock> timeProvider;

    /** Мапа с проксинирующими LiveData */
    @NonNull
    public Map<TvChannel, MutableLiveData<Pair<TvProgram, TvProgram>>> liveDataByContentKey = new LinkedHashMap<>();

    /** Список передач, актуальный для всех LiveData объектов внутри класса */
    @NonNull
    public Map<TvChannel, ? extends List<TvProgram>> programsByChannel = MapsKt.emptyMap();

    /**
     * The supplier is invoked on every update and refresh, so each pass reads the time anew.
     */
    public TvProgramLiveDataStore(@NonNull kotlin.jvm.functions.Function0<? extends Clock> timeProvider) {
        this.timeProvider = (kotlin.jvm.functions.Function0<Clock>) timeProvider;
    }

    /**
     * Возвращает LiveData, проксирующую {@link TvProgram} (текущий и следующий) канала {@code contentId},
     * или null, если такого канала нет
     */
    @Nullable
    @MainThread
    public LiveData<Pair<TvProgram, TvProgram>> liveDataForContent(@NonNull String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // A linear scan by content id over channels that already have LiveData. It never creates
        // one, so a channel not yet added by updatePrograms or getOrCreateLiveData yields null.
        for (TvChannel channel : liveDataByContentKey.keySet()) {
            if (Intrinsics.areEqual(channel.contentId, contentId)) {
                return getOrCreateLiveData(channel);
            }
        }
        return null;
    }

    @NonNull
    @MainThread
    public MutableLiveData<Pair<TvProgram, TvProgram>> getOrCreateLiveData(@NonNull TvChannel channel) {
        MutableLiveData<Pair<TvProgram, TvProgram>> live = liveDataByContentKey.get(channel);
        if (live == null) {
            // A new LiveData holds null until the next update or refresh posts a pair into it.
            live = new MutableLiveData<Pair<TvProgram, TvProgram>>(null);
            liveDataByContentKey.put(channel, live);
        }
        return live;
    }

    /**
     * Выбирает текущую и следущую передачу на момент времени {@code now}
     *
     * @return возвращает пару из текущей и следующей передачи; отсутствующая передача в паре равна null
     */
    @NonNull
    public Pair<TvProgram, TvProgram> findCurrentAndNext(@Nullable List<TvProgram> programList, long now) {
        // Takes the first program that AppHelpers.isActive reports as active at now. A null list,
        // or a list with no active program, yields a pair of nulls.
        TvProgram current = null;
        if (programList != null) {
            Iterator<TvProgram> it = programList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    current = null;
                    break;
                }
                TvProgram element = it.next();
                if (AppHelpers.isActive(element, now)) {
                    current = element;
                    break;
                }
            }
        }
        // Next is the element right after current. With three programs and the second active, the
        // pair is (second, third); with the last one active, getOrNull past the end gives null.
        TvProgram next = current != null ? CollectionsKt.getOrNull((List<? extends TvProgram>) programList, programList.indexOf(current) + 1) : null;
        return new Pair<>(current, next);
    }

    /**
     * Функция для обновления данных уставляет текущие телепрограммы на все лайвдаты
     */
    public final void updatePrograms(@NonNull Map<TvChannel, ? extends List<TvProgram>> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        programsByChannel = value;

        long now = timeProvider.invoke().getTime();

        Set<TvChannel> channelsOnDisplay = liveDataByContentKey.keySet();
        Set<TvChannel> allProgramKeys = programsByChannel.keySet();
        if (!allProgramKeys.containsAll(channelsOnDisplay)) {
            // The stale channels are copied into their own set, so the map is never changed while
            // its live key view is being iterated.
            Set<TvChannel> keysToRemove = new HashSet(channelsOnDisplay);
            keysToRemove.removeAll(allProgramKeys);
            for (TvChannel element : keysToRemove) {
                // Observers still attached to a removed LiveData get no more updates, and
                // liveDataForContent returns null for that channel until getOrCreateLiveData adds
                // it again.
                liveDataByContentKey.remove(element);
            }
        }
        for (Map.Entry<TvChannel, ? extends List<TvProgram>> entry : programsByChannel.entrySet()) {
            TvChannel channel = entry.getKey();
            List<TvProgram> programs = entry.getValue();
            MutableLiveData<Pair<TvProgram, TvProgram>> live = liveDataByContentKey.get(channel);
            if (live == null) {
                live = new MutableLiveData(null);
                liveDataByContentKey.put(channel, live);
            }
            // postValue hands the pair to the main thread. If several posts arrive before it runs,
            // observers see only the last one.
            live.postValue(findCurrentAndNext(programs, now));
        }
    }

    /**
     * Пересчитывает текущую и следующую телепрограмму на текущий момент и публикует их во все лайвдаты
     */
    @MainThread
    public final void refreshCurrentPrograms() {
        long now = timeProvider.invoke().getTime();

        for (Map.Entry<TvChannel, MutableLiveData<Pair<TvProgram, TvProgram>>> entry : liveDataByContentKey.entrySet()) {
            TvChannel channel = entry.getKey();
            MutableLiveData<Pair<TvProgram, TvProgram>> liveData = entry.getValue();
            // A channel that has LiveData but no entry in the map gets a null list here, which
            // publishes a pair of nulls.
            List<TvProgram> programsForThisChannel = programsByChannel.get(channel);
            liveData.postValue(findCurrentAndNext(programsForThisChannel, now));
        }
    }


}
