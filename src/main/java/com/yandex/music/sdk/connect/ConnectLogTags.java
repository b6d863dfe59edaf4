/*
 * Provides tagged loggers for the connect feature, each a TagLogger held in a static field of
 * ConnectLogTags. Every log method first checks silent and returns without evaluating its lambdas
 * when it is set. Otherwise it builds the text from the tag, a colon and the message, optionally
 * followed by an extension, and passes it to xz.a_2.a after first giving that object "[connect]".
 * The short-named wrappers forward to the log methods by level, and the extension format depends
 * on the compact and verbose settings in AppConfig.logging.
 */
package com.yandex.music.sdk.connect;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import music.sdk.setup.AppConfig;

public final class ConnectLogTags {
    public static final ConnectLogTags instance = new ConnectLogTags();
    /**
     * Mask 3 replaces the name with null and silent with false, giving the tag "MusicSDK" on an
     * active logger.
     */
    public static final TagLogger defaultTag = new TagLogger(null, false, 3);
    /**
     * debugTag and parserTag are built silent, so all their calls return at once and their lambdas
     * are never invoked.
     */
    public static final TagLogger debugTag = new TagLogger("Debug", true);
    /**
     * Mask 2 keeps the name and forces silent to false, giving the tag "MusicSDK ConnectFacade".
     */
    public static final TagLogger facadeTag = new TagLogger("ConnectFacade", false, 2);
    public static final TagLogger clientTag = new TagLogger("ConnectClient", false, 2);
    public static final TagLogger providerTag = new TagLogger("ConnectProvider -->", false, 2);
    public static final TagLogger receiverTag = new TagLogger("ConnectReceiver <--", false, 2);
    public static final TagLogger controllerTag = new TagLogger("ConnectController", false, 2);
    public static final TagLogger metaAppenderTag = new TagLogger("ConnectMetaAppender", false, 2);
    public static final TagLogger parserTag = new TagLogger("Parser", true);
    public static final TagLogger passivePlayerTag = new TagLogger("ConnectPassivePlayer", false, 2);
    public static final TagLogger passivePlaybackTag = new TagLogger("ConnectPassivePlayback", false, 2);
    public static final TagLogger dispatcherTag = new TagLogger("ConnectDispatcher", false, 2);

    public static final class TagLogger {
        public final boolean silent;
        public final String tag;

        public TagLogger(String name, boolean silent) {
            this.silent = silent;
            // A null name yields the bare prefix; otherwise the name follows it after a space.
            this.tag = name == null ? "MusicSDK" : Intrinsics.stringPlus("MusicSDK ", name);
        }

        // Bit 1 of the mask selects the default name, bit 2 the default silent flag.
        public TagLogger(String name, boolean silent, int mask) {
            // The overrides are applied before delegation, so the silent argument only matters
            // when bit 2 is clear; for example, mask 2 with silent true still gives an active
            // logger.
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? false : silent);
        }

        /**
         * The message lambda is invoked only here, so its cost is paid only by loggers that are
         * not silent.
         */
        public final String formatMessage(Function0<? extends Object> message) {
            return this.tag + ": " + message.invoke();
        }

        public final void logVerboseWithExtension(Function0<? extends Object> message, Function0<? extends Object> extension) {
            // The silent check comes first, so neither lambda runs for a silent logger.
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.a(formatWithExtension(this, message, extension));
        }

        /**
         * With compact logging off, the extension is dropped and its lambda never runs. With it
         * on, the text becomes the message, ": " and the extension. If verbose is also on, the
         * extension's string is split into lines and joined with ", ". For example, "a\nb" turns
         * "MusicSDK ConnectClient: m" into "MusicSDK ConnectClient: m: a, b".
         */
        public static final String formatWithExtension(TagLogger tagLogger, Function0 message, Function0<? extends Object> extension) {
            if (!AppConfig.logging.getCompact()) {
                return tagLogger.formatMessage(message);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(tagLogger.formatMessage(message));
            sb.append(": ");
            Object extensionValue = extension.invoke();
            // A limit of -1 means no line cap, so the "..." truncation marker is never added.
            sb.append(AppConfig.logging.getVerbose() ? CollectionsKt.joinToString(StringsKt.lines(String.valueOf(extensionValue)), ", ", "", "", -1, "...", null) : extensionValue);
            return sb.toString();
        }

        public final void logWarningWithExtension(Function0<? extends Object> message, Function0<? extends Object> extension) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.o(formatWithExtension(this, message, extension));
        }

        public final void logDebug(Function0<? extends Object> message) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.d(formatMessage(message));
        }

        public final void logError(Function0<? extends Object> message) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.q(formatMessage(message));
        }

        public final void logInfo(Function0<? extends Object> message) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.i(formatMessage(message));
        }

        public final void logInfoWithExtension(Function0<? extends Object> message, Function0<? extends Object> extension) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.i(formatWithExtension(this, message, extension));
        }

        /**
         * d and the two-argument trace go to the verbose path, while i, report and the
         * two-argument info go to the info path; the method references only rewrap the lambdas and
         * do not change when they run.
         */
        public final void d(kotlin.jvm.functions.Function0<? extends Object> message, kotlin.jvm.functions.Function0<? extends Object> extension) {
            logVerboseWithExtension(message::invoke, extension::invoke);
        }

        public final void i(kotlin.jvm.functions.Function0<? extends Object> message, kotlin.jvm.functions.Function0<? extends Object> extension) {
            logInfoWithExtension(message::invoke, extension::invoke);
        }

        public final void report(kotlin.jvm.functions.Function0<? extends Object> message, kotlin.jvm.functions.Function0<? extends Object> extension) {
            logInfoWithExtension(message::invoke, extension::invoke);
        }

        public final void info(kotlin.jvm.functions.Function0<? extends Object> message, kotlin.jvm.functions.Function0<? extends Object> extension) {
            logInfoWithExtension(message::invoke, extension::invoke);
        }

        public final void trace(kotlin.jvm.functions.Function0<? extends Object> message, kotlin.jvm.functions.Function0<? extends Object> extension) {
            logVerboseWithExtension(message::invoke, extension::invoke);
        }

        /**
         * log and the one-argument info both go to logInfo, so they produce identical output.
         */
        public final void log(kotlin.jvm.functions.Function0<? extends Object> message) {
            logInfo(message::invoke);
        }

        public final void info(kotlin.jvm.functions.Function0<? extends Object> message) {
            logInfo(message::invoke);
        }

        public final void debug(kotlin.jvm.functions.Function0<? extends Object> message) {
            logDebug(message::invoke);
        }

        public final void trace(kotlin.jvm.functions.Function0<? extends Object> message) {
            logVerbose(message::invoke);
        }

        public final void warn(kotlin.jvm.functions.Function0<? extends Object> message) {
            logWarning(message::invoke);
        }

        public final void logVerbose(Function0<? extends Object> message) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.a(formatMessage(message));
        }

        public final void logWarning(Function0<? extends Object> message) {
            if (this.silent) {
                return;
            }
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.x("[connect]");
            tree.o(formatMessage(message));
        }
    }
}
