/*
 * Renders the fragment's header from a resource state. Loading and error are forwarded to the
 * fragment host first. When content is present, it sets the cover, fills the title presenter's
 * views and the tvod watching time, and may request a trailer. A null state passes null for both
 * loading and error and renders nothing else.
 */
package ru.syreno.tv.hd.presentation.content

import android.graphics.drawable.Drawable
import app.content.HdContentDetails
import ru.syreno.tv.hd.utils.bindContentCardHeader
import ru.syreno.tv.hd.utils.bindTvodWatchingTime
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import app.state2.ResourceState

internal class RenderHeaderStateReference(val receiver: BaseHdContentCardFragment): (ResourceState<Pair<HdContentDetails, Drawable?>>?) -> kotlin.Unit {
  override fun invoke(state: ResourceState<Pair<HdContentDetails, Drawable?>>?) {
    receiver.fragmentHost.showOrClearMessageWithDefaults(state?.loading);
    receiver.fragmentHost.showExtendedError(state?.error, onButtonClick = HeaderReloadAction(receiver));
    // Loading and error are handled before this return, so they update even when no content has
    // arrived yet.
    val pair = state?.content ?: return;
    val contentDetails = pair.component1();
    val drawable = pair.component2();
    // A null drawable leaves the current cover in place.
    if (drawable != null) {
      receiver.setCoverDrawable(drawable, true);
    }
    val titlePresenter = receiver.titlePresenter;
    bindContentCardHeader(titlePresenter.logoImage, titlePresenter.titleText, contentDetails.type, contentDetails.title);
    titlePresenter.shortDetailsRenderer.render(titlePresenter.shortDetailsContainer, contentDetails);
    titlePresenter.disclaimerText.setTextOrHide(contentDetails.description);
    titlePresenter.descriptionText.setTextOrHide(contentDetails.coverUrl);
    val tvodContentInfo = contentDetails.contentInfo;
    val unit: kotlin.Unit?;
    if (tvodContentInfo != null) {
      bindTvodWatchingTime(titlePresenter.tvodText, tvodContentInfo);
      unit = kotlin.Unit;
    } else {
      unit = null;
    }
    // Without tvod info, the tvod text is hidden instead of being left as it was bound before.
    if (unit == null) {
      titlePresenter.tvodText.setVisible(false);
    }
    // Pending starter and cover-hider callbacks are cancelled first, so repeated content states do
    // not stack delayed starts posted by this method.
    receiver.playerHandler.removeCallbacks(receiver.playerStarter);
    receiver.playerHandler.removeCallbacks(receiver.coverHider);
    // A trailer is requested only when the player has not started and the details carry a subtitle
    // value; playerStarter then runs after LONG_DELAY_MS.
    if (!receiver.playerController.started) {
      val subtitleUrl = contentDetails.subtitle;
      if (subtitleUrl != null) {
        receiver.playerViewModel.playTrailer(subtitleUrl);
        receiver.playerHandler.postDelayed(receiver.playerStarter, BaseHdContentCardFragment.LONG_DELAY_MS);
      }
    }
  }
}
