/*
 * Shows the cover logo, requested at size 222x333, together with its gradient. When there is no
 * logo, it hides the gradient and resets the image so that a previous logo does not remain.
 */
package ru.syreno.tv.hd.presentation.content

import images.withImageSizeSpec
import ru.syreno.data.model.content.CoverLogo
import ru.syreno.tv.utils.loadImage as loadImageWithResult
import ru.syreno.tv.utils.resetImage
import ru.syreno.tv.utils.setVisible

internal class RenderCoverLogoReference(val receiver: BaseHdContentCardFragment): (CoverLogo?) -> kotlin.Unit {
  override fun invoke(logo: CoverLogo?) {
    val coverLogo = logo?.let { cover ->
      receiver.coverLogoGradient.setVisible(true);
      receiver.coverLogoImage.loadImageWithResult(cover.url.withImageSizeSpec("222x333"));
    };
    if (coverLogo == null) {
      receiver.coverLogoGradient.setVisible(false);
      receiver.coverLogoImage.resetImage();
    }
  }
}
