/*
 * Holds the current UTM parameter list in one volatile field. setUtms replaces the list and
 * invalidate resets it to an empty list. getUtms, getValueFor and getValue read whichever list is
 * current, and getValue serializes it through toUtmData and Gson.
 */
package utm;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import app.util2.ApiUtilsKt;

import ru.syreno.data.utm.UtmTag;

/**
 * Default implementation of {@link MutableUtmProvider}.
 */
public final class UtmProviderImpl implements MutableUtmProvider {
    public final Gson gson;

    /**
     * Being volatile lets readers on another thread see a list set on one thread. The list is
     * stored exactly as passed, not copied.
     */
    public volatile List<? extends UtmParam> utms;

    public UtmProviderImpl(Gson gson) {
        this.gson = gson;
        this.utms = EmptyList.INSTANCE;
    }

    @Override
    public String getValue() {
        // Serializes the current params to JSON after converting them with toUtmData.
        String json = gson.toJson(ApiUtilsKt.toUtmData(this.utms));
        return json;
    }

    @Override
    public List<UtmParam> getUtms() {
        return (List<UtmParam>) this.utms;
    }

    @Override
    public String getValueFor(UtmTag tag) {
        Iterable<UtmParam> utmParams = getUtms();
        Iterator<UtmParam> iterator = utmParams.iterator();
        UtmParam found;
        while (true) {
            if (iterator.hasNext()) {
                UtmParam element = iterator.next();
                if (element.getTag() == tag) {
                    found = element;
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        UtmParam utmParam = found;
        // Returns the value of the first param whose tag is identical to the one asked for. After
        // invalidate, or when nothing matches, the result is null.
        if (utmParam != null) {
            return utmParam.getValue();
        }
        return null;
    }

    @Override
    public void invalidate() {
        this.utms = EmptyList.INSTANCE;
    }

    @Override
    public void setUtms(List<? extends UtmParam> utmParams) {
        this.utms = utmParams;
    }
}
