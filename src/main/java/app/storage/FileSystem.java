/*
 * Declares file operations on java.io.File (delete, clear a directory, existence, okio sources and
 * plain or appending sinks, rename, size); SYSTEM holds a shared SystemFileSystem instance.
 */
package app.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface FileSystem {
    void delete(File f) throws IOException;

    void deleteContents(File directory) throws IOException;

    boolean exists(File f);

    Source source(File file) throws FileNotFoundException;

    Sink sink(File file) throws FileNotFoundException;

    Sink appendingSink(File file) throws FileNotFoundException;

    void rename(File from, File to) throws IOException;

    long size(File file);

    FileSystem SYSTEM = new SystemFileSystem();
}
