package com.yandex.music.shared.experiments.impl

import app.experiments.ExperimentsDependencies
import app.experiments3.ExperimentBase
import app.experiments3.Experiments2
import app.json2.JsonConverterFactory
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import experiments.ExperimentsApi
import experiments.ExperimentsFetcher
import experiments.ExperimentsJsonAdapter
import experiments.ExperimentsResponse
import experiments.ThrottleStore
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import logging.Logger
import music.experiments.ExperimentValuesStore
import music.experiments.ExperimentsReader
import music.experiments.ForcedExperimentsStore
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Holds the installed experiments and the groups the backend gave the current user. A value is
 * the forced one, else the loaded group, else the host default, else the experiment's default.
 * Loads run one at a time on a background thread and are dropped once the user has changed.
 */
internal class Experiments(private val dependencies: ExperimentsDependencies) : Experiments2 {

    private val context = dependencies.context
    private val experiments = CopyOnWriteArrayList<ExperimentBase>()
    private val forced = ForcedExperimentsStore(context, 1)
    private val reader = ExperimentsReader(forced, ForcedExperimentsStore(context, 0))
    private val executor = Executors.newSingleThreadExecutor()
    private val fetcher = lazy {
        val converters = JsonConverterFactory()
            .addResponseConverter(ExperimentsResponse::class.java, ExperimentsJsonAdapter.INSTANCE)
        ExperimentsFetcher(
            Retrofit.Builder()
                .baseUrl(dependencies.baseUrl)
                .client(dependencies.okHttpClient)
                .addConverterFactory(converters)
                .build()
                .create(ExperimentsApi::class.java)
        )
    }
    val throttleStore = ThrottleStore(context)

    @Volatile
    var currentUserId = "0"

    @Volatile
    private var values: Map<String, String> = dependencies.defaults

    override fun <T : ExperimentBase> get(key: Class<T>): T = key.cast(experiments.first { key.isInstance(it) })

    override fun getExperiments(): List<ExperimentBase> = ArrayList(experiments)

    override fun getString(name: String, withOverride: Boolean): String? {
        if (withOverride) {
            reader.getValue(name)?.let { return it }
        }
        return values[name] ?: experiments.firstOrNull { it.key == name }?.defaultValue
    }

    override fun install(experiment: ExperimentBase) {
        experiment.experiments = this
        experiments.add(experiment)
        experiment.onStart()
    }

    // True when the experiment's value is forced.
    override fun isAvailable(experiment: ExperimentBase): Boolean = reader.getValue(experiment.key) != null

    // Forces the value of the experiment of [clazz] to [key].
    override fun register(clazz: Class<out ExperimentBase>, key: String, enabled: Boolean) {
        forced.putForced(get(clazz).key, key)
        notifyExperiments()
    }

    override fun resetOverride(key: String) {
        forced.removeForced(key)
        notifyExperiments()
    }

    // Loads the groups of user [name] now, whenever they were last loaded.
    override fun setBucket(name: String) = setFlag(name, false, false)

    /**
     * Makes [name] the current user and loads its groups. With [isDev] the backend is asked only
     * when the last answer for that user is older than 15 minutes.
     */
    override fun setFlag(name: String, isDev: Boolean, isNotReady: Boolean) {
        currentUserId = name
        dependencies.reporter.onActiveChanged(name != "0")
        executor.execute { load(name, isDev) }
    }

    // Makes [name] the current user with the groups stored for it, without asking the backend.
    override fun setGroup(name: String) {
        currentUserId = name
        executor.execute {
            if (name == currentUserId) applyGroup(name)
        }
    }

    // The groups stored for [name] become the current values.
    fun applyGroup(name: String) {
        values = dependencies.defaults + ExperimentValuesStore(name, context).getValues()
        notifyExperiments()
    }

    override fun shutdown() {
        executor.shutdown()
    }

    override fun unregister(key: Class<out ExperimentBase>) {
        experiments.removeAll { key.isInstance(it) }
    }

    private fun load(userId: String, checkThrottle: Boolean) {
        if (userId != currentUserId) return
        val store = ExperimentValuesStore(userId, context)
        var loaded = store.getValues()
        if (!checkThrottle || !isThrottled(userId)) {
            try {
                loaded = fetcher.value.fetch().mapValues { it.value.group }
                store.saveValues(loaded)
                throttleStore.markThrottled(userId)
                dependencies.reporter.onEvent(loaded.toMutableMap(), null)
            } catch (e: MusicBackendResponseException) {
                Logger.e(e, "failed to load experiments: ${e.error}")
            } catch (e: HttpException) {
                Logger.e(e, "failed to load experiments: ${e.code()}")
            } catch (e: IOException) {
                Logger.e(e, "failed to load experiments")
            }
        }
        if (userId != currentUserId) return
        values = dependencies.defaults + loaded
        notifyExperiments()
    }

    // The time of the last load is read from the user's throttle file once, then kept in memory.
    private fun isThrottled(userId: String): Boolean {
        val lastFetched = throttleStore.lock.withLock {
            if (!throttleStore.lastThrottled.containsKey(userId)) {
                throttleStore.lastThrottled[userId] =
                    runCatching { throttleStore.getThrottleFile(userId).readText().toLong() }.getOrNull()
            }
            throttleStore.lastThrottled[userId]
        }
        return lastFetched != null && lastFetched + TimeUnit.MINUTES.toMillis(15) > System.currentTimeMillis()
    }

    private fun notifyExperiments() {
        experiments.forEach { it.onStop() }
    }
}
