/*
 * Declares how a short-details container is filled from an HdContentDetails header.
 */
package app.hd.contentcard;

import android.view.ViewGroup;

import app.content.HdContentDetails;

public interface ShortDetailsRenderer {
    void render(final ViewGroup p0, final HdContentDetails p1);
}
