/*
 * Extension helpers for Android TV views. They cover image loading through the imageloading
 * request builders, visibility and text toggles, alpha and scale animations, focus- and key-driven
 * scaling, walks over the view tree, and dispatch of D-pad key events. The image helpers turn a
 * URL string into an image URL and ask loadIntoView or loadIntoViewWithSize for a builder; when
 * that builder is null they quietly return null. The focus-scaling helpers read the view's current
 * focus listener and hand it to a new wrapper listener, so the order of calls decides how the
 * listeners nest. All scale animations end in animateScale, and start callbacks are posted so they
 * run after the animation has been started.
 */
@file:JvmName("UiUtilsKt")

package ru.syreno.tv.utils

import a0.k_2
import android.animation.Animator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.collection.arraySetOf
import androidx.transition.Transition
import c0.d_2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import app.android.res.BlurTransformation
import imageloading.cancelLoad
import imageloading.intoTargetDefault
import imageloading.loadDrawableWithSize
import imageloading.loadIntoView
import imageloading.loadIntoViewWithSize
import imageloading.withDefaultOptions
import imageurl.toImageUrl
import r.n_2
import requestmanager.requestManagerForView
import ru.syreno.zeasn.tv.R
import user.UserProfile2
import profile.userName

/**
 * The set is built on first use by handleActionKey and is reused for every later call.
 */
private val ACTIONABLE_KEYS = lazy {
    arraySetOf(
        KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER,
    )
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * When loadIntoView returns null, no request is made and null is returned; the same holds for each
 * loader below that chains with ?.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes placeholder: Int = 0
): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl(), placeholder)
        ?.apply(RequestOptions())
        ?.into(this)

fun ImageView.loadRoundedImage(
    imageUrl: String?,
    @DrawableRes placeholder: Int = 0
): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl(), placeholder)
        ?.apply(RequestOptions.circleCropTransform())
        ?.into(this)

/**
 * The placeholder resource itself is loaded as the image, not used as a fallback for a URL.
 */
fun ImageView.loadImageFromTag(
    @DrawableRes placeholder: Int
): ViewTarget<ImageView, Drawable>? =
    requestManagerForView(this)
        ?.asDrawable()
        ?.load(placeholder)
        ?.withDefaultOptions()
        ?.into(this)

fun ImageView.loadImageSimple(
    imageUrl: String?,
    @DrawableRes placeholder: Int = 0
): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl(), placeholder)
        ?.into(this)

/**
 * Loads src with errorRes; on success it sets the drawable and only then calls onLoaded.
 */
private fun ImageView.buildImageRequest(
    src: String?,
    errorRes: Int,
    onLoaded: (() -> Unit)?
) = loadIntoView(src?.toImageUrl(), errorRes)
    ?.intoTargetDefault(this, { drawable ->
        setImageDrawable(drawable)
        onLoaded?.invoke()
    })

/**
 * Two-stage load: the blurred version of blurImageUrl is shown first, then src. onLoaded can
 * therefore run twice, once for the blurred drawable and once for the sharp one.
 */
fun ImageView.loadImageWithBlurAsync(
    src: String?,
    blurImageUrl: String? = src,
    @DrawableRes errorRes: Int = 0,
    onLoaded: (() -> Unit)? = null
): k_2<Drawable>? =
    blurImageUrl
        ?.toImageUrl()
        ?.let { blurUrl -> loadIntoViewWithSize(blurUrl) }
        ?.w(BlurTransformation(5, null))
        ?.intoTargetDefault(
            this,
            { drawable ->
                setImageDrawable(drawable)
                // The sharp request starts only after the blurred drawable is shown, so the sharp
                // image replaces the blur rather than racing it.
                onLoaded?.invoke()
                buildImageRequest(
                    src = src,
                    errorRes = errorRes,
                    onLoaded = onLoaded
                )
            },
            { _ ->
                buildImageRequest(
                    src = src,
                    errorRes = errorRes,
                    onLoaded = onLoaded
                )
            }
        )
        ?: buildImageRequest(
            src = src,
            errorRes = errorRes,
            onLoaded = onLoaded
        )

fun ImageView.loadImageWithTransition(
    imageUrl: String?,
    timeMs: Int = 0,
    @DrawableRes placeholder: Int = 0,
    placeholderUrl: String? = null
) {
    // A null or empty placeholderUrl takes the plain path; otherwise placeholderUrl is added to
    // the request through d_2.
    if (placeholderUrl.isNullOrEmpty()) {
        loadIntoView(imageUrl?.toImageUrl(), placeholder)
            ?.p(timeMs)
            ?.into(this)
    } else {
        loadIntoView(imageUrl?.toImageUrl(), placeholder)
            ?.p(timeMs)
            ?.t(d_2(placeholderUrl))
            ?.into(this)
    }
}

fun ImageView.loadImageWithOption(
    imageUrl: String?,
    option: Int,
    @DrawableRes placeholder: Int = 0
): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl(), placeholder)
        ?.w(n_2(option))
        ?.into(this)

fun ImageView.loadImageWithTwoPlaceholders(
    imageUrl: String?,
    option: Int,
    @DrawableRes placeholderFirst: Int,
    @DrawableRes placeholderSecond: Int
): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl(), placeholderSecond)
        ?.p(placeholderFirst)
        ?.w(n_2(option))
        ?.into(this)

fun Animator.createAnimatorEndListener(
    onEnd: () -> Unit
): Animator.AnimatorListener {
    // Only the end callback is overridden. The listener is added to this animator and returned so
    // the caller can remove it.
    return object : ExtendedAnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }.also { addListener(it) }
}

/**
 * The listener is added to the transition and also returned, so the caller can remove it later.
 */
fun Transition.addListener(
    onStart: () -> Unit,
    onEnd: () -> Unit
): Transition.TransitionListener {
    return object : ExtendedTransitionListener {
        override fun onTransitionStart(transition: Transition) {
            onStart()
        }

        override fun onTransitionEnd(transition: Transition) {
            onEnd()
        }
    }.also { addListener(it) }
}

fun Animation.createAnimationEndListener(
    onEnd: () -> Unit
): Animation.AnimationListener {
    // Animation keeps a single listener, so setAnimationListener replaces any listener set
    // earlier.
    return object : ExtendedAnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            onEnd()
        }
    }.also { setAnimationListener(it) }
}

/**
 * Unlike resetImage, this also cancels the view's pending load.
 */
fun ImageView.clearImage() {
    cancelLoad()
    setImageDrawable(null)
}

/**
 * A hidden view is gone and takes no room in the layout.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.setImageOrHide(drawable: Drawable?) {
    // The view shows only for a non-null drawable whose own isVisible flag is set; a null drawable
    // hides the view and clears the image.
    setVisible(drawable != null && drawable.isVisible)
    setImageDrawable(drawable)
}

fun TextView.setTextWithContext(textProvider: (Context) -> CharSequence) {
    text = textProvider(context)
}

fun TextView.setTextOrHide(
    text: CharSequence?,
    preprocess: ((CharSequence) -> CharSequence)? = { it }
) {
    // For null or blank text the view is hidden and its old text is left in place. For example, "
    // " hides the view without changing what it shows.
    var hasText = false
    if (!text.isNullOrBlank()) {
        // The preprocess result is always non-null, so the raw text is used only when preprocess
        // is null.
        this.text = preprocess?.invoke(text) ?: text
        hasText = true
    }
    setVisible(hasText)
}

/**
 * Unlike setVisible, a hidden view keeps its room in the layout.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * The animator is started here and returned so the caller can cancel it. A cancelled animation
 * does not run its end action, so onEnd is skipped.
 */
fun View.animateAlpha(
    alpha: Float,
    duration: Long,
    startDelay: Long = 0,
    interpolator: TimeInterpolator? = null,
    onEnd: (() -> Unit)? = null
): ViewPropertyAnimator =
    animate()
        .alpha(alpha)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .setInterpolator(interpolator)
        .withEndAction { onEnd?.invoke() }
        .also { it.start() }

fun View.animateScaleWithCallback(
    scaleIn: Boolean,
    scaleFactorX: Float,
    scaleFactorY: Float,
    scaleFactor: Float = 1.0f,
    duration: Long,
    onScaleStart: ((View, Boolean) -> Unit)? = null,
    onScaleEnd: ((View, Boolean) -> Unit)? = null,
) {
    // scaleFactor is passed twice, as the scale-out target for both X and Y. Scaling in uses the
    // separate X and Y factors.
    animateScale(
        scaleIn,
        scaleFactorX,
        scaleFactorY,
        scaleFactor,
        scaleFactor,
        duration,
        onScaleEnd
    )

    // Posting delays onScaleStart until after this call returns, when the animation is already
    // running.
    if (onScaleStart != null) {
        post { onScaleStart(this, scaleIn) }
    }
}

/**
 * Scaling in animates to (scaleFactorX, scaleFactorY); scaling out animates to (scaleFactor,
 * scaleOutFactorY). For example, animateScale(true, 1.1f) goes to 1.1 on both axes and
 * animateScale(false, 1.1f) goes back to 1.0. A new animate() call replaces any running scale on
 * the same view, so quick focus flips move on from the current scale.
 */
fun View.animateScale(
    scaleIn: Boolean,
    scaleFactorX: Float,
    scaleFactorY: Float = scaleFactorX,
    scaleFactor: Float = 1.0f,
    scaleOutFactorY: Float = scaleFactor,
    duration: Long = 100,
    onScaleEnd: ((View, Boolean) -> Unit)? = null
) {
    if (scaleIn) {
        animate()
            .scaleX(scaleFactorX)
            .scaleY(scaleFactorY)
            .setDuration(duration)
            .withEndAction { onScaleEnd?.invoke(this, scaleIn) }
            .start()
    } else {
        animate()
            .scaleX(scaleFactor)
            .scaleY(scaleOutFactorY)
            .setDuration(duration)
            .withEndAction { onScaleEnd?.invoke(this, scaleIn) }
            .start()
    }
}

fun View.animateScaleFromFocus(
    scaleIn: Boolean,
    scaleFactor: Float,
    initScaleFactor: Float,
    duration: Long,
    onScaleStart: ((View, Boolean) -> Unit)?,
    onScaleEnd: ((View, Boolean) -> Unit)? = null,
) {
    // scaleFactorY is left at its default, which equals scaleFactorX, so scaling in is uniform at
    // scaleFactor, and scaling out returns both axes to initScaleFactor.
    animateScale(
        scaleIn = scaleIn,
        scaleFactorX = scaleFactor,
        scaleFactor = initScaleFactor,
        scaleOutFactorY = initScaleFactor,
        duration = duration,
        onScaleEnd = onScaleEnd
    )

    if (onScaleStart != null) {
        post { onScaleStart(this, scaleIn) }
    }
}

// Wraps the callback so that the key event is reported as handled
fun asBooleanInner(callback: () -> Unit): () -> Boolean = {
    callback()
    true
}

fun View.scaleOnFocus(
    onScaleStart: ((View, Boolean) -> Unit)? = null
) {
    // Uses a fixed 1.1 scale and the default 100 ms duration.
    scaleOnFocusChange(
        scaleFactor = 1.1f,
        onScaleStart = onScaleStart
    )
}

fun View.autoScaleOnFocus(
    pressedCoefficient: Float,
    initCoefficient: Float,
    duration: Long = 100L,
    onScaleStart: ((View, Boolean) -> Unit)? = null,
    onScaleEnd: ((View, Boolean) -> Unit)? = null,
) {
    // A view that already has focus is scaled now, since no focus change will arrive for it. X
    // goes to pressedCoefficient and Y to initCoefficient.
    if (isFocused) {
        animateScaleWithCallback(
            scaleIn = true,
            scaleFactorX = pressedCoefficient,
            scaleFactorY = initCoefficient,
            duration = duration,
            onScaleStart = onScaleStart,
            onScaleEnd = onScaleEnd
        )
    }

    // The listener set before this call is passed into the new listener instead of being dropped.
    val currentListener = onFocusChangeListener
    onFocusChangeListener = AutoScaleOnFocusListener(
        currentListener,
        this,
        pressedCoefficient,
        initCoefficient,
        duration,
        onScaleStart,
        onScaleEnd
    )
}

/**
 * The focused view grows to scale over duration and returns to 1 when focus is lost;
 * onFocusChanged is told of each change as it starts.
 */
fun View.autoScaleOnFocus(
    scale: Float,
    duration: Long = 100L,
    onFocusChanged: ((View, Boolean) -> Unit)? = null
) = scaleOnFocusChange(scale, duration, onFocusChanged)

/**
 * As above; extraFocusListener is set first, and the scaling listener calls it before scaling.
 */
fun View.autoScaleOnFocus(
    scale: Float,
    duration: Long = 100L,
    onFocusChanged: ((View, Boolean) -> Unit)? = null,
    extraFocusListener: (View, Boolean) -> Unit
) {
    // This must come before scaleOnFocusChange, which reads the current listener; in the other
    // order the plain listener would replace the scaling one.
    setOnFocusChangeListener(extraFocusListener)
    scaleOnFocusChange(scale, duration, onFocusChanged)
}

fun View.autoScaleAndElevateOnFocus(
    pressedCoefficient: Float,
    duration: Long = 100L,
    scaledElevation: Float = 10.0f,
    onScaleStart: ((View, Boolean) -> Unit)? = null,
    onScaleEnd: ((View, Boolean) -> Unit)? = null,
    targetView: View = this
) {
    // The elevation is read once, at setup, and restored on every focus loss. It is read before
    // the raise below, so a view that is focused at setup still restores its earlier value.
    val oldElevation = targetView.elevation
    if (isFocused) {
        targetView.elevation = scaledElevation
    }

    // Focus is read from this view, while targetView is scaled and raised. The elevation change
    // rides on the posted start callback, so it lands just after scaling begins.
    scaleOnFocusChange(
        pressedCoefficient,
        duration,
        { view, isFocused ->
            targetView.elevation = if (isFocused) scaledElevation else oldElevation
            onScaleStart?.invoke(view, isFocused)
        },
        onScaleEnd,
        targetView
    )
}

fun View.scaleOnFocusChange(
    scaleFactor: Float,
    duration: Long = 100L,
    onScaleStart: ((View, Boolean) -> Unit)? = null,
    onScaleEnd: ((View, Boolean) -> Unit)? = null,
    targetView: View = this,
) {
    // Focus is tracked on this view but targetView is animated, which lets a container's focus
    // scale an inner view. A view that already has focus is scaled right away.
    if (isFocused) {
        targetView.animateScaleFromFocus(true, scaleFactor, 1f, duration, onScaleStart, onScaleEnd)
    }

    val currentListener = onFocusChangeListener
    onFocusChangeListener = TargetScaleOnFocusListener(
        currentListener,
        targetView,
        scaleFactor,
        duration,
        onScaleStart,
        onScaleEnd
    )
}

fun View.autoScaleOnPress(
    pressedScaleFactor: Float,
    initScaleFactor: Float = 1f,
    duration: Long = 100L,
    targetView: View = this,
    onScaleStart: ((View, Boolean) -> Unit)? = null
) {
    // setOnKeyListener holds a single listener, so this replaces any key listener already on the
    // view.
    setOnKeyListener(
        AutoScaleOnPressKeyListener(
            targetView,
            pressedScaleFactor,
            initScaleFactor,
            duration,
            onScaleStart
        )
    )
}

fun Context.preloadImage(
    imageUrl: String?,
    transitionUrl: String?
) {
    // Nothing is requested when loadDrawableWithSize returns null.
    loadDrawableWithSize(imageUrl?.toImageUrl())
        ?.Q()
}

/**
 * Unlike clearImage, a load still in flight is not cancelled.
 */
fun ImageView.resetImage() {
    setImageDrawable(null)
}

/**
 * Ancestors are tested nearest first, and the first match is returned.
 */
fun View.findParent(predicate: (ViewParent) -> Boolean): ViewParent? =
    traverseParents().find(predicate)

fun ImageView.setImageFitted(
    image: Drawable,
    intrinsicWidth: Int,
    intrinsicHeight: Int,
    constraintWidth: Int,
    constraintHeight: Int
) {
    with(layoutParams) {
        // An image that fits within the constraint on both sides keeps its intrinsic size and is
        // never enlarged. For example, 200×100 in a 300×300 box stays 200×100; anything larger is
        // sized by AspectRatioUtils.fitSize.
        val fittedSize = if (intrinsicWidth <= constraintWidth &&
            intrinsicHeight <= constraintHeight) {
            Point(intrinsicWidth, intrinsicHeight)
        } else {
            AspectRatioUtils.fitSize(
                intrinsicWidth, intrinsicHeight,
                constraintWidth, constraintHeight,
                true
            )
        }
        // The existing layout params object is changed in place, not replaced.
        height = fittedSize.y
        width = fittedSize.x
    }
    setImageDrawable(image)
}

/**
 * Null when the drawable is null or is not an AnimationDrawable.
 */
val ImageView.animationDrawable: AnimationDrawable?
    get() = drawable as? AnimationDrawable

val ViewGroup.children: Iterable<View>?
    get() = if (childCount > 0) {
        object : Iterable<View> {
            override fun iterator(): Iterator<View> =
                ViewGroupIterator(this@children)
        }
    } else {
        null
    }

/**
 * Each child becomes its describe pair, and a nested group becomes a pair of its own pair and its
 * children's string. For example, a group holding TextView id 7 and an empty FrameLayout with no
 * id gives "(TextView, 7), ((FrameLayout, -1), )".
 */
val ViewGroup.childrenAsString: String
    get() = children
        ?.map { if (it is ViewGroup) it.describe() to it.childrenAsString else it.describe() }
        ?.joinToString { it.toString() }
        ?: ""

fun View.describe(): Pair<String, String> = javaClass.simpleName to id.toString()

/**
 * The walk starts at the direct parent and stops at the first null parent; the view itself is not
 * included.
 */
fun View.traverseParents(): Sequence<ViewParent> = generateSequence(parent) { it.parent }

/**
 * Returns this view or the ancestor that is a direct child of parentViewGroup. It returns null
 * once the chain reaches a parent that is not a View.
 */
fun View.findChildOfGroup(parentViewGroup: ViewGroup): View? =
    if (parent == parentViewGroup) this else
        (parent as? View)?.findChildOfGroup(parentViewGroup)

fun KeyEvent.handleKeyCodes(
    keyCodes: IntArray,
    onKeyDown: (() -> Boolean)? = null,
    onKeyUp: (() -> Boolean)? = null
): Boolean = handleKeyEvent(
    keyCodes = keyCodes.toSet(),
    additionalKeyCodes = null,
    onKeyDown = onKeyDown,
    onKeyUp = onKeyUp
)

/**
 * Matches the centre, Enter and numpad Enter keys, plus any additional codes given.
 */
fun KeyEvent.handleActionKey(
    additionalKeyCodes: IntArray,
    onKeyDown: (() -> Boolean)? = null,
    onKeyUp: (() -> Boolean)? = null
): Boolean = handleKeyEvent(
    keyCodes = ACTIONABLE_KEYS.value,
    additionalKeyCodes = additionalKeyCodes.toSet(),
    onKeyDown = onKeyDown,
    onKeyUp = onKeyUp
)

/**
 * Returns false for keys outside both sets, for actions other than down or up, and when the
 * matching callback is null.
 */
fun KeyEvent.handleKeyEvent(
    keyCodes: Collection<Int>,
    additionalKeyCodes: Collection<Int>?,
    onKeyDown: (() -> Boolean)?,
    onKeyUp: (() -> Boolean)?
): Boolean = if (
    keyCode in keyCodes ||
    (additionalKeyCodes?.contains(keyCode) == true)
) {
    // Only the first down of a held key counts. When Enter is held, repeats with repeatCount 1, 2
    // and so on return false, and the release reaches onKeyUp.
    if (action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
        onKeyDown?.invoke() ?: false
    } else if (action == KeyEvent.ACTION_UP) {
        onKeyUp?.invoke() ?: false
    } else {
        false
    }
} else {
    false
}

/**
 * With attachToRoot false, the group only supplies layout params and the inflated root is
 * returned. With true, inflate returns this group instead.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)

/**
 * The child of this group whose id is the id of the layout's root view, taken out of the group;
 * else the layout inflated anew. Either way the view has no parent, and the caller adds it.
 */
fun ViewGroup.findOrInflateChild(@LayoutRes layoutRes: Int): View {
    // The layout is inflated first to learn its root id; this copy is thrown away when a matching
    // child exists.
    val inflated = inflateLayout(layoutRes)
    // An empty group has null children, so the fresh view is returned. Children without an id
    // never match, even when the layout root has no id either.
    val existing = children?.firstOrNull { it.id != View.NO_ID && it.id == inflated.id } ?: return inflated
    removeView(existing)
    return existing
}

val View.isViewVisible: Boolean
    get() = this.visibility == View.VISIBLE

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

/**
 * True when parent is any ancestor of view. A null parent is never matched, because the ancestor
 * sequence ends before it would yield null.
 */
fun hasParent(parent: ViewParent?, view: View): Boolean = view.findParent { it == parent } != null

/**
 * Whether view lies inside this view; a null view does not.
 */
fun View.hasParent(view: View?): Boolean = view != null && hasParent(this as? ViewParent, view)

/**
 * Runs the action and leaves the key unhandled, so the view still gets it (a button its click).
 */
fun toBooleanCallback(action: () -> Unit): () -> Boolean = BooleanCallbackAdapter(action, false)

/**
 * Runs the action and answers result, for callbacks that tell whether they handled a key.
 */
class BooleanCallbackAdapter(private val action: () -> Unit, private val result: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return result
    }
}

fun UserProfile2.formatUserName(context: Context): String {
    // Only a null userName falls back to the undefined-user string; any non-null name is used as
    // is.
    return userName ?: context.getString(R.string.undefined_user_name)
}
