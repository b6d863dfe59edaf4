/*
 * Turns playback and radio events into JSON objects for analytics. Each mapping method builds a
 * fresh JsonObject, calls putTypeAndTimestamp to stamp it with the event's type and formatted
 * timestamp, and then adds the members specific to that event. The only state is the date
 * formatter chosen at construction, which every mapping reads and none changes.
 */
package analytics.mapping;

import analytics.EventSerializer;

import app.datetime2.DateFormatter;
import app.events.LikeEvent;
import app.events.RadioStartedEvent;
import app.events.TrackEndEvent;
import app.events.TrackEvent;

import java.util.Locale;

import json.JsonObject;

public final class EventMapper implements EventSerializer<JsonObject> {

	/**
	 * Formats every "timestamp" value. It is either the caller's formatter or the US-locale
	 * pattern built in the constructor.
	 */
	public final DateFormatter feedbackFormat;

	/**
	 * Only bit 0 of mask is tested. Mask 1 or 3 discards the passed formatter, while mask 0 or 2
	 * stores it as given, null included.
	 */
	public EventMapper(DateFormatter feedbackFormat, int mask) {
		// bit 0 of mask selects the default feedback format
		if ((mask & 1) != 0) {
			Locale locale = Locale.US;
			feedbackFormat = new DateFormatter("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", locale);
		}
		this.feedbackFormat = feedbackFormat;
	}

	/**
	 * Shared first step of every mapping. It writes straight into the members map, so a later put
	 * with "type" or "timestamp" would replace these values.
	 */
	public final void putTypeAndTimestamp(JsonObject jsonObject, TrackEvent event) {
		jsonObject.members.put("type", jsonObject.createJsonElement(event.getType()));
		jsonObject.members.put("timestamp", jsonObject.createJsonElement(this.feedbackFormat.format2(event.getTimestamp())));
	}

	public Object dashboardEventMap(RadioStartedEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("from", jsonObject.createJsonElement(event.source));
		// The dashboard id is read from the event's trackId field. When it is null, the key is
		// left out rather than written with a null value.
		String dashboardId = event.trackId;
		if (dashboardId != null) {
			jsonObject.members.put("dashboardId", jsonObject.createJsonElement(dashboardId));
		}
		return jsonObject;
	}

	/**
	 * trackPausedMap, trackResumedMap, trackSkippedMap and trackLikedMap all build the same shape
	 * of type, timestamp and trackId. The type member comes from the event, not from which method
	 * was called.
	 */
	public Object trackPausedMap(LikeEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		return jsonObject;
	}

	/**
	 * trackPlayedMap, trackStoppedMap and trackEndedMap add totalPlayedSeconds, copied from
	 * getPosition() with no unit conversion here.
	 */
	public Object trackPlayedMap(TrackEndEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		jsonObject.members.put("totalPlayedSeconds", jsonObject.createJsonElement(event.getPosition()));
		return jsonObject;
	}

	public Object trackResumedMap(LikeEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		return jsonObject;
	}

	public Object trackSkippedMap(LikeEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		return jsonObject;
	}

	public Object trackStoppedMap(TrackEndEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		jsonObject.members.put("totalPlayedSeconds", jsonObject.createJsonElement(event.getPosition()));
		return jsonObject;
	}

	public Object trackLikedMap(LikeEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		return jsonObject;
	}

	public Object trackEndedMap(TrackEndEvent event) {
		JsonObject jsonObject = new JsonObject();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.members.put("trackId", jsonObject.createJsonElement(event.getTrackId()));
		jsonObject.members.put("totalPlayedSeconds", jsonObject.createJsonElement(event.getPosition()));
		return jsonObject;
	}
}
