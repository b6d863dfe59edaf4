/*
 * Collects the stored experiment flags into one JSON object, keyed by each flag's name, and passes
 * it to the result handler's onResult. Flags the schema does not contain are skipped, so an empty
 * store yields an empty object. A flag of an unhandled type throws before any result is sent.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.internal.preferences.ExperimentItem;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns all saved experimental flags.
 */
public final class ExperimentsCommand extends BridgeCall {

  public final ExperimentsSchema experimentsSchema;
  public final BridgeCall.Method type;

  public ExperimentsCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      ExperimentsSchema experimentsSchema) {
    super(args, resultHandler);
    // The method is fixed at construction and getMethod only returns it.
    Method method = BridgeCall.Method.RequestSavedExperimentsMethod.INSTANCE;
    this.experimentsSchema = experimentsSchema;
    this.type = method;
  }

  @Override
  public void execute() throws JSONException {
    JSONObject result = new JSONObject();
    for (ExperimentItem experimentItem : ExperimentsSchema.ITEMS.getItems()) {
      if (this.experimentsSchema.contains(experimentItem)) {
        switch (experimentItem.getType()) {
          // Enum values are sent as their ordinal, so the web side gets an integer; for example,
          // the third constant of an enum becomes 2.
          case ENUM:
            result.put(experimentItem.getName(), ((Enum) this.experimentsSchema.getValue(
                experimentItem)).ordinal());
            break;
          case BOOLEAN:
          case INT:
          case JSON_ARRAY:
            // Values of these types are put into the result unchanged.
            result.put(experimentItem.getName(), this.experimentsSchema.getValue(experimentItem));
            break;
          default:
            // Any other type ends execute with this exception, and no result reaches the handler.
            throw new NoWhenBranchMatchedException();
        }
      }
    }
    getResultHandler().onResult(result);
  }

  @Override
  public BridgeCall.Method getMethod() {
    return this.type;
  }
}
