/*
 * Reports device facts: display metrics cached on first request, plus build fingerprint, clock
 * ticks, total memory, processor count, page size and machine architecture. Each fact other than
 * the metrics lives in its own nested class, so its static value is computed once, when that class
 * is first used, and never refreshed.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructUtsname;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicReference;

public class DeviceInfo2 {

   /**
    * Null until getDisplayMetrics first fills it; after that, the same DisplayMetrics object is
    * returned to every caller.
    */
   public static final AtomicReference<DisplayMetrics> cachedDisplayMetrics = new AtomicReference<DisplayMetrics>(null);

   public static DisplayMetrics getDisplayMetrics(Context ctx) {
      DisplayMetrics metrics = cachedDisplayMetrics.get();
      if (metrics == null) {
         synchronized (cachedDisplayMetrics) {
            // Re-read under the lock so that two threads passing the first check together do not
            // both query the display; the Context from the first call decides the cached values.
            metrics = cachedDisplayMetrics.get();
            if (metrics == null) {
               Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
               metrics = new DisplayMetrics();
               display.getMetrics(metrics);
               cachedDisplayMetrics.set(metrics);
            }
         }
      }
      return metrics;
   }

   public static final class BuildFingerprint {
      /**
       * Cut to at most 128 characters, so a 200-character fingerprint keeps only its first 128.
       */
      public static final String fingerprint = Build.FINGERPRINT.substring(0, Math.min(Build.FINGERPRINT.length(), 128));
   }

   public static final class ClockTicks {
      public static final long clockTicks;

      static {
         AtomicReference<DisplayMetrics> metrics = cachedDisplayMetrics;
         long ax = Os.sysconf(OsConstants._SC_CLK_TCK);
         // sysconf yields -1 on failure, and any non-positive result falls back to 100 ticks per
         // second.
         clockTicks = (ax > 0L) ? ax : 100L;
      }
   }

   public static final class TotalMemory {
      public static final long totalMemory;

      static {
         AtomicReference<DisplayMetrics> metrics = cachedDisplayMetrics;
         long pages = Os.sysconf(OsConstants._SC_PHYS_PAGES);
         long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
         // Gives bytes of physical memory: 1,000,000 pages of 4096 bytes gives 4,096,000,000. The
         // result is 0 if either query returns -1.
         totalMemory = pages == -1 || pageSize == -1 ? 0 : pages * pageSize;
      }
   }

   public static final class ProcessorInfo {
      public static final int processorCount = Runtime.getRuntime().availableProcessors();
   }

   public static final class PageSize {
      public static final long pageSize;

      static {
         AtomicReference<DisplayMetrics> metrics = cachedDisplayMetrics;
         long size = Os.sysconf(OsConstants._SC_PAGESIZE);
         // A non-positive result falls back to 4096 bytes.
         pageSize = size <= 0 ? 4096 : size;
      }
   }

   public static final class MachineInfo {
      public static final String machineArch;

      static {
         AtomicReference<DisplayMetrics> metrics = cachedDisplayMetrics;
         StructUtsname systemName = Os.uname();
         // Uses the machine name from uname, or Build.CPU_ABI when uname returns null.
         machineArch = systemName != null ? systemName.machine : Build.CPU_ABI;
      }
   }

}
