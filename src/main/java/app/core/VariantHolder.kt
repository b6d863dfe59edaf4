/*
 * Wraps many unrelated objects in one class whose integer kind decides what the untyped slots
 * first and second hold. Most methods cast those slots to the types their kind expects, so a call
 * on a holder of another kind fails with ClassCastException. Kind 10 holds a ModulusField with a
 * normalized coefficient array, and add, subtract, multiply, negate and multiplyByScalar combine
 * such holders. Other kinds serve a barcode row index, a cross-process file lock, a rule engine
 * with operator lookup, update notifications, playback presenter cleanup, lazily produced values
 * and a cached settings lookup through load.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import app.collections.MapFactory
import app.intents.IntentFactory
import app.delegates.Uninitialized
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassEntry
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as ClassifierEntry
import com.google.zxing.ResultPoint as DetectedPoint
import app.functions.Producer
import app.functions.PropertyInitializer
import app.galois.FieldPolynomial
import ecc.galois.GaloisField
import com.bumptech.glide.load.Key as JobKey
import app.modulus.ModulusField
import app.music.authorizer.Authorizer
import playback.nowplaying.NowPlayingHolder as PlayerViewPresenter
import navdrawer.NavigationDrawer
import navigation.FeatureRouter
import navigation2.PageTypeListener
import kotlin.reflect.KProperty as PropertyRef
import app.reporting.EventReporter
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache as ResolverCache
import app.rules.CallValue
import app.rules.Context2
import app.rules.ControlOperator
import app.rules.EventValue
import app.rules.GeneralOperator
import app.rules.GservicesCache
import app.rules.GservicesObserver
import app.rules.GservicesReader
import app.rules.Loader
import app.rules.MarkerDirectory
import app.rules.OperatorFunction
import app.rules.NumberValue
import app.rules.Operator
import app.rules.Rule
import app.rules.Value
import app.rules.ValueOperator
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as JavaClassModel
import app.updater.UpdaterComponent
import app.updater.notifications.NotificationConfiguration
import com.android.billingclient.api.y_2
import com.yandex.music.sdk.api.content.ContentId
import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController
import com.yandex.music.sdk.connect.domain.active.ConnectPlayerController
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.views.playback_description.PlaybackCommonPresenter
import com.yandex.music.sdk.helper.ui.views.radio_description.RadioDescriptionCommonPresenter
import com.yandex.music.sdk.storage.preferences.ExplicitPreferences
import com.yandex.music.shared.backend_utils.utils.FutureWrapper
import com.yandex.updater.lib.download.ApkDownloadService
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import ru.syreno.domain.presentation.PageType
import ru.syreno.zeasn.tv.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Formatter
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds one of several unrelated payloads in [first] and [second]; [kind] tells which one.
 */
class VariantHolder<T> private constructor(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : Loader, PageTypeListener {

    /**
     * Kind 9: first holds a new c_2 built from box, and second holds an array with one slot per
     * value from box.h to box.i inclusive. For example, h = 10 and i = 14 give 5 slots, all
     * starting null. The row methods subtract h from an image row to reach a slot.
     */
    constructor(box: com.google.zxing.pdf417.decoder.c_2) : this(9, com.google.zxing.pdf417.decoder.c_2(box), null) {
        second = arrayOfNulls<com.google.zxing.pdf417.decoder.a_2>(box.i - box.h + 1)
    }

    /**
     * Kind 6 pairs an open channel with the lock taken on it; acquireLock builds it and
     * releaseLock frees both.
     */
    constructor(channel: FileChannel?, lock: FileLock?) : this(6, channel, lock)

    /**
     * Kind 7 keeps a bit matrix with its detected points; getBitMatrix reads the matrix back.
     */
    constructor(bits: com.google.zxing.common.BitMatrix?, points: Array<DetectedPoint>?) : this(7, bits, points)

    /**
     * Kind 3 is consumed by load, which reads second as the settings key to look up through the
     * reader's content resolver.
     */
    constructor(reader: GservicesReader?, key: String?) : this(3, reader, key)

    /**
     * Kind 10 stores coefficients highest degree first and normalizes them so the first entry is
     * nonzero unless the polynomial is zero; isZero and getDegree rely on that. An empty array is
     * rejected with IllegalArgumentException.
     */
    constructor(field: ModulusField, coefficients: IntArray) : this(10, field, null) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = coefficients.size
        // A single coefficient or a nonzero leading one keeps the caller's array itself in second,
        // so later writes to that array show through.
        if (length <= 1 || coefficients[0] != 0) {
            second = coefficients
        } else {
            // Strip leading zero coefficients
            var index = 1
            while (index < length && coefficients[index] == 0) {
                index++
            }
            // For example, [0, 0, 3, 4] becomes [3, 4], while an all-zero input such as [0, 0, 0]
            // collapses to [0], the single stored form of zero.
            second = if (index == length) intArrayOf(0) else coefficients.copyOfRange(index, length)
        }
    }

    /**
     * Kind 8 seeds the generator cache with the constant polynomial 1, so index 0 is the degree-0
     * generator and buildGenerator can always extend from the last entry.
     */
    constructor(field: GaloisField) : this(8, field, null) {
        second = ArrayList<FieldPolynomial>().also { it.add(FieldPolynomial(field, intArrayOf(1))) }
    }

    /**
     * Kind 25 is used by resolveClass: first supplies package fragments and second answers lookups
     * for classes that come from source.
     */
    constructor(provider: LazyJavaPackageFragmentProvider?, cache: ResolverCache?) : this(25, provider, cache)

    /**
     * Kind 28 is the page-type listener; onPageType uses both slots.
     */
    constructor(appRouter: FeatureRouter, navigationDrawerManager: NavigationDrawer) : this(28, appRouter, navigationDrawerManager)

    /**
     * Kind 16 supplies the context that createPendingActivity casts first to.
     */
    constructor(context: Context?, config: IntentFactory?) : this(16, context, config)

    /**
     * Kind 5 backs the marker-file methods: first is the file name and second the directory
     * provider.
     */
    constructor(name: String?, directory: MarkerDirectory?) : this(5, name, directory)

    constructor(source: retrofit2.Response<*>?, error: Throwable?) : this(0, source, error)

    /**
     * Kind 12 starts with second null, which getValue takes as not yet produced.
     */
    constructor(producer: Producer<T>?) : this(12, producer, null)

    /**
     * Kind 14 builds both connect controllers from the same facade.connectFacade; parent goes only
     * to the playback controller and may be null.
     */
    internal constructor(facade: Facade, parent: VariantHolder<*>?) : this(14, null, null) {
        first = ConnectPlayerController(facade, facade.connectFacade)
        second = ConnectPlaybackController(facade, facade.connectFacade, parent)
    }

    /**
     * The kind argument chooses the content. Kind 19 builds a radio presenter, 24 sets up update
     * notifications, and any other value builds a PlaybackCommonPresenter, which release handles
     * as such only when kind is 18.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        if (kind != 19) {
            if (kind != 24) {
                first = PlaybackCommonPresenter(context)
            } else {
                first = context
                // UpdaterComponent.instance is filled lazily with double-checked locking. The
                // unsynchronized read skips the lock once an instance exists, and the read
                // repeated inside the lock keeps two threads that both saw null from each creating
                // one.
                var component = UpdaterComponent.instance
                if (component == null) {
                    synchronized(UpdaterComponent::class.java) {
                        component = UpdaterComponent.instance
                        if (component == null) {
                            component = UpdaterComponent(context, null)
                            UpdaterComponent.instance = component
                        }
                    }
                }
                // second keeps the notification configuration whose icon createBaseNotification
                // uses; first stays the context that every notification method casts.
                second = component!!.component.notificationConfiguration
            }
        } else {
            first = RadioDescriptionCommonPresenter(context)
        }
    }

    /**
     * Kind 26 records the thread that ran the constructor next to the owner.
     */
    constructor(owner: Any?) : this(26, owner, Thread.currentThread())

    constructor(contentId: ContentId, value: String?) : this(13, contentId, value)

    /**
     * Kind 21 starts with the Uninitialized.VALUE marker in second, which getDelegatedValue
     * compares by identity to decide whether the initializer still has to run.
     */
    constructor(initializer: PropertyInitializer?) : this(21, initializer, Uninitialized.VALUE)

    /**
     * Kind 15 backs isExplicitForbidden, which asks the preferences about whichever user the
     * authorizer reports as current.
     */
    constructor(preferences: ExplicitPreferences, authorizer: Authorizer?) : this(15, preferences, authorizer)

    constructor(name: String?, value: Int?) : this(23, name, value)

    /**
     * Kind 29 backs reportEvent: second is the event name under which each reported map is nested.
     */
    constructor(reporter: EventReporter?, eventName: String?) : this(29, reporter, eventName)

    /**
     * Any kind without a case here gets two empty HashMaps, the pair that getJobMap hands out.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            2 -> {
                // Kind 2 is the operator registry: first maps command names to operators, and
                // second is the fallback resolveValue uses for names not in the map. Registration
                // order matters, because a later operator replaces an earlier one under a name
                // they share.
                first = HashMap<String, Operator>()
                second = GeneralOperator(1)
                addOperator(ControlOperator(0))
                addOperator(ValueOperator(0))
                addOperator(GeneralOperator(0))
                addOperator(OperatorFunction(1))
                addOperator(ControlOperator(1))
                addOperator(ValueOperator(1))
                addOperator(OperatorFunction(0))
            }
            4 -> {
                // Kind 4 keeps two rule sets keyed by priority; TreeMap makes applyRules run them
                // in ascending key order.
                first = TreeMap<Int, Rule>()
                second = TreeMap<Int, Rule>()
            }
            17 -> {
                // Kind 17 starts with an empty copy-on-write list and the dark theme.
                first = CopyOnWriteArrayList<Any?>()
                second = MusicUiTheme.DARK
            }
            20 -> {
                first = PlayerViewPresenter()
            }
            22 -> {
                // Kind 22 starts with the flag cleared and an empty list that newFuture appends
                // to.
                first = AtomicBoolean(false)
                second = CopyOnWriteArrayList<Any?>()
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    companion object {
        @JvmStatic
        fun evaluateRule(context: Context2, rule: Rule, value: Value): Int {
            val result = rule.evaluate(context, Collections.singletonList(value))
            if (result is NumberValue) {
                return y_2.G(result.numberValue())
            }
            return -1
        }

        @JvmStatic
        fun acquireLock(context: Context, name: String?): VariantHolder<*>? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            // The try is an expression whose catch branches yield the caught throwable. The
            // successful path leaves through the return inside it, so the code after the try runs
            // only on failure.
            val error: Throwable = try {
                val file = File(context.filesDir, name)
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return VariantHolder<Any?>(channel, lock)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                e
            } catch (e: OverlappingFileLockException) {
                e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Whatever was obtained before the failure is freed, the lock first and then the
            // channel. IOExceptions from this cleanup are ignored, so null is still returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Returns a new kind-10 holder in which each coefficient is the field's 0 minus the original
     * coefficient; the result passes through the normalizing constructor.
     */
    fun negate(): VariantHolder<*> {
        val length = (second as IntArray).size
        val negated = IntArray(length)
        for (i in 0 until length) {
            negated[i] = (first as ModulusField).subtract(0, (second as IntArray)[i])
        }
        return VariantHolder<Any?>(first as ModulusField, negated)
    }

    /**
     * Releases the lock before closing its channel. An IOException from either call is logged and
     * ignored, and if release throws, close is not reached.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Sends the map nested under the stored event name with "Music" as the first argument, so a
     * map m with the name "play" is reported as {"play": m}.
     */
    fun reportEvent(map: Map<String, Any?>?) {
        val reporter = first as EventReporter
        val eventName = second as String?
        reporter.reportEvent("Music", MapFactory.singletonMap(Pair(eventName, map)))
    }

    /**
     * Resolves a Java class model to a class descriptor by one of three routes. Classes whose
     * light-class origin is SOURCE come from the resolver cache. Top-level classes are looked up
     * by simple name in the member scope of the first package fragment for the parent package.
     * Nested classes resolve their outer class and then look in its inner-classes scope. A missing
     * name, fragment or outer class, or a classifier that is not a class, gives null.
     */
    fun resolveClass(javaClassModel: JavaClassModel): ClassEntry? {
        val fqName = javaClassModel.fqName
        var result: ClassEntry? = null
        if (fqName != null && javaClassModel.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return (second as ResolverCache).getClassResolvedFromSource(fqName)
        }
        val outerClass = javaClassModel.outerClass
        if (outerClass == null) {
            if (fqName == null) {
                return null
            }
            val provider = first as LazyJavaPackageFragmentProvider
            val parent = fqName.parent()
            val fragment = provider.getPackageFragments(parent).firstOrNull()
            if (fragment != null) {
                val scope = fragment.memberScope
                result = scope.getContributedClassifier(javaClassModel.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassEntry
            }
            return result
        }
        // The recursion walks outward one level per call, so A.B.C resolves A first, then B inside
        // A, then C inside B.
        val outer = resolveClass(outerClass)
        val scope = if (outer == null) null else outer.unsubstitutedInnerClassesScope
        val classifier: ClassifierEntry? =
            if (scope == null) null else scope.getContributedClassifier(javaClassModel.name, NoLookupLocation.FROM_JAVA_LOADER)
        return if (classifier is ClassEntry) classifier else result
    }

    fun showInstallNotification(file: File) {
        val context = first as Context
        val intent: Intent
        if (Build.VERSION.SDK_INT >= 24) {
            intent = Intent("android.intent.action.INSTALL_PACKAGE")
            val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".ApkFileProvider", file)
            intent.data = uriForFile
            intent.addFlags(1)
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
            intent.putExtra("android.intent.extra.RETURN_RESULT", true)
        } else {
            intent = Intent("android.intent.action.VIEW")
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        val activity = PendingIntent.getActivity(context, 0, intent.addFlags(268435456), 201326592)
        val notification: Notification = createBaseNotification()
            .setContentTitle((first as Context).getString(R.string.update_notification_ready_title))
            .setContentText((first as Context).getString(R.string.update_notification_ready_description))
            .addAction(0, (first as Context).getString(R.string.update_notification_ready_install), activity)
            .setContentIntent(activity).setAutoCancel(true).setPriority(0).build()
        // The fixed id means a repeated call replaces the earlier install notification instead of
        // adding another.
        NotificationManagerCompat.from(first as Context).notify(1293418, notification)
    }

    /**
     * Requires both operands to have equal fields. Subtracting zero returns this unchanged;
     * otherwise the result is this plus the negation of other.
     */
    fun subtract(other: VariantHolder<*>): VariantHolder<*> {
        if (first as ModulusField != other.first as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        return add(other.negate())
    }

    /**
     * Only CallValue inputs are evaluated: the operator registered under the call's name, or the
     * fallback in second if none is registered, is applied to the raw arguments. Any other value,
     * including null, is returned unchanged after y_2.H(context) runs.
     */
    fun resolveValue(context: Context2, value: Value?): Value? {
        y_2.H(context)
        if (value is CallValue) {
            val arguments = value.arguments
            val name = value.name
            val operator = if ((first as Map<*, *>).containsKey(name)) (first as Map<*, *>)[name] as Operator else second as GeneralOperator
            return operator.apply(name, context, arguments)
        }
        return value
    }

    /**
     * Each command the operator declares is keyed by the string form of its zzb(), and an existing
     * entry under the same key is overwritten.
     */
    fun addOperator(operator: Operator) {
        for (command in operator.operators) {
            val name = command.zzb().toString()
            (first as MutableMap<String, Operator>)[name] = operator
        }
    }

    /**
     * First runs the rules in first in ascending key order. A clone of event.b is taken before
     * each rule and put back when the rule returns 2 or -1, so such a rule leaves no changes
     * behind. Then every rule in second runs with no rollback, and its result is ignored.
     */
    fun applyRules(context: Context2, event: com.google.android.gms.internal.measurement.b_2) {
        val eventValue = EventValue(event)
        for (priority in (first as TreeMap<Int, Rule>).keys) {
            val snapshot = event.b.clone()
            val result = evaluateRule(context, (first as TreeMap<Int, Rule>)[priority]!!, eventValue)
            if (result != 2 && result != -1) {
                continue
            }
            event.b = snapshot
        }
        for (priority in (second as TreeMap<Int, Rule>).keys) {
            evaluateRule(context, (second as TreeMap<Int, Rule>)[priority]!!, eventValue)
        }
    }

    /**
     * Adds coefficient by coefficient with the lower-degree terms aligned at the ends of the
     * arrays. For [1, 2, 3] plus [4, 5], lengthDiff is 1, so the sum is [1, add(4, 2), add(5, 3)].
     * If either side is zero, the other operand itself is returned, not a copy.
     */
    fun add(other: VariantHolder<*>): VariantHolder<*> {
        if (first as ModulusField != other.first as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var larger = second as IntArray
        var smaller = other.second as IntArray
        // Equal lengths also swap, which leaves lengthDiff at 0 and changes nothing in the sum.
        if (larger.size <= smaller.size) {
            val temp = larger
            larger = smaller
            smaller = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = (first as ModulusField).add(smaller[i - lengthDiff], larger[i])
        }
        // The normalizing constructor drops any leading zeros that appear when the leading terms
        // add up to zero.
        return VariantHolder<Any?>(first as ModulusField, sum)
    }

    /**
     * Returns the cached generator polynomial of the given degree and extends the cache on demand.
     * Each new entry is the previous one multiplied by a degree-1 polynomial with coefficients 1
     * and expTable[size - 1 + generatorBase]. Asking for degree 2 with only the seed cached
     * appends two entries, built with indices generatorBase and generatorBase + 1. The degree must
     * be nonnegative.
     */
    fun buildGenerator(degree: Int): FieldPolynomial {
        if (degree >= (second as List<*>).size) {
            val generators = second as List<*>
            var last = generators[generators.size - 1] as FieldPolynomial
            var size = (second as List<*>).size
            while (size <= degree) {
                val field = first as GaloisField
                val coefficients = IntArray(2)
                coefficients[0] = 1
                val index = size - 1 + field.generatorBase
                coefficients[1] = field.expTable[index]
                last = last.multiply(FieldPolynomial(field, coefficients))
                (second as MutableList<FieldPolynomial>).add(last)
                size++
            }
        }
        return (second as List<*>)[degree] as FieldPolynomial
    }

    /**
     * Returns true only if the marker file did not exist and was created. An existing file gives
     * false, and an IOException is logged with the marker name and also gives false.
     */
    fun createMarker(): Boolean {
        var created: Boolean
        try {
            created = getMarkerFile().createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (first as String?), e)
            created = false
        }
        return created
    }

    /**
     * The channel is created before every builder, so the "APP_UPDATE_ID" channel the builder
     * names exists on API 26 and above.
     */
    fun createBaseNotification(): NotificationCompat.Builder {
        createNotificationChannel()
        return NotificationCompat.Builder(first as Context, "APP_UPDATE_ID")
            .setSmallIcon((second as NotificationConfiguration).getNotificationIcon())
    }

    /**
     * The cancel action is a PendingIntent that delivers ACTION_STOP to ApkDownloadService.
     */
    fun createDownloadNotification(): NotificationCompat.Builder {
        val service = PendingIntent.getService(
            first as Context, 0,
            Intent(first as Context, ApkDownloadService::class.java).setAction("ACTION_STOP"), 201326592
        )
        return createBaseNotification()
            .setContentTitle((first as Context).getString(R.string.update_notification_title))
            .setContentText((first as Context).getString(R.string.update_notification_description)).setPriority(-1)
            .addAction(0, (first as Context).getString(R.string.update_notification_cancel), service)
    }

    /**
     * Adds the flags to the caller's intent itself, then wraps it with request code 10505. The
     * flag set passed to getActivity differs below API 23 and from API 23 on.
     */
    fun createPendingActivity(intent: Intent): PendingIntent {
        intent.addFlags(268435456)
        val context = first as Context
        val activity: PendingIntent
        if (Build.VERSION.SDK_INT >= 23) {
            activity = PendingIntent.getActivity(context, 10505, intent, 201326592)
        } else {
            activity = PendingIntent.getActivity(context, 10505, intent, 134217728)
        }
        return activity
    }

    /**
     * Detaches every listener the presenter registered, then clears its references to player,
     * playback, content and views. Kinds 18 and 19 handle the two description presenters, and
     * every other kind is cast to PlayerViewPresenter. Each removal is skipped when its source is
     * already null, so a second call only clears the fields again.
     */
    fun release() {
        when (kind) {
            18 -> {
                val presenter = first as PlaybackCommonPresenter
                val player = presenter.player
                if (player != null) {
                    player.removeListener(presenter.playerListener)
                }
                presenter.player = null
                val playback = presenter.playback
                if (playback != null) {
                    playback.removeListener(presenter.queueListener)
                }
                presenter.playback = null
                val contentControl = presenter.contentControl
                if (contentControl != null) {
                    contentControl.removeTrack(presenter.qualityListener)
                }
                presenter.contentControl = null
                val listenerHost = presenter.contentSource
                if (listenerHost != null) {
                    listenerHost.removeUserListener(presenter.userObserver)
                }
                presenter.contentSource = null
                val viewBinder = presenter.viewHolder
                if (viewBinder != null) {
                    viewBinder.listener = null
                }
                presenter.viewHolder = null
                second = null
            }
            19 -> {
                val presenter = first as RadioDescriptionCommonPresenter
                val radioSource = presenter.playerState
                if (radioSource != null) {
                    radioSource.removeListener(presenter.currentStationListener)
                }
                presenter.playerState = null
                val contentControl = presenter.contentControl
                if (contentControl != null) {
                    contentControl.removeTrack(presenter.qualityListener)
                }
                presenter.contentControl = null
                val listenerHost = presenter.playbackState
                if (listenerHost != null) {
                    listenerHost.removeUserListener(presenter.userObserver)
                }
                presenter.playbackState = null
                val viewBinder = presenter.views
                if (viewBinder != null) {
                    viewBinder.listener = null
                }
                presenter.views = null
                second = null
            }
            else -> {
                val presenter = first as PlayerViewPresenter
                val player = presenter.player
                if (player != null) {
                    player.removeListener(presenter.listener)
                }
                presenter.player = null
                presenter.titleContext = null
                second = null
            }
        }
    }

    /**
     * Does nothing below API 26, where channels do not exist. On later releases, creating the same
     * channel id again updates its description instead of adding a channel.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            val string = (first as Context).getString(R.string.update_notification_channel_description)
            val channel = NotificationChannel("APP_UPDATE_ID", "APP_UPDATE_ID", 2)
            channel.description = string
            val systemService = (first as Context).getSystemService("notification")
            (systemService as NotificationManager).createNotificationChannel(channel)
        }
    }

    /**
     * Evaluates the polynomial at point with the field's arithmetic. Point 0 returns the constant
     * term, and point 1 returns the sum of all coefficients without multiplying. Any other point
     * uses Horner's rule, so [2, 3, 5] at x gives (2·x + 3)·x + 5.
     */
    fun evaluateAt(point: Int): Int {
        if (point == 0) {
            return getCoefficient(0)
        }
        if (point == 1) {
            var result = 0
            for (coefficient in second as IntArray) {
                result = (first as ModulusField).add(result, coefficient)
            }
            return result
        }
        val coefficients = second as IntArray
        var result = coefficients[0]
        val length = coefficients.size
        for (i in 1 until length) {
            result = (first as ModulusField).add((first as ModulusField).multiply(point, result), (second as IntArray)[i])
        }
        return result
    }

    /**
     * Each new future is registered in the copy-on-write list in second, so code iterating that
     * list sees a stable snapshot while futures are added.
     */
    internal fun <V> newFuture(): FutureWrapper<V> {
        val wrapper = FutureWrapper<V>()
        (second as CopyOnWriteArrayList<Any?>).add(wrapper)
        return wrapper
    }

    /**
     * The router's queue is flushed before the drawer is told the new page.
     */
    override fun onPageType(page: PageType) {
        (first as FeatureRouter).flushQueue()
        (second as NavigationDrawer).setCurrentPage(page)
    }

    /**
     * Produces the value on the first call and caches it in second, so later calls return the
     * cache without invoking the producer. If second is still null afterwards, because the
     * producer returned null or the field was cleared, it throws ConcurrentModificationException
     * instead of returning null.
     */
    fun getValue(): T {
        if (second == null) {
            second = (first as Producer<*>).invoke()
        }
        val value = second ?: throw ConcurrentModificationException("Set to null by another thread")
        return value as T
    }

    fun getBitMatrix(): com.google.zxing.common.BitMatrix {
        return first as com.google.zxing.common.BitMatrix
    }

    /**
     * Looks in the slot for imageRow first, then searches outward, trying one slot below and then
     * one above at distances 1 through 4 and skipping indexes outside the array. For slot 3 the
     * order is 3, 2, 4, 1, 5, 0, 6, then 7, with -1 skipped. The first read has no bounds check,
     * so imageRow itself must map inside the array.
     */
    fun getCodewordNearby(imageRow: Int): com.google.zxing.pdf417.decoder.a_2? {
        val codeword = (second as Array<com.google.zxing.pdf417.decoder.a_2?>)[
            imageRow - (first as com.google.zxing.pdf417.decoder.c_2).h]
        if (codeword != null) {
            return codeword
        }
        for (distance in 1 until 5) {
            val minY = (first as com.google.zxing.pdf417.decoder.c_2).h
            val lowerIndex = imageRow - minY - distance
            if (lowerIndex >= 0) {
                val nearby = (second as Array<com.google.zxing.pdf417.decoder.a_2?>)[lowerIndex]
                if (nearby != null) {
                    return nearby
                }
            }
            val upperIndex = imageRow - minY + distance
            val codewords = second as Array<com.google.zxing.pdf417.decoder.a_2?>
            if (upperIndex < codewords.size) {
                val nearby = codewords[upperIndex]
                if (nearby != null) {
                    return nearby
                }
            }
        }
        return null
    }

    /**
     * Coefficients are stored highest degree first, so degree 0 is the last element; for [3, 1,
     * 5], getCoefficient(2) is 3.
     */
    fun getCoefficient(degree: Int): Int {
        return (second as IntArray)[(second as IntArray).size - 1 - degree]
    }

    /**
     * Relies on the constructor's normalization; zero, stored as [0], has degree 0.
     */
    fun getDegree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * Only an explicit true from the preferences counts as forbidden for the current user.
     */
    fun isExplicitForbidden(): Boolean {
        val preferences = first as ExplicitPreferences
        val user = (second as Authorizer).getCurrentUser()
        return preferences.getExplicitForbidden(user) == true
    }

    /**
     * fromCache picks second and otherwise first; both are the HashMaps from the default kind
     * constructor.
     */
    fun getJobMap(fromCache: Boolean): Map<JobKey, com.bumptech.glide.load.engine.k_2<*>> {
        return (if (fromCache) second else first) as Map<JobKey, com.bumptech.glide.load.engine.k_2<*>>
    }

    fun getMarkerFile(): File {
        return File((second as MarkerDirectory).filesDir(), first as String?)
    }

    /**
     * Kind 9 prints one line per slot with its row number, leaving empty slots blank and otherwise
     * showing the codeword's f and e. Kind 10 prints the polynomial from the highest degree down.
     * Other kinds fall back to Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val formatter = Formatter()
                val codewords = second as Array<com.google.zxing.pdf417.decoder.a_2?>
                var row = 0
                for (codeword in codewords) {
                    if (codeword == null) {
                        formatter.format("%3d:    |   %n", row)
                        row++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e)
                        row++
                    }
                }
                val result = formatter.toString()
                formatter.close()
                return result
            }
            10 -> {
                // The capacity is only a hint of eight characters per degree. Zero terms are
                // skipped, and a coefficient of 1 is omitted unless it is the constant. So [3, 1,
                // 5] prints as "3x^2 + x + 5", and the zero polynomial prints as an empty string.
                val result = StringBuilder(this.getDegree() * 8)
                var degree = this.getDegree()
                while (degree >= 0) {
                    var coefficient = this.getCoefficient(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else if (result.isNotEmpty()) {
                            result.append(" + ")
                        }

                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }

                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
            else -> {
            }
        }
        return super.toString()
    }

    // Computes the delegated value once on first access and drops the initializer afterwards.
    fun getDelegatedValue(property: PropertyRef<*>): Any? {
        // The check is by identity against the marker, so an initializer that returns null still
        // counts as done and is not run again; a null initializer throws at the !! call.
        if (second === Uninitialized.VALUE) {
            val initializer = first as PropertyInitializer?
            second = initializer!!.invoke(property)
            first = null
        }
        return second
    }

    /**
     * Maps an image row to its array slot by subtracting the c_2's h, with no range check.
     */
    fun imageRowToCodewordIndex(imageRow: Int): Int {
        return imageRow - (first as com.google.zxing.pdf417.decoder.c_2).h
    }

    fun isFlagSet(): Boolean {
        return (first as AtomicBoolean).get()
    }

    /**
     * Valid because the constructor leaves a leading zero only in the single-element zero
     * polynomial.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * Scalar 0 returns the field's zero, and 1 returns this same instance. Otherwise each
     * coefficient is multiplied by scalar in the field and the result is normalized.
     */
    fun multiplyByScalar(scalar: Int): VariantHolder<*> {
        if (scalar == 0) {
            return (first as ModulusField).zero
        }
        if (scalar == 1) {
            return this
        }
        val length = (second as IntArray).size
        val product = IntArray(length)
        for (i in 0 until length) {
            product[i] = (first as ModulusField).multiply((second as IntArray)[i], scalar)
        }
        return VariantHolder<Any?>(first as ModulusField, product)
    }

    /**
     * Multiplies by convolution: product[i + j] accumulates coefficient i times other coefficient
     * j, giving m + n - 1 entries. A degree-2 polynomial times a degree-1 polynomial therefore
     * yields 4 coefficients. A zero operand returns the field's zero.
     */
    fun multiply(other: VariantHolder<*>): VariantHolder<*> {
        if (first as ModulusField != other.first as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !other.isZero()) {
            val coefficients = second as IntArray
            val length = coefficients.size
            val otherCoefficients = other.second as IntArray
            val otherLength = otherCoefficients.size
            val product = IntArray(length + otherLength - 1)
            for (i in 0 until length) {
                val coefficient = coefficients[i]
                for (j in 0 until otherLength) {
                    val index = i + j
                    product[index] = (first as ModulusField).add(
                        product[index],
                        (first as ModulusField).multiply(coefficient, otherCoefficients[j])
                    )
                }
            }
            return VariantHolder<Any?>(first as ModulusField, product)
        }
        return (first as ModulusField).zero
    }

    /**
     * Looks up the settings value for key, first in a process-wide cache guarded by the
     * GservicesCache class lock and then through the content provider. The first call creates the
     * cache and registers an observer on CONTENT_URI. Once the invalidated flag has been set, all
     * typed caches are cleared and a new version object is made.
     */
    override fun load(): Any? {
        val reader = first as GservicesReader
        val key = second as String?
        val contentResolver = reader.context.contentResolver
        val contentUri = GservicesCache.CONTENT_URI
        val version: Any?
        var value: String?
        synchronized(GservicesCache::class.java) {
            if (GservicesCache.values == null) {
                GservicesCache.invalidated.set(false)
                GservicesCache.values = HashMap<String, String>()
                GservicesCache.version = Any()
                contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, GservicesObserver())
            } else if (GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.values.clear()
                GservicesCache.booleanCache.clear()
                GservicesCache.intCache.clear()
                GservicesCache.longCache.clear()
                GservicesCache.floatCache.clear()
                GservicesCache.version = Any()
            }
            version = GservicesCache.version
            val containsKey = GservicesCache.values.containsKey(key)
            value = null
            if (containsKey) {
                val cached = GservicesCache.values[key]
                if (cached != null) {
                    value = cached
                }
                // A cached key returns its value even when that value is null, so keys already
                // known to be missing are not queried again.
                return value
            }
            val prefixCount = GservicesCache.prefixes.size
        }
        // The query runs outside the lock with key as its only selection argument, and the value
        // comes from column 1 of the first row. The result, or null for an empty cursor, is stored
        // tagged with the version object read under the lock.
        val cursor = contentResolver.query(GservicesCache.CONTENT_URI, null, null, arrayOf(key), null)
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    GservicesCache.storeValue(version, key, null)
                } else {
                    var string: String? = cursor.getString(1)
                    if (string != null && string.equals(null)) {
                        string = null
                    }
                    GservicesCache.storeValue(version, key, string)
                    if (string != null) {
                        value = string
                    }
                }
            } finally {
                cursor.close()
            }
        }
        return value
    }
}
