package analytics.mapping;

import analytics.EventSerializer;

import app.datetime2.DateFormatter;
import app.events.LikeEvent;
import app.events.RadioStartedEvent;
import app.events.TrackEndEvent;
import app.events.TrackEvent;

import java.util.Locale;

import json.d_2;

public final class EventMapper implements EventSerializer<d_2> {

	public final DateFormatter feedbackFormat;

	/**
	 * When bit 0 of mask is set, the passed format is discarded even if non-null. Otherwise it is
	 * stored as given, and a null here makes putTypeAndTimestamp throw on format2.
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
	 * Every mapper calls this first, so all payloads carry type and timestamp formatted with
	 * feedbackFormat.
	 */
	public final void putTypeAndTimestamp(d_2 jsonObject, TrackEvent event) {
		jsonObject.a.put("type", jsonObject.e(event.getType()));
		jsonObject.a.put("timestamp", jsonObject.e(this.feedbackFormat.format2(event.getTimestamp())));
	}

	public Object dashboardEventMap(RadioStartedEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("from", jsonObject.e(event.source));
		// The dashboardId key is filled from trackId and left out entirely when null, while "from"
		// is always written.
		String dashboardId = event.trackId;
		if (dashboardId != null) {
			jsonObject.a.put("dashboardId", jsonObject.e(dashboardId));
		}
		return jsonObject;
	}

	/**
	 * Paused, resumed, skipped and liked payloads share one shape: type, timestamp and trackId.
	 */
	public Object trackPausedMap(LikeEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		return jsonObject;
	}

	/**
	 * totalPlayedSeconds is event.getPosition() as given; no unit conversion happens here.
	 */
	public Object trackPlayedMap(TrackEndEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		jsonObject.a.put("totalPlayedSeconds", jsonObject.e(event.getPosition()));
		return jsonObject;
	}

	public Object trackResumedMap(LikeEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		return jsonObject;
	}

	public Object trackSkippedMap(LikeEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		return jsonObject;
	}

	public Object trackStoppedMap(TrackEndEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		jsonObject.a.put("totalPlayedSeconds", jsonObject.e(event.getPosition()));
		return jsonObject;
	}

	public Object trackLikedMap(LikeEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		return jsonObject;
	}

	public Object trackEndedMap(TrackEndEvent event) {
		d_2 jsonObject = new d_2();
		putTypeAndTimestamp(jsonObject, event);
		jsonObject.a.put("trackId", jsonObject.e(event.getTrackId()));
		jsonObject.a.put("totalPlayedSeconds", jsonObject.e(event.getPosition()));
		return jsonObject;
	}
}
