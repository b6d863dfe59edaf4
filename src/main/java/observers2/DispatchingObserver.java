/*
 * Forwards values emitted by LiveData streams to many different screens, presenters and view
 * models through one Observer class. Each constructor takes one concrete object, stores it as
 * target and fixes an integer code for it. onChanged switches on that code, casts both the target
 * and the emitted value to the types that branch expects, and updates the target. Both fields are
 * final, so an instance serves one target for its whole life. Several branches read a
 * ResourceState's loading, error and content fields in turn to drive progress, error and content
 * views.
 */
package observers2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.yandex.passport.internal.ui.domik.DomikActivity;

import app.utils.SecurityUtilsKt;

import app.tv.model.TvProgram;

import app.tv.ui.TvScreenUtilsKt;
import app.tv.ui.ProfileBalanceViewHolder;

import app.content.HdSelectionHeader;

import app.android.res.Navigator;
import app.android.res.GlideImageLoader;
import app.android.res.ResourceUtilsKt;

import home.OpenHomeKt;
import app.content2.AppRequestManager;

import app.android.layout.ResponseUtilsKt;

import app.utils2.AppHelpers;

import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;

import app.music.content.Row;

import app.childmode.BirthdayPresenter;

import rv.ChildModeButtonPresenter;

import navdrawer.NavigationDrawer;

import user.UserProfile2;



import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import time.Clock;

import app.callbacks2.SpeechResult;


import ui.channelgrid.ChannelProgramPresenter;

import app.program.list.TrackVariantsView;

import tv.player.MusicDeepdiveFullscreenFragment;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDate;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.NavigationState;
import ru.syreno.domain.notification.Notification;
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.domain.viewmodel.MusicDeepdiveFullScreenViewModel;
import ru.syreno.domain.viewmodel.UserAgreementViewModel;
import ru.syreno.domain.viewmodel.music.HdMusicCatalogViewModel;
import ru.syreno.tv.hd.presentation.base.presenter.HdSelectionHeaderPresenter;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment;
import ru.syreno.tv.hd.presentation.selection.DeprecatedHdSelectionFragment;
import ru.syreno.tv.hd.presentation.selectionwindow.BaseHdSelectionWindowFragment;
import ru.syreno.tv.hd.presentation.suggest.HdSuggestFragment;
import ru.syreno.tv.hd.presentation.suggest.VoicePulseCallback;
import ru.syreno.tv.hd.presentation.user.HdSelectUserProfileFragment;
import ru.syreno.tv.presentation.gift.ActivateSubscriptionGiftActivity;
import ru.syreno.tv.presentation.notification.NotificationContainerView;
import ru.syreno.tv.presentation.nps.BaseNpsFragment;
import ru.syreno.tv.presentation.payment.BaseSubscriptionProductDetailFragment;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;
import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeFragment;
import ru.syreno.tv.presentation.tv.view.programlist.TvProgramViewPresenter;
import ru.syreno.tv.presentation.user.BaseInfoActivity;
import ru.syreno.tv.presentation.user.UserAgreementActivity;
import ru.syreno.tv.presentation.user.UserAgreementRefreshClicked;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FormatUtilsKt;
import ru.syreno.tv.utils.FragmentHost;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class DispatchingObserver implements Observer {
    // Selects which target the observed value is forwarded to.
    public final int type;
    /**
     * Kept for the life of the observer. Its runtime class must match the branch that type
     * selects; each constructor pairs it with the matching code.
     */
    public final Object target;

    /**
     * The emitted value is cast without checks, so a value of another type for the chosen branch
     * fails with ClassCastException. Code 21 and any unlisted code fall to the default branch.
     */
    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                // Passes the string on to DomikActivity's static helper together with the target.
                DomikActivity.s((DomikActivity) this.target, (String) o);
                return;
            case 1: {
                HdMusicCatalogViewModel viewModel = (HdMusicCatalogViewModel) this.target;
                Row.MiniPlayerRow row = (Row.MiniPlayerRow) o;
                // Fails fast if the target is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // combineRows may return null. In that case catalogState keeps its previous state;
                // otherwise a Success state holding the merged rows is posted.
                List rows = viewModel.combineRows(row);
                if (rows != null) {
                    StateLiveDataHelper.postContent(viewModel.catalogState, new HdMusicCatalogViewModel.ViewState.Success(rows));
                }
                return;
            }
            case 2:
                ((BirthdayPresenter) this.target).bindDate((LocalDate) o);
                return;
            case 3:
                ((ChildModeButtonPresenter) this.target).updateAvatar((String) o);
                return;
            case 4: {
                HdHomeActivity activity = (HdHomeActivity) this.target;
                Notification notification = (Notification) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The container is a late-initialised field. Reading it before it is set ends in
                // UninitializedPropertyAccessException, and the throw that follows is never
                // reached because that call does not return.
                NotificationContainerView notificationContainer = activity.notificationView;
                if (notificationContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationContainer");
                    throw null;
                }
                // The emitted notification must be non-null; a null value fails here rather than
                // inside the container.
                Intrinsics.checkNotNullExpressionValue(notification, "it");
                notificationContainer.applyNotification(notification);
                return;
            }
            case 5: {
                BaseNavigationDrawerFragment fragment = (BaseNavigationDrawerFragment) this.target;
                UserSubprofile subprofile = (UserSubprofile) o;
                Map<NavigationState, Integer> layoutByNavigationState = BaseNavigationDrawerFragment.layoutByNavigationState;
                // The variable buttons are refreshed for the new subprofile first. The profile
                // block is re-rendered only when the view model already holds profile data, and
                // the freshly observed subprofile is passed as the current one.
                fragment.updateVariableButtons(subprofile);
                NavigationDrawer.UserProfileData2 profileData = fragment.getViewModel().getProfileData();
                if (profileData != null) {
                    fragment.renderUserProfile(profileData.profile, profileData.subprofiles, subprofile, profileData.wallet);
                }
                return;
            }
            case 6: {
                DeprecatedHdSelectionFragment fragment = (DeprecatedHdSelectionFragment) this.target;
                HdSelectionHeader header = (HdSelectionHeader) o;
                int defaultIndex = DeprecatedHdSelectionFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                // A null header leaves both the header and the grid as they are.
                if (header != null) {
                    HdSelectionHeaderPresenter selectionHeaderPresenter = fragment.selectionHeaderPresenter;
                    if (selectionHeaderPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionHeaderPresenter");
                        throw null;
                    }
                    // The two callbacks toggle the grid's visibility. When each is called is
                    // decided inside the presenter; this branch only supplies them.
                    selectionHeaderPresenter.bindHeader(header, () -> {
                        UiUtilsKt.setVisibleOrInvisible(fragment.grid, false);
                        return kotlin.Unit.INSTANCE;
                    }, () -> {
                        UiUtilsKt.setVisibleOrInvisible(fragment.grid, true);
                        return kotlin.Unit.INSTANCE;
                    });
                }
                return;
            }
            case 7:
                ((BaseHdSelectionWindowFragment) this.target).renderSelectionWindowState((ResourceState) o);
                return;
            case 8: {
                HdSuggestFragment fragment = (HdSuggestFragment) this.target;
                ResourceState state = (ResourceState) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Order matters: loading wins over error, and error wins over content. For
                // example, a state with loading set and an error present shows only the plain
                // voice hint. A null state, or one with none of the three set, changes nothing.
                if (state != null && state.loading) {
                    // searchTextView is null when the fragment's views do not exist, so every hint
                    // update is skipped in that case.
                    TextView searchBar = fragment.searchTextView;
                    if (searchBar != null) {
                        searchBar.setHint(R.string.suggest_searchbar_voice_hint);
                    }
                } else if ((state == null ? null : state.error) != null) {
                    TextView searchBar = fragment.searchTextView;
                    if (searchBar != null) {
                        searchBar.setHint(R.string.suggest_searchbar_voice_error_hint);
                    }
                } else if ((state == null ? null : (SpeechResult) state.content) != null) {
                    TextView searchBar = fragment.searchTextView;
                    if (searchBar != null) {
                        searchBar.setHint(R.string.suggest_searchbar_voice_waiting_hint);
                    }
                    SpeechResult result = (SpeechResult) state.content;
                    // Listening starts the pulse on the voice button, and Power forwards the
                    // current level to it.
                    if (Intrinsics.areEqual(result, SpeechResult.Listening.INSTANCE)) {
                        VoicePulseCallback voicePulseCallback = fragment.voiceButtonController;
                        if (voicePulseCallback != null) {
                            voicePulseCallback.onStart();
                        }
                    } else if (!Intrinsics.areEqual(result, SpeechResult.Ready.INSTANCE)) {
                        if (result instanceof SpeechResult.Power) {
                            VoicePulseCallback voicePulseCallback = fragment.voiceButtonController;
                            if (voicePulseCallback != null) {
                                voicePulseCallback.onProgress(((SpeechResult.Power) result).power);
                            }
                        } else if (result instanceof SpeechResult.PartialResult) {
                            SpeechResult.PartialResult partialResult = (SpeechResult.PartialResult) result;
                            // Only end-of-utterance partial results are taken. The text is trimmed
                            // and given a trailing space, so "  hello " becomes "hello ". Text
                            // that is empty after trimming is dropped.
                            if (partialResult.endOfUtterance) {
                                String text = kotlin.text.StringsKt.trim((CharSequence) partialResult.result).toString();
                                if (text.length() > 0) {
                                    fragment.appendSymbol(text + " ", true);
                                }
                            }
                        } else if (Intrinsics.areEqual(result, SpeechResult.Stopped.INSTANCE)
                                || result instanceof SpeechResult.ErrorResult) {
                            VoicePulseCallback voicePulseCallback = fragment.voiceButtonController;
                            if (voicePulseCallback != null) {
                                voicePulseCallback.onStop();
                            }
                            TextView bar = fragment.searchTextView;
                            if (bar != null) {
                                bar.setHint(R.string.suggest_searchbar_voice_hint);
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                HdSelectUserProfileFragment fragment = (HdSelectUserProfileFragment) this.target;
                ResourceState state = (ResourceState) o;
                int defaultIndex = HdSelectUserProfileFragment.DEFAULT_INDEX;
                // A null state passes null for the loading flag, and likewise null for the error
                // on the next call.
                ErrorViewsKt.showOrClearMessage(fragment.getFragmentHost(), state == null ? null : Boolean.valueOf(state.loading), null);
                ErrorViewsKt.showExtendedError$default(fragment.getFragmentHost(), state == null ? null : state.error, null, null, null, null, null, null,
                        null, false, 510);
                if (state != null) {
                    // The content is expected to be a Triple whose first element is the profile
                    // and second the list; the third element is not read here.
                    Triple data = (Triple) state.content;
                    if (data != null) {
                        fragment.onDataLoaded((UserProfile2) data.getFirst(), (List) data.getSecond());
                    }
                }
                return;
            }
            case 10: {
                ActivateSubscriptionGiftActivity activity = (ActivateSubscriptionGiftActivity) this.target;
                ResourceState state = (ResourceState) o;
                // The progress message carries the gift-activation title while loading.
                ErrorViewsKt.showOrClearMessage((FragmentHost) activity.getFragmentHost(), state == null ? null : Boolean.valueOf(state.loading),
                        activity.getString(R.string.subscription_gift_progress_title));
                activity.showError(state == null ? null : state.error);
                if (state != null) {
                    // Once content is present, the home screen is opened through the view model's
                    // navigator with its initial deep-link intent and handler. Without a navigator
                    // nothing happens.
                    Boolean completed = (Boolean) state.content;
                    if (completed != null) {
                        completed.booleanValue();
                        ActivateSubscriptionGiftViewModel model = activity.getViewModel();
                        Navigator navigator = model.getNavigator();
                        if (navigator != null) {
                            OpenHomeKt.openHomeWithDefaults(navigator, model.getInitialDeepLinkProvider().getIntent(), model.getDeepLinkHandler(), null, null, null);
                        }
                    }
                }
                return;
            }
            case 11: {
                BaseNpsFragment fragment = (BaseNpsFragment) this.target;
                String text = (String) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextView titleText = fragment.titleText;
                // titleText is null when the view is absent, and then the text is dropped.
                if (titleText != null) {
                    UiUtilsKt.setTextOrHide(titleText, text, null);
                }
                return;
            }
            case 12: {
                BaseSubscriptionProductDetailFragment fragment = (BaseSubscriptionProductDetailFragment) this.target;
                ResourceState state = (ResourceState) o;
                int defaultValue = BaseSubscriptionProductDetailFragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment);
                List drawables;
                if (state == null) {
                    drawables = null;
                } else {
                    drawables = (List) state.content;
                }
                // At most three posters are filled, in order. getOrNull returns null past the end
                // of the list, so with two drawables the third poster keeps its current image.
                // Items beyond the third are ignored.
                if (drawables != null) {
                    int index = 0;
                    for (Object item : SecurityUtilsKt.listOf(new ImageView[]{fragment.getPosterImage0(), fragment.getPosterImage1(), fragment.getPosterImage2()})) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            SecurityUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        ImageView view = (ImageView) item;
                        Drawable drawable = (Drawable) CollectionsKt.getOrNull(drawables, index);
                        if (drawable != null) {
                            Intrinsics.checkNotNull(view);
                            view.setImageDrawable(drawable);
                        }
                        index = nextIndex;
                    }
                }
                return;
            }
            case 13: {
                ProfileBalanceViewHolder presenter = (ProfileBalanceViewHolder) this.target;
                ResourceState state = (ResourceState) o;
                Intrinsics.checkNotNullParameter(presenter, "$presenter");
                // A null profile passes a null URL, leaving the default avatar resource as the
                // image to use.
                UserProfile2 profile = (UserProfile2) state.content;
                UiUtilsKt.loadImage((ImageView) presenter.profileImageView, profile == null ? null : profile.getAvatarUrl(), R.drawable.ic_default_avatar);
                return;
            }
            case 14: {
                Fragment fragment = (MusicDeepdiveFragment) this.target;
                Iterable imageUrls = (List) o;
                int initialIndex = MusicDeepdiveFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(imageUrls, "imagesUrls");
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The context is obtained once and reused for every preload.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Every URL in the emitted list is requested ahead of display; the list must be
                // non-null, as the check above enforces.
                for (String url : (Iterable<String>) imageUrls) {
                    UiUtilsKt.preloadImage(context, url, null);
                }
                return;
            }
            case 15: {
                MusicDeepdiveFullscreenFragment fragment = (MusicDeepdiveFullscreenFragment) this.target;
                MusicDeepdiveFullScreenViewModel.MusicDeepdiveFullScreenViewState viewState = (MusicDeepdiveFullScreenViewModel.MusicDeepdiveFullScreenViewState) o;
                ImageView backgroundImage = fragment.getBackgroundImage();
                if (backgroundImage != null) {
                    // Background and foreground are loaded with resource 0, that is, no
                    // placeholder image.
                    UiUtilsKt.loadImage(backgroundImage, viewState.getBackgroundUrl(), 0);
                }
                ImageView foregroundImage = fragment.getForegroundImage();
                if (foregroundImage != null) {
                    UiUtilsKt.loadImage(foregroundImage, viewState.getForegroundUrl(), 0);
                }
                float qrCodeCoordX = viewState.getQrCodeCoordX();
                float qrCodeCoordY = viewState.getQrCodeCoordY();
                float qrCodeWidth = viewState.getQrCodeWidth();
                float qrCodeHeight = viewState.getQrCodeHeight();
                Bitmap qrCodeBitmap = viewState.getQrCodeBitmap();
                Context context = fragment.requireContext();
                ImageView placeholderImage = fragment.getPlaceholderImage();
                // The QR placeholder is sized, loaded and placed only when both the image view and
                // the root container exist.
                if (placeholderImage != null) {
                    FrameLayout rootContainer = fragment.getRootContainer();
                    if (rootContainer != null) {
                        // The corner radius is a tenth of the larger side. For a 200 by 150 code
                        // it is 20.0, which is rounded to 20 below and given to RoundedCorners.
                        double cornerRadius = Math.max(qrCodeWidth, qrCodeHeight) * 0.1;
                        Intrinsics.checkNotNullExpressionValue(context, "");
                        // Width and height arrive in dp and are converted to pixels for the layout
                        // params.
                        int width = ResourceUtilsKt.dpToPx(context, qrCodeWidth);
                        int height = ResourceUtilsKt.dpToPx(context, qrCodeHeight);
                        placeholderImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                        int radius = kotlin.math.MathKt.roundToInt(cornerRadius);
                        Intrinsics.checkNotNullParameter(qrCodeBitmap, "bitmap");
                        WeakHashMap pendingTargets = GlideImageLoader.pendingTargets;
                        AppRequestManager requests = ResponseUtilsKt.requestManagerForView(placeholderImage);
                        BaseRequestOptions options;
                        RequestBuilder request;
                        // With no request manager for the view, the bitmap is not loaded, but the
                        // view is still sized, positioned and added below.
                        if (requests != null && (request = requests.asBitmap().load(qrCodeBitmap)) != null) {
                            options = GlideImageLoader.applyDiskCacheStrategy(request);
                        } else {
                            options = null;
                        }
                        if (options != null) {
                            BaseRequestOptions withPlaceholder = (RequestBuilder) options.placeholder(0);
                            if (withPlaceholder != null) {
                                // The bitmap request applies the disk cache strategy, no
                                // placeholder and rounded corners before loading into the view.
                                RequestBuilder builder = (RequestBuilder) withPlaceholder.transform(new RoundedCorners(radius));
                                if (builder != null) {
                                    builder.into(placeholderImage);
                                }
                            }
                        }
                        // The coordinates are also dp values and are converted before setting the
                        // view's position.
                        placeholderImage.setX(ResourceUtilsKt.dpToPx(context, qrCodeCoordX));
                        placeholderImage.setY(ResourceUtilsKt.dpToPx(context, qrCodeCoordY));
                        // ViewGroup.addView requires a view without a parent, so this step expects
                        // placeholderImage to be detached each time the branch runs.
                        rootContainer.addView(placeholderImage);
                    }
                }
                Button foregroundButton = fragment.getForegroundButton();
                if (foregroundButton != null) {
                    foregroundButton.setText(viewState.getButtonTitle());
                }
                LinearLayout foregroundContainer = fragment.getForegroundContainer();
                if (foregroundContainer != null) {
                    // The container's gravity comes straight from the view state, as does the
                    // button title above.
                    foregroundContainer.setGravity(viewState.getContainerGravity());
                }
                return;
            }
            case 16: {
                // The emitted value is ignored; any emission closes the player.
                Activity activity = (TvContentPlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Result code 0 equals Activity.RESULT_CANCELED. finishAffinity then finishes this
                // activity and those below it in the task that share its affinity.
                activity.setResult(0);
                activity.finishAffinity();
                return;
            }
            case 17: {
                InputSubscriptionPromocodeFragment fragment = (InputSubscriptionPromocodeFragment) this.target;
                String message = (String) o;
                TextView errorText = fragment.getErrorText();
                // The error view must exist here; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(errorText);
                // The text starts transparent and offset by the start-offset dimension. It then
                // fades to full opacity while sliding back to translation 0, so it moves into
                // place as it appears.
                errorText.setAlpha(0.0F);
                UiUtilsKt.setVisible(errorText, true);
                errorText.setText(message);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                errorText.setTranslationY(ResourceUtilsKt.getDimension(context, R.dimen.promocode_error_text_start_offset));
                // The alpha helper and the translation animator both receive 300 and 200, and the
                // translation runs for 300 ms after a 200 ms delay.
                UiUtilsKt.animateAlpha(errorText, 1.0F, 300L, 200L, null, null);
                errorText.animate().translationY(0.0F).setDuration(300L).setStartDelay(200L).start();
                ViewGroup keyboardView = fragment.keyboardView;
                Intrinsics.checkNotNull(keyboardView);
                // Focus goes back to the keyboard view after the error is shown, so input can
                // continue; the view must be non-null.
                keyboardView.requestFocus();
                return;
            }
            case 18: {
                ChannelProgramPresenter.ChannelProgramViewHolder holder = (ChannelProgramPresenter.ChannelProgramViewHolder) this.target;
                Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TvProgram program;
                if (pair == null) {
                    program = null;
                } else {
                    // Only the second element of the pair, the program, is used here.
                    program = (TvProgram) pair.getSecond();
                }
                ProgressBar programProgress = holder.programProgress;
                TvProgram tag = null;
                // With no program, the texts are left as they were and only the progress bar's tag
                // is cleared to null.
                if (program != null) {
                    holder.programTitle.setText(program.title);
                    holder.programType.setText(program.type);
                    // One clock reading feeds both the elapsed-time text and the progress
                    // percentage, so the two agree.
                    long time = ((Clock) holder.timeProvider.invoke()).getTime();
                    TextView programElapsedTime = holder.programElapsedTime;
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    programElapsedTime.setText(TvScreenUtilsKt.formatElapsedTime(program, context, time));
                    holder.programProgress.setProgress(AppHelpers.getProgressPercent(program, time));
                    // The progress bar's tag ends up holding the program it currently shows, or
                    // null.
                    tag = program;
                }
                programProgress.setTag(tag);
                return;
            }
            case 19: {
                TvProgramViewPresenter presenter = (TvProgramViewPresenter) this.target;
                Long time = (Long) o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(time, "it");
                // The time is re-formatted on every emission. The view is written only when the
                // formatted string differs from the shown text, which avoids setting identical
                // text again.
                String formatted = FormatUtilsKt.formatLocalTime(time);
                TextView currentTime = presenter.currentTime;
                if (currentTime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTime");
                    throw null;
                }
                if (!Intrinsics.areEqual(formatted, currentTime.getText())) {
                    TextView currentTimeView = presenter.currentTime;
                    if (currentTimeView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentTime");
                        throw null;
                    }
                    currentTimeView.setText(formatted);
                }
                return;
            }
            case 20: {
                TrackVariantsView view = (TrackVariantsView) this.target;
                List tracks = (List) o;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // The listener is removed while the group is rebuilt, so checks made by
                // populateGroup and focusSelected do not reach changeListener. It is attached
                // again at the end.
                view.audioGroup.setOnCheckedChangeListener(null);
                RadioGroup audioGroup = view.audioGroup;
                Intrinsics.checkNotNullExpressionValue(tracks, "tracks");
                view.populateGroup(audioGroup, tracks);
                // Focus neighbours are linked in both directions between the audio and subtitle
                // groups, with opposite flags for each direction.
                view.linkFocusNeighbors(view.audioGroup, view.subtitlesGroup, true);
                view.linkFocusNeighbors(view.subtitlesGroup, view.audioGroup, false);
                view.focusSelected(view.audioGroup);
                view.audioGroup.setOnCheckedChangeListener(view.changeListener);
                return;
            }
            default: {
                UserAgreementActivity activity = (UserAgreementActivity) this.target;
                ResourceState state = (ResourceState) o;
                // The loading flag is shown before viewModel is checked, so an uninitialised view
                // model fails only after the progress message is updated.
                ErrorViewsKt.showOrClearMessage((FragmentHost) activity.getFragmentHost(), state == null ? null : Boolean.valueOf(state.loading), null);
                FragmentHost fragmentHost = (FragmentHost) activity.getFragmentHost();
                Throwable error = state == null ? null : state.error;
                UserAgreementViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The error view receives a retry callback that invokes
                // UserAgreementRefreshClicked built around the activity's view model.
                ErrorViewsKt.showExtendedError$default(fragmentHost, error, null, null, null,
                        ((kotlin.jvm.functions.Function0<kotlin.Unit>) new UserAgreementRefreshClicked(viewModel))::invoke, null, null, null, false, 494);
                if (state != null) {
                    // Non-null string content is handed to the renderer, which must already be
                    // initialised.
                    String text = (String) state.content;
                    if (text != null) {
                        BaseInfoActivity.ContentRenderer renderer = activity.renderer;
                        if (renderer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("renderer");
                            throw null;
                        }
                        renderer.render(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes the code for its own parameter type, so the switch branch and the
     * target's class agree. The codes are not assigned in declaration order.
     */
    public DispatchingObserver(DomikActivity target) {
        type = 0;
        this.target = target;
    }

    public DispatchingObserver(ProfileBalanceViewHolder target) {
        type = 13;
        this.target = target;
    }

    public DispatchingObserver(MusicDeepdiveFullscreenFragment target) {
        type = 15;
        this.target = target;
    }

    public DispatchingObserver(BirthdayPresenter target) {
        type = 2;
        this.target = target;
    }

    public DispatchingObserver(HdMusicCatalogViewModel target) {
        type = 1;
        this.target = target;
    }

    public DispatchingObserver(HdHomeActivity target) {
        type = 4;
        this.target = target;
    }

    public DispatchingObserver(BaseNavigationDrawerFragment target) {
        type = 5;
        this.target = target;
    }

    public DispatchingObserver(DeprecatedHdSelectionFragment target) {
        type = 6;
        this.target = target;
    }

    public DispatchingObserver(BaseHdSelectionWindowFragment target) {
        type = 7;
        this.target = target;
    }

    public DispatchingObserver(HdSuggestFragment target) {
        type = 8;
        this.target = target;
    }

    public DispatchingObserver(HdSelectUserProfileFragment target) {
        type = 9;
        this.target = target;
    }

    public DispatchingObserver(ActivateSubscriptionGiftActivity target) {
        type = 10;
        this.target = target;
    }

    public DispatchingObserver(BaseNpsFragment target) {
        type = 11;
        this.target = target;
    }

    public DispatchingObserver(BaseSubscriptionProductDetailFragment target) {
        type = 12;
        this.target = target;
    }

    public DispatchingObserver(MusicDeepdiveFragment target) {
        type = 14;
        this.target = target;
    }

    public DispatchingObserver(TvContentPlayerActivity target) {
        type = 16;
        this.target = target;
    }

    public DispatchingObserver(InputSubscriptionPromocodeFragment target) {
        type = 17;
        this.target = target;
    }

    public DispatchingObserver(TvProgramViewPresenter target) {
        type = 19;
        this.target = target;
    }

    /**
     * Code 21 has no case of its own and is handled by the switch's default branch.
     */
    public DispatchingObserver(UserAgreementActivity target) {
        type = 21;
        this.target = target;
    }

    public DispatchingObserver(ChildModeButtonPresenter target) {
        type = 3;
        this.target = target;
    }

    public DispatchingObserver(ChannelProgramPresenter.ChannelProgramViewHolder target) {
        type = 18;
        this.target = target;
    }

    public DispatchingObserver(TrackVariantsView target) {
        type = 20;
        this.target = target;
    }
}
