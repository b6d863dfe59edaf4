/*
 * Collects player alive states and hands them to the onBatch callback in groups. A group is sent
 * either from submit, once the pending states span batchWindow, or from a periodic task that
 * startFlushing places on a ScheduledExecutorService. Both windows are derived once from a
 * LogConfig in the constructor. submit runs under the object's lock and may add a state, skip it
 * or emit the group. flushPending runs on the scheduler, copies pending under the same lock, and
 * calls onStart and then onBatch outside it. The volatile flushing flag is shared by the two
 * paths, and until startFlushing has run only submit emits batches.
 */
package player.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.impl.tracking.event.PlaybackState;
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState;

public final class AliveStateBatcher {
   public final kotlin.jvm.functions.Function0<kotlin.Unit> onStart;
   public final kotlin.jvm.functions.Function1<List<PlayerAliveState>, kotlin.Unit> onBatch;
   /**
    * Set only by flushPending while its callbacks run; volatile because submit reads it from
    * another thread.
    */
   public volatile boolean flushing;
   /**
    * Worked values: the initial preset gives batchWindow 10 - 1/2 = 10 s, because integer division
    * drops the half, and sameStateWindow 800 ms; the second preset gives 30 - 5 - 2 = 23 s and
    * 4000 ms.
    */
   public static final AliveStateBatcher.LogConfigs defaultConfigs = new AliveStateBatcher.LogConfigs(new AliveStateBatcher.LogConfig(1L, 10L, TimeUnit.SECONDS, true), new AliveStateBatcher.LogConfig(5L, 30L, TimeUnit.SECONDS, false));
   public final AliveStateBatcher.LogConfig config;
   /**
    * Null until the first startFlushing call and never reset to null afterwards, so a zero initial
    * delay can apply only to that first schedule.
    */
   public Future<?> flushTask;
   public final long batchWindow;
   public final long sameStateWindow;
   /**
    * Guarded by the object's monitor: submit is synchronized, and flushPending copies and clears
    * the list inside synchronized (this).
    */
   public final List<PlayerAliveState> pending;
   /**
    * Remembered so that submit can reschedule on the same executor; null until startFlushing is
    * called.
    */
   public ScheduledExecutorService scheduler;
   public static final AliveStateBatcher.Companion Companion = new AliveStateBatcher.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

   /**
    * The unchecked cast changes only the declared type of onBatch so that it fits the field.
    */
   @SuppressWarnings("unchecked")
   public AliveStateBatcher(AliveStateBatcher.LogConfig config, kotlin.jvm.functions.Function0<kotlin.Unit> onStart, kotlin.jvm.functions.Function1<? super List<PlayerAliveState>, kotlin.Unit> onBatch) {
      super();
      this.config = config;
      this.onStart = onStart;
      this.onBatch = (kotlin.jvm.functions.Function1<List<PlayerAliveState>, kotlin.Unit>)(kotlin.jvm.functions.Function1)onBatch;
      // span of pending states after which they are handed over as one batch
      this.batchWindow = this.config.timeUnit.toMillis(this.config.firstLogImmediately ? this.config.flushPeriod - this.config.appendPeriod / (long)2 : this.config.flushPeriod - this.config.appendPeriod - this.config.appendPeriod / (long)2);
      // a state equal to the last one is not stored again within this span
      this.sameStateWindow = (long)((double)this.config.timeUnit.toMillis(this.config.appendPeriod) * 0.8);
      // Starts empty; after its first branch submit always leaves at least one element here, so
      // first() in the span check has an element to read.
      this.pending = new ArrayList<>();
   }

   /**
    * Adds a state unless it repeats the PlaybackState of the last pending state within
    * sameStateWindow of it. Each add restarts the periodic flush. Afterwards everything pending
    * goes to onBatch, without onStart, once the span from the first pending timestamp reaches
    * batchWindow. Example with 800 ms: last state A at 1000, a new A at 1700 is dropped, while a
    * new A at 1900 or a new B at 1700 is stored. The callback runs while the lock is held.
    */
   public final synchronized void submit(PlayerAliveState aliveState) {
      // lastTimestamp is 0 when lastOrNull yields null, so the first state's gap equals its own timestamp.
      PlayerAliveState last = CollectionsKt.lastOrNull(this.pending);
      long lastTimestamp = last != null ? last.getTimestamp() : 0L;
      long timeSinceLast = aliveState.getTimestamp() - lastTimestamp;
      // Leaving this labelled block early is the skip path: the add and the reschedule are
      // bypassed, but the span check below still runs.
      skip: {
         // The gap is measured from the last stored state, so a steady run of repeats is still
         // stored about once per sameStateWindow; with 800 ms and repeats every 500 ms, those at
         // 0, 1000 and 2000 are kept.
         if (!this.pending.isEmpty() && timeSinceLast < this.sameStateWindow) {
            PlaybackState currentState = aliveState.getState();
            PlayerAliveState previous = CollectionsKt.lastOrNull(this.pending);
            // States are compared by reference.
            if (currentState == (previous == null ? null : previous.getState())) {
               break skip;
            }
         }

         this.pending.add(aliveState);
         // The reschedule moves the next periodic flush one appendPeriod past this add, because
         // flushTask is non-null here and so the delay is never zero. It is skipped before
         // startFlushing has run and while flushPending's callbacks are running.
         if (this.flushTask != null && !this.flushing) {
            this.startFlushing(this.scheduler);
         }
      }

      // The max covers a state older than the last one; the span always starts at the first
      // pending state. Example with batchWindow 10000: first pending at 2000 and a new one at
      // 12000 give 10000, so the batch is emitted. For the very first state the span is 0.
      long batchDuration = Math.max(aliveState.getTimestamp(), lastTimestamp) - CollectionsKt.first(this.pending).getTimestamp();
      if (batchDuration >= this.batchWindow) {
         // A copy is handed over because pending is cleared right after.
         this.onBatch.invoke(CollectionsKt.toList(this.pending));
         this.pending.clear();
      }

   }

   /**
    * Not synchronized. It cancels any previous task with interruption and schedules flushPending
    * at a fixed rate of appendPeriod in the config's unit. The executor is stored so that submit
    * can call this again with it.
    */
   public final void startFlushing(ScheduledExecutorService scheduledExecutorService) {
      this.scheduler = scheduledExecutorService;
      Future<?> previousTask = this.flushTask;
      if (previousTask != null) {
         // cancel(true) may interrupt a flushPending run that is in progress at that moment.
         previousTask.cancel(true);
      }

      // only the very first schedule may start without delay
      this.flushTask = scheduledExecutorService.scheduleAtFixedRate(this::flushPending, this.config.firstLogImmediately && this.flushTask == null ? 0L : this.config.appendPeriod, this.config.appendPeriod, this.config.timeUnit);
   }

   /**
    * Runs on the scheduler thread. The first check reads pending outside the lock, so it only
    * serves as a quick exit. The copy and the clear happen together under the lock, so a
    * concurrent submit cannot lose a state between them. The callbacks run outside the lock, with
    * flushing set so that submit does not reschedule meanwhile.
    */
   private void flushPending() {
      if (!this.flushing && !this.pending.isEmpty()) {
         this.flushing = true;
         List<PlayerAliveState> batch;
         synchronized (this) {
            batch = CollectionsKt.toList(this.pending);
            this.pending.clear();
         }
         // The copy can be empty if submit emitted and cleared pending between the check above and
         // taking the lock.
         if (!batch.isEmpty()) {
            this.onStart.invoke();
            this.onBatch.invoke(batch);
         }
         this.flushing = false;
      }

   }

   /**
    * Timing for one batcher: appendPeriod is the flush period and the base of sameStateWindow,
    * flushPeriod feeds batchWindow, and firstLogImmediately decides both the zero first delay and
    * which batchWindow formula applies.
    */
   public static final class LogConfig {
      public final long appendPeriod;
      public final long flushPeriod;
      public final TimeUnit timeUnit;
      public final boolean firstLogImmediately;

      public LogConfig(long appendPeriod, long flushPeriod, TimeUnit timeUnit, boolean firstLogImmediately) {
         super();
         this.appendPeriod = appendPeriod;
         this.flushPeriod = flushPeriod;
         this.timeUnit = timeUnit;
         this.firstLogImmediately = firstLogImmediately;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LogConfig)) {
            return false;
         } else {
            AliveStateBatcher.LogConfig otherConfig = (AliveStateBatcher.LogConfig)other;
            if (this.appendPeriod != otherConfig.appendPeriod) {
               return false;
            } else if (this.flushPeriod != otherConfig.flushPeriod) {
               return false;
            } else if (this.timeUnit != otherConfig.timeUnit) {
               return false;
            } else {
               return this.firstLogImmediately == otherConfig.firstLogImmediately;
            }
         }
      }

      public int hashCode() {
         // Combines the fields in declaration order with factor 31, matching the fields that
         // equals compares.
         int res = (Long.hashCode(this.appendPeriod) * 31 + Long.hashCode(this.flushPeriod)) * 31;
         int part = this.timeUnit.hashCode();
         res = (res + part) * 31;
         part = this.firstLogImmediately ? 1 : 0;
         return res + part;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("LogConfig(appendPeriod=");
         builder.append(this.appendPeriod);
         builder.append(", flushPeriod=");
         builder.append(this.flushPeriod);
         builder.append(", timeUnit=");
         builder.append(this.timeUnit);
         builder.append(", firstLogImmediately=");
         builder.append(this.firstLogImmediately);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Pairs two LogConfig values; equals uses Objects.equals, so a null member equals only another
    * null.
    */
   public static final class LogConfigs {
      public final AliveStateBatcher.LogConfig initial;
      public final AliveStateBatcher.LogConfig afterFirstFlush;

      public LogConfigs(AliveStateBatcher.LogConfig initial, AliveStateBatcher.LogConfig afterFirstFlush) {
         this.initial = initial;
         this.afterFirstFlush = afterFirstFlush;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LogConfigs)) {
            return false;
         } else {
            AliveStateBatcher.LogConfigs otherConfigs = (AliveStateBatcher.LogConfigs)other;
            if (!Objects.equals(this.initial, otherConfigs.initial)) {
               return false;
            } else {
               return Objects.equals(this.afterFirstFlush, otherConfigs.afterFirstFlush);
            }
         }
      }

      public int hashCode() {
         int res = this.initial.hashCode() * 31;
         return res + this.afterFirstFlush.hashCode();
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("LogConfigs(initial=");
         builder.append(this.initial);
         builder.append(", afterFirstFlush=");
         builder.append(this.afterFirstFlush);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * Holds no members; its constructor ignores the marker argument.
    */
   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
      }
   }
}
