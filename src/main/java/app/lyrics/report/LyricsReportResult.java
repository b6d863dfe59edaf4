/*
 * Immutable value holding a lyrics report id, an optional lyrics bundle and an optional click
 * count, with equality and hashing over all three fields. The id is required; both constructors
 * throw on a null id.
 */
package app.lyrics.report;

import com.yandex.music.sdk.lyrics.LyricsReportBundle;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class LyricsReportResult {
	public final String reportId;
	public final LyricsReportBundle lyricsBundle;
	public final Integer clicks;

	public LyricsReportResult(String reportId, LyricsReportBundle lyricsBundle, Integer clicks) {
		Intrinsics.checkNotNullParameter(reportId, "reportId");
		this.reportId = reportId;
		this.lyricsBundle = lyricsBundle;
		this.clicks = clicks;
	}

	/**
	 * Unlike the three-argument constructor, this one stores null for clicks whatever clicks and
	 * mask are passed.
	 */
	public LyricsReportResult(String reportId, LyricsReportBundle lyricsBundle, Integer clicks, int mask) {
		Intrinsics.checkNotNullParameter(reportId, "reportId");
		this.reportId = reportId;
		this.lyricsBundle = lyricsBundle;
		this.clicks = null;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LyricsReportResult)) {
			return false;
		}
		LyricsReportResult that = (LyricsReportResult) other;
		if (!Intrinsics.areEqual(this.reportId, that.reportId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.lyricsBundle, that.lyricsBundle)) {
			return false;
		}
		return Intrinsics.areEqual(this.clicks, that.clicks);
	}

	@Override
	public int hashCode() {
		int result = this.reportId.hashCode();
		// A null bundle and null clicks each count as 0 in the hash, matching equals, which treats
		// two nulls as equal.
		result = result * 31 + (this.lyricsBundle == null ? 0 : this.lyricsBundle.hashCode());
		Integer n = this.clicks;
		return result * 31 + (n == null ? 0 : n.hashCode());
	}

	public String toString() {
		StringBuilder sb = StringBuilderFactory.create("LyricsReportResult(reportId=");
		sb.append(this.reportId);
		sb.append(", lyricsBundle=");
		sb.append(this.lyricsBundle);
		sb.append(", clicks=");
		sb.append(this.clicks);
		sb.append(')');
		return sb.toString();
	}
}
