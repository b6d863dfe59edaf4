/*
 * Exposes an Observable of child profile settings, each wrapped in ValueHolder.
 */
package configsource;

import app.error.ValueHolder;

import io.reactivex.Observable;

import profiles.ChildProfileSettings;

public interface StateSource {

	Observable<ValueHolder<ChildProfileSettings>> getStateFlow();
}
