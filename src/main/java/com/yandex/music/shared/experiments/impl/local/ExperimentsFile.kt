/*
 * Stores a flat map of experiment names to string values as a text file with one key=value line
 * per entry. The constructor creates the parent directories and the file up front, so reading a
 * fresh instance yields an empty map, while writeAll replaces the whole file.
 */
package com.yandex.music.shared.experiments.impl.local

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException

internal class ExperimentsFile(private val file: File) {
    init {
        file.parentFile?.mkdirs()

        file.createNewFile()
    }

    @Throws(IOException::class)
    fun writeAll(experiments: Map<String, String>) {
        BufferedWriter(file.writer()).use { writer ->
            experiments.forEach { (key, value) ->
                writer.write("$key=$value\n")
            }

            writer.flush()
        }
    }

    @Throws(IOException::class)
    fun readAll(): Map<String, String> {
        val experiments = mutableMapOf<String, String>()
        BufferedReader(file.reader()).use { reader ->
            // One "name=value" pair per line; lines that do not split into exactly two parts are skipped
            reader.lineSequence().map { it.split("=") }
                .filter { it.size == 2 }
                .forEach { experiments[it[0]] = it[1] }
        }

        // A line such as "a=b=c" splits into three parts and is dropped; when a key repeats, the
        // later line wins.
        return experiments
    }
}
