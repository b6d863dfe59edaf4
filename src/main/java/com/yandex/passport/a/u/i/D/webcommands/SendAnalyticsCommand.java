/*
 * Tracks an analytics event named by the identifier argument. Its parameters are flattened into a
 * string map, and a conditions_met entry set to "true" is added. If either argument is null it
 * reports BadTypesError and tracks nothing. The success path sends nothing to the result handler.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.device.environment.JsonUtils;

import kotlin.Pair;
import kotlin.sequences.SequencesKt;

import kotlin.sequences.Sequence;

import org.json.JSONObject;

/**
 * Sends analytics.
 */
public final class SendAnalyticsCommand extends BridgeCall {

  public final AppAnalyticsTracker appAnalyticsTracker;
  public final BridgeCall.Method type;

  public SendAnalyticsCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      AppAnalyticsTracker appAnalyticsTracker) {
    super(args, resultHandler);
    Method method = BridgeCall.Method.SendMetricsMethod.INSTANCE;
    this.appAnalyticsTracker = appAnalyticsTracker;
    this.type = method;
  }

  @Override
  public void execute() {
    String identifier = JsonUtils.getStringOrNull(getArgs(), "identifier");
    JSONObject parameters = getArgs().optJSONObject("parameters");
    if (identifier == null || parameters == null) {
      getResultHandler().onError(BridgeCall.ErrorType.BadTypesError.INSTANCE);
      return;
    }
    Map<String, String> stringMap = toStringMap(parameters);
    // plus builds a new map in which the added pair wins over a same-named parameter; for example,
    // {step=x, conditions_met=no} becomes {step=x, conditions_met=true}.
    Map eventParams = kotlin.collections.MapsKt.plus(stringMap, new Pair("conditions_met", "true"));
    this.appAnalyticsTracker.trackEvent(identifier, eventParams);
  }

  @Override
  public Method getMethod() {
    return this.type;
  }

  /**
   * Copies each key for which getStringOrNull gives a non-null value, in the order json.keys()
   * yields them. Keys that give null are dropped, so a parameters object with no such values
   * produces an empty map.
   */
  public final Map<String, String> toStringMap(JSONObject json) {
    Iterator<String> keys = json.keys();
    Sequence<String> keySequence = SequencesKt.asSequence(keys);
    LinkedHashMap map = new LinkedHashMap();
    Iterator it = keySequence.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      Object next = it.next();
      String key = (String) next;
      String value = JsonUtils.getStringOrNull(json, key);
      if (value != null) {
        map.put(next, value);
      }
    }
    return map;
  }
}
