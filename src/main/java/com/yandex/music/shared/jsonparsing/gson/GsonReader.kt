package com.yandex.music.shared.jsonparsing.gson

import com.google.gson.stream.JsonReader
import java.io.Reader

/**
 * The streaming JSON reader under the name the parsers use.
 */
class GsonReader(reader: Reader) : JsonReader(reader)
