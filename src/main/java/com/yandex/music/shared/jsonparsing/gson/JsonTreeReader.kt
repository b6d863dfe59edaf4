package com.yandex.music.shared.jsonparsing.gson

import java.io.StringReader
import json.JsonElement

/**
 * A parsed JSON tree read back as its text, so the streaming parsers can read a subtree again.
 */
class JsonTreeReader(element: JsonElement) : StringReader(element.toString())
