/*
 * Stores per-experiment detail objects as one JSON object keyed by experiment name. writeDetails
 * puts each holder's data under its key and overwrites the file with the serialized text.
 * readDetails reads the whole file into a string, streams over the top-level members and wraps
 * each parsed value in an ExperimentDataHolder. The constructor creates the file and its
 * directories, so a new file reads back as an empty map.
 */
package com.yandex.music.shared.experiments.impl.local

import com.yandex.music.shared.jsonparsing.DelegatingJsonReader
import json.JsonObject
import app.experiments3.ExperimentDataHolder
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.HashMap
import logging.Logger
import app.music.util.MusicHelpers

internal class ExperimentsJsonFile(private val file: File) {
    init {
        file.parentFile?.mkdirs()

        file.createNewFile()
    }

    fun writeDetails(details: Map<String, ExperimentDataHolder>) {
        val experimentsJson = JsonObject().apply {
            details.forEach { entry ->
                val value = entry.value.data
                add(entry.key, value)
            }
        }

        BufferedWriter(file.writer()).use { writer ->
            writer.write(experimentsJson.toString())
            writer.flush()
        }
    }

    @Throws(IOException::class)
    fun readDetails(): Map<String, ExperimentDataHolder> {
        // A missing, non-regular or unreadable file gives an empty map instead of an exception.
        if (!(file.exists() && file.isFile && file.canRead())) return emptyMap()

        val fileContent = file.reader().use { reader -> reader.readText() }
        // An empty file, as left by the constructor before any write, also gives an empty map.
        if (fileContent.isEmpty()) return emptyMap()

        try {
            StringReader(fileContent).let { stringReader ->
                DelegatingJsonReader(stringReader).let { jsonReader ->
                    val result = HashMap<String, ExperimentDataHolder>()

                    // The map is still empty at this point, so a false result returns no details.
                    if (!jsonReader.beginObject()) return result

                    while (jsonReader.hasNext()) {
                        val name = jsonReader.nextName()

                        val data = MusicHelpers.parseTrackResult(jsonReader) as JsonObject

                        result[name] = ExperimentDataHolder(data)
                    }

                    // Runs only after hasNext reports no more members, consuming the object's end.
                    jsonReader.endObject()

                    return result
                }
            }
        } catch (e: IOException) {
            // IOException and NullPointerException are logged with the raw file text and fall
            // through to the empty map below. Any other exception propagates to the caller.
            Logger.v(e, "Failed to parse experiment details json from file. File content = $fileContent")
        } catch (e: NullPointerException) {
            Logger.v(e, "Failed to parse experiment details json from file. File content = $fileContent")
        }

        return emptyMap()
    }
}
