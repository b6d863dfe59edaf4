/*
 * Turns one experiment into a JSON member text: its name maps to an object keyed by its test id,
 * holding the Gson-serialized config.
 */
package ru.syreno.domain.reporting

import app.experiments.ExpInfo
import com.google.gson.Gson

public class ExpsAsJson(private val gson: Gson) : (ExpInfo) -> String {

    override fun invoke(exp: ExpInfo): String {
        val expValue = gson.toJson(exp.config)
        return """"${exp.name}": {"${exp.getTestId()}": $expValue}"""
    }
}
