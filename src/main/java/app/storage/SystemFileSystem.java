/*
 * Implements FileSystem over java.io.File, with Okio supplying the streams. Failed deletes throw
 * IOException instead of returning a boolean, and rename and deleteContents build on delete.
 */
package app.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The device's own files, read and written through Okio.
 */
final class SystemFileSystem implements FileSystem {

    @Override
    public void delete(File f) throws IOException {
        // A missing file counts as deleted; it throws only when the delete fails and the file is
        // still there.
        if (!f.delete() && f.exists()) {
            throw new IOException("failed to delete " + f);
        }
    }

    @Override
    public void deleteContents(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // Children are emptied first, since a directory that still has entries cannot be
            // deleted.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            delete(file);
        }
    }

    @Override
    public boolean exists(File f) {
        return f.exists();
    }

    @Override
    public Source source(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    @Override
    public Sink sink(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    @Override
    public Sink appendingSink(File file) throws FileNotFoundException {
        return Okio.appendingSink(file);
    }

    @Override
    public void rename(File from, File to) throws IOException {
        // Clears the target first, since renameTo may fail onto an existing file; a missing target
        // passes.
        delete(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }

    @Override
    public long size(File file) {
        return file.length();
    }
}
