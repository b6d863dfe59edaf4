/*
 * Resolves a key by its name from the experiment configs the repository holds. It takes the first
 * experiment whose JSON has that name and deserializes to a non-null value. Hits are cached by
 * name with Source.Experiment. The listener registered in the constructor clears that cache on
 * each repository update, so later calls search again. Misses are not cached, and priority is
 * fixed at 30.
 */
package configsource;

import app.experiments.ExpInfo;
import app.experiments.ExpRepository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import config2.ConfigKey;
import config2.ConfigSource;

import kotlin.ResultKt;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;

import ru.syreno.config.ConfigValue;

public final class ExperimentsConfigSource implements ConfigSource {

	public final ExpRepository expsHolder;
	public final Gson gson;
	public final ConcurrentHashMap<String, ConfigValue<? extends Object>> cache;
	public final int priority = 30;

	public ExperimentsConfigSource(ExpRepository expsHolder, Gson gson) {

		this.expsHolder = expsHolder;
		this.gson = gson;
		this.cache = new ConcurrentHashMap<>();
		this.expsHolder.addListener(new ExperimentsUpdateListener(this));
	}

	@Override
	public <T> ConfigValue<T> resolve(ConfigKey<T> key) {

		ConfigValue cachedValue = this.cache.get(key.getName());
		ConfigValue<T> configValue = (cachedValue instanceof ConfigValue) ? (ConfigValue<T>) cachedValue : null;
		// A null config list skips the search and returns null, since cachedValue and configValue
		// are both null on this branch.
		if (cachedValue == null) {
			Iterable experiments = expsHolder.getConfigs();
			if (experiments != null) {

				Object found;
				search: {
					// The first experiment that holds a usable value wins
					for (Object element : experiments) {
						ExpInfo experiment = (ExpInfo) element;

						JsonElement jsonElement = experiment.getConfigJson().get(key.getName());
						Object object = (jsonElement != null) ? deserialize(jsonElement, key.getType()) : null;
						if (object != null) {
							found = object;
							break search;
						}
					}

					found = null;
				}

				Object object = found;
				if (object == null) {
					return null;
				} else {
					configValue = new ConfigValue<>(ConfigValue.Source.Experiment, (T) object);
					this.cache.put(key.getName(), configValue);
					return configValue;
				}

			}
		} else {
			configValue = cachedValue;
		}

		return configValue;
	}

	@Override
	public int getPriority() {
		return this.priority;
	}

	/**
	 * Logs the class tag on every call but logs an error only when Gson throws. A throw yields
	 * null instead of propagating.
	 */
	private <T> T deserialize(JsonElement json, Type type) {
		Object t;
		Gson gson = this.gson;

		try {
			t = gson.fromJson(json, type);
		} catch (Throwable throwable) {
			t = ResultKt.createFailure(throwable);
		}

		Object object = t;
		xz.a_2.b_2 logTree = xz.a_2.a;
		logTree.x("ExperimentsConfigSource");
		Throwable e = (t instanceof Result.Failure ? ((Result.Failure) t).exception : null);
		if (e != null) {
			logTree.e(e);
		}

		return (T) (object instanceof Result.Failure ? null : object);
	}
}
