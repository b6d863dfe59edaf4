/*
 * Turns a list of content actions and an optional hint into button builders for the fragment's
 * actions presenter, then hands them over in one setButtons call and shows or hides the hint. Each
 * action is filtered by its class and given an alignment, focus and click handlers, and either an
 * inflated icon layout or a plain text title. If the fragment's selection is a header, its action
 * id picks the index that is passed along with the buttons.
 */
package ru.syreno.tv.hd.presentation.content

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import android.widget.TextView
import app.animation.ButtonItem
import app.android.res.getDrawableCompat
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.hd.presentation.content.presenter.BaseHdContentCardActionsPresenter
import ru.syreno.tv.hd.presentation.content.presenter.OnActionClick as ButtonClickHandler
import ru.syreno.tv.hd.presentation.content.presenter.OnActionFocus as ButtonFocusHandler
import ru.syreno.tv.hd.presentation.content.presenter.HdContentCardActionsPresenterBindActions1 as FocusRequestCheck
import ru.syreno.tv.presentation.base.view.ButtonAlign
import ru.syreno.tv.utils.StateListDrawableUtils
import ru.syreno.tv.utils.inflateLayout as inflateLayoutWithDefaults
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R

internal class RenderActionsReference(val receiver: BaseHdContentCardFragment): (Pair<List<HdContentAction>, String?>) -> kotlin.Unit {
  override fun invoke(actionsAndHint: Pair<List<HdContentAction>, String?>) {
    val actions = actionsAndHint.component1();
    val hint = actionsAndHint.component2();
    val presenter = receiver.actionsPresenter;
    val selected = receiver.selected;
    // Only a Header selection carries an action id; any other selection leaves selectedActionType
    // null, so no class name can match and index stays 0.
    val header = if (selected is Selected.Header) selected else null;
    val selectedActionType = header?.actionId;
    val onActionFocus = BaseHdContentCardFragmentRenderActions1(receiver);
    val focusRequestCheck = FocusRequestCheck(presenter, selectedActionType);
    val buttons = ArrayList<ButtonItem.ButtonBuilder>();
    var index = 0;

    // index counts only actions that get a button, as setButtons expects.
    actions.forEachIndexed { position, action ->
      val actionType = action::class;
      var builder: ButtonItem.ButtonBuilder? = null;
      // Actions of these types get no button
      if (!BaseHdContentCardActionsPresenter.actionTypes.contains(actionType)) {
        // The match is checked before this action's builder is added, so index becomes its future
        // position: actions [hidden, B, C] with C selected give buttons [B, C] and index 1. If
        // several actions match, the last one wins.
        if (selectedActionType == actionType.simpleName) {
          index = buttons.size;
        }

        // A SetFavorite action with announce info is always START, even if its type is in
        // singleActionTypes; otherwise single-action types go to END and all others to START.
        val align = if (action is HdContentAction.SetFavorite && action.announceInfo != null) ButtonAlign.START else (if (BaseHdContentCardActionsPresenter.singleActionTypes.contains(actionType)) ButtonAlign.END else ButtonAlign.START);
        val onFocus = ButtonFocusHandler(hint, presenter, action, onActionFocus);
        val onClick = ButtonClickHandler(action);
        val iconRes = action.iconRes;
        if (iconRes != null) {
          val title = action.titleRes;
          val contentView = presenter.actionButtons.inflateLayoutWithDefaults(R.layout.hd_layout_content_action_with_icon);
          contentView.findViewById<TextView>(R.id.actionTitle).setText(title);
          val iconView = contentView.findViewById<ImageView>(R.id.actionIcon);
          iconView.setImageResource(iconRes);
          val drawable = iconView.drawable;
          val animation = if (drawable is AnimationDrawable) drawable else null;
          // An AnimationDrawable does not play on its own, so it is started as soon as it is set
          // on the icon view.
          if (animation != null) {
            animation.start();
          }

          builder = ButtonItem.ButtonBuilder();
          builder.view = contentView;
        }

        // Actions without an icon fall back to a text-only button that uses the same title
        // resource.
        if (builder == null) {
          builder = ButtonItem.ButtonBuilder();
          builder.textRes = action.titleRes;
        }

        if (action is HdContentAction.PurchaseSvod) {
          val context = presenter.actionButtons.context;
          // Purchase buttons reuse the standard action selector, with the presenter's plus
          // background supplied for both the focused and the selected state.
          val selector = context.getDrawableCompat(R.drawable.ui_kit_selector_action_button) as StateListDrawable;
          builder.icon = (StateListDrawableUtils.mergeStates(selector, Pair(presenter.plusBackground, intArrayOf(android.R.attr.state_focused)), Pair(presenter.plusBackground, intArrayOf(android.R.attr.state_selected))));
        }

        builder.align = align;
        builder.onFocus = onFocus;
        builder.onClick = onClick;
      }

      if (builder != null) {
        buttons.add(builder);
      }
    }

    // All builders are set in one call after the loop; index is still 0 when no button matched the
    // header selection.
    presenter.actionButtons.setButtons(buttons, focusRequestCheck(index), index);
    // The hint is applied here and is also captured by every button's focus handler.
    presenter.hintText.setTextOrHide(hint);
  }
}
