/*
 * Iterates over the snapshots of a DiskLruCache, reading ahead one entry at a time under the
 * cache's lock. The entry list is copied when the iterator is built, so entries added or removed
 * later do not change what the iterator walks. hasNext finds and holds the next readable snapshot,
 * next hands it out and remembers it, and remove deletes that remembered snapshot's key from the
 * cache.
 */
package cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import markers.CollectionMarker;

import okhttp3.internal.cache.DiskLruCache;

public final class SnapshotIterator implements Iterator, CollectionMarker {
    public final DiskLruCache cache;
    public final Iterator<DiskLruCache.Entry> entries;
    /**
     * Set by next and cleared by remove. It stays null until next has run.
     */
    public DiskLruCache.Snapshot lastSnapshot;
    /**
     * Holds a snapshot that hasNext has found but next has not yet returned. While it is set,
     * repeated hasNext calls return true without advancing or taking the lock.
     */
    public DiskLruCache.Snapshot nextSnapshot;

    public SnapshotIterator(DiskLruCache diskLruCache) {
        this.cache = diskLruCache;
        // Copying into a new ArrayList takes a point-in-time list of entries.
        Iterator<DiskLruCache.Entry> it = new ArrayList(diskLruCache.getLruEntries$okhttp().values()).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "ArrayList(lruEntries.values).iterator()");
        this.entries = it;
    }

    @Override
    public boolean hasNext() {
        DiskLruCache.Snapshot snapshot;
        if (this.nextSnapshot != null) {
            return true;
        }
        synchronized (this.cache) {
            // Once the cache is closed, iteration reports no more elements even if entries remain.
            if (this.cache.isClosed()) {
                return false;
            }
            while (true) {
                if (!this.entries.hasNext()) {
                    return false;
                }
                DiskLruCache.Entry entry = this.entries.next();
                // Entries that give no snapshot are skipped, so the loop may pass over several
                // entries before it finds one or runs out.
                if (entry != null && (snapshot = entry.snapshot$okhttp()) != null) {
                    this.nextSnapshot = snapshot;
                    return true;
                }
            }
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        // Calling hasNext here makes next work without a separate hasNext call, and it throws once
        // nothing is left.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        DiskLruCache.Snapshot snapshot = this.nextSnapshot;
        this.lastSnapshot = snapshot;
        this.nextSnapshot = null;
        Intrinsics.checkNotNull(snapshot);
        return snapshot;
    }

    @Override
    public void remove() {
        DiskLruCache.Snapshot snapshot = this.lastSnapshot;
        if (snapshot != null) {
            try {
                // Removal is by key, and an IOException from the cache is swallowed. The finally
                // block clears lastSnapshot either way, so a second remove without another next
                // reaches the IllegalStateException below.
                this.cache.remove(snapshot.key());
                return;
            } catch (IOException ignored) {
                return;
            } finally {
                this.lastSnapshot = null;
            }
        }
        throw new IllegalStateException("remove() before next()".toString());
    }
}
