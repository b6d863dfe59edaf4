package configsource;

import app.error.ValueHolder;

import fk.j_2;

import profile.ChildProfileSettings;

public interface StateSource {

	/**
	 * Child profile settings, each wrapped in a ValueHolder, exposed as a flow.
	 */
	j_2<ValueHolder<ChildProfileSettings>> getStateFlow();
}
