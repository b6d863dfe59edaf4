package app.radio;

import station.StationId;

/**
 * A radio station: its id and title.
 */
public interface RadioStation {
    String getTitle();

    StationId id();
}
