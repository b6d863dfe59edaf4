/*
 * A cache of experiment info lists that can also be emptied on demand.
 */
package data.cache;

import app.experiments.ExpInfo;

import java.util.List;

public interface ClearableListCache extends Updatable<List<? extends ExpInfo>> {

    void clear();
}
