/*
 * Builds a k0_2 message through chained calls on the z0_2 base class. Every mutator follows one
 * pattern: if the inherited flag e is set, it calls i() and clears e, then hands super.d and its
 * argument to a static k0_2 method and returns this. Clearing e means later mutators skip i()
 * until something sets e again. Getters read super.d directly, without that step. The list getters
 * wrap their results in read-only views.
 */
package app.rules;

import com.android.billingclient.api.y_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.Collections;
import java.util.List;

/**
 * Builder that copies its message before the first change.
 */
public final class EventBuilder
extends z0_2<k0_2, EventBuilder> {

  /**
   * Passes the k0_2.A1() result to the z0_2 constructor; the mutators below then act on the
   * inherited field d.
   */
  public EventBuilder() {
    super(k0_2.A1());
  }

  public EventBuilder setEntry(int index, 
      EntryBuilder entry) {
    // The guard must run before super.d is read on the next line, so the k0_2 call sees d as it
    // stands after i(). Clearing e keeps later calls from running i() again.
    if (super.e) {
      i();
      super.e = false;
    }
    // entry.f() is evaluated here, after the guard, and its result is passed along with index, not
    // the EntryBuilder itself.
    k0_2.L(super.d, index, entry.f());
    return this;
  }

  /**
   * The guard is repeated in every mutator because any of them can be the first call made after e
   * is set.
   */
  public EventBuilder setTimestamp(long timestamp) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.I(super.d, timestamp);
    return this;
  }

  public EventBuilder setName(String name) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.g0(super.d, name);
    return this;
  }

  public EventBuilder setTag(String tag) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.s0(super.d, tag);
    return this;
  }

  public EventBuilder setKey(String key) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.c0(super.d, key);
    return this;
  }

  public EventBuilder setTotal(long total) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.P0(super.d, total);
    return this;
  }

  public EventBuilder setLabel(String label) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.a0(super.d, label);
    return this;
  }

  /**
   * Like the other setters it returns this, so calls chain, e.g. new
   * EventBuilder().setName(n).setEnabled(true).
   */
  public EventBuilder setEnabled(boolean enabled) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.U(super.d, enabled);
    return this;
  }

  public EventBuilder setSource(String source) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.I0(super.d, source);
    return this;
  }

  /**
   * Takes no value; only d is handed to k0_2, and every clear method below has the same shape.
   */
  public EventBuilder clearFlags() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.H0(super.d);
    return this;
  }

  public EventBuilder setCount(long count) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.F0(super.d, count);
    return this;
  }

  public EventBuilder setStart(long start) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.D0(super.d, start);
    return this;
  }

  /**
   * Reads through d with no guard, so it never calls i() or changes e; the same holds for every
   * getter in this class.
   */
  public int getEntryCount() {
    return super.d.i1();
  }

  public EventBuilder clearEntries() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.i0(super.d);
    return this;
  }

  public EventBuilder setHost(String host) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.S(super.d, host);
    return this;
  }

  public EventBuilder setLevel(int level) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.K(super.d, level);
    return this;
  }

  public EventBuilder setRequired(boolean required) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.d0(super.d, required);
    return this;
  }

  public EventBuilder setSize(long size) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.B0(super.d, size);
    return this;
  }

  public EventBuilder setCode(int code) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.L0(super.d, code);
    return this;
  }

  public EventBuilder setLimit(long limit) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.A0(super.d, limit);
    return this;
  }

  public EventBuilder clearCode() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.Q0(super.d);
    return this;
  }

  /**
   * Unlike setEntry, this takes an o0_2 directly and forwards it without calling f().
   */
  public EventBuilder setEntryAt(int at, 
      o0_2 value) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.x0(super.d, at, value);
    return this;
  }

  public EventBuilder setPath(String path) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.K0(super.d, path);
    return this;
  }

  /**
   * The index goes straight to d with no range check here, so out-of-range handling is left to d;
   * getRecord works the same way.
   */
  public o0_2 getEntry(int at) {
    return super.d.B1(at);
  }

  public String getHost() {
    return super.d.D1();
  }

  public String getSource() {
    return super.d.y();
  }

  public String getTag() {
    return super.d.z();
  }

  /**
   * The list from d.G() is wrapped in Collections.unmodifiableList, so add, set or remove through
   * the result throws UnsupportedOperationException.
   */
  public List<f0_2> getRecords() {
    return Collections.unmodifiableList(super.d.G());
  }

  /**
   * Uses the same read-only wrapping as getRecords, over d.H().
   */
  public List<o0_2> getItems() {
    return Collections.unmodifiableList(
        super.d.H());
  }

  public int getLevel() {
    return super.d.m1();
  }

  public long getStart() {
    return super.d.r1();
  }

  public long getTotal() {
    return super.d.v1();
  }

  /**
   * Reads a single element from d directly instead of through the getRecords view.
   */
  public f0_2 getRecord(int at) {
    return super.d.y1(at);
  }

  /**
   * The Iterable is handed to k0_2 as is; this class neither checks it for null nor iterates it
   * itself.
   */
  public EventBuilder addAllRecords(Iterable<? extends d0_2> values) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.e0(super.d, values);
    return this;
  }

  public EventBuilder addAllItems(Iterable<? extends f0_2> values) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.u0(super.d, values);
    return this;
  }

  /**
   * The boxed Integer values are forwarded without conversion, so any null element is left for
   * k0_2.N to meet.
   */
  public EventBuilder addAllCodes(Iterable<? extends Integer> values) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.N(super.d, values);
    return this;
  }

  /**
   * Like setEntry, this converts the EntryBuilder with f() after the guard and forwards the
   * result.
   */
  public EventBuilder setConfig(
      EntryBuilder value) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.O(super.d, value.f());
    return this;
  }

  /**
   * Shares the k0_2.y0 call with setDetailsItem: this overload passes value.f() from a
   * DetailBuilder, while the other passes an o0_2 as given.
   */
  public EventBuilder setDetails(
      DetailBuilder value) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.y0(super.d, value.f());
    return this;
  }

  public EventBuilder setVersion(String version) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.N0(super.d, version);
    return this;
  }

  public EventBuilder setDetailsItem(o0_2 value) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.y0(super.d, value);
    return this;
  }

  public EventBuilder setAlias(String alias) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.W(super.d, alias);
    return this;
  }

  public EventBuilder clearAlias() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.X(super.d);
    return this;
  }

  public EventBuilder setNote(String note) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.M0(super.d, note);
    return this;
  }

  public EventBuilder clearLevel() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.f0(super.d);
    return this;
  }

  public EventBuilder setAuthor(String author) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.O0(super.d, author);
    return this;
  }

  public EventBuilder clearTimestamp() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.J(super.d);
    return this;
  }

  public EventBuilder setFlags(int flags) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.h0(super.d, flags);
    return this;
  }

  public EventBuilder clearLimit() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.v0(super.d);
    return this;
  }

  public EventBuilder setPriority(int priority) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.Z(super.d, priority);
    return this;
  }

  public EventBuilder clearOffset() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.b0(super.d);
    return this;
  }

  public EventBuilder setDuration(long duration) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.Q(super.d, duration);
    return this;
  }

  public EventBuilder clearRequired() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.V(super.d);
    return this;
  }

  public EventBuilder setWindow(long window) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.k0(super.d, window);
    return this;
  }

  public EventBuilder clearTotal() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.G0(super.d);
    return this;
  }

  public EventBuilder setTopic(String topic) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.t0(super.d, topic);
    return this;
  }

  public EventBuilder clearCount() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.E0(super.d);
    return this;
  }

  public EventBuilder setDeadline(long deadline) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.Y(super.d, deadline);
    return this;
  }

  public EventBuilder clearEnabled() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.T(super.d);
    return this;
  }

  public EventBuilder setScope(String scope) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.J0(super.d, scope);
    return this;
  }

  public EventBuilder clearSource() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.j0(super.d);
    return this;
  }

  // Always fails once the copy-on-write step is done.
  public EventBuilder unsupportedOperation() {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2 message = super.d;
    int marker = k0_2.zza;
    throw null;
  }

  public EventBuilder setMode(int mode) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.w0(super.d, mode);
    return this;
  }

  public EventBuilder setExpiry(long expiry) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.P(super.d, expiry);
    return this;
  }

  public EventBuilder setRetries(int retries) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.z0(super.d, retries);
    return this;
  }

  public EventBuilder setBudget(long budget) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.C0(super.d, budget);
    return this;
  }

  public EventBuilder setRegion(String region) {
    if (super.e) {
      i();
      super.e = false;
    }
    k0_2.M(super.d, region);
    return this;
  }

  /**
   * Starts from the same k0_2.A1() result as the no-argument constructor.
   */
  public EventBuilder(y_2 marker) {
    super(k0_2.A1());
  }
}
