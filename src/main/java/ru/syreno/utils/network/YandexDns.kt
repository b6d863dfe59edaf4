/*
 * Resolves hostnames for OkHttp through dnsjava rather than the system resolver. The hostname is
 * parsed into a DNS name, and a one-time setup installs an extended resolver as the default for
 * every Lookup. A and AAAA queries then run, and their addresses are returned together. The setup
 * flag lives in the companion object, so all instances share it. A parse failure, setup failure or
 * empty answer each surfaces as UnknownHostException, the type OkHttp's Dns contract uses for
 * failure.
 */
package ru.syreno.utils.network

import android.util.Log
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayList
import okhttp3.Dns
import org.xbill.DNS.AAAARecord
import org.xbill.DNS.ARecord
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.Name
import org.xbill.DNS.Record
import org.xbill.DNS.Resolver
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.TextParseException
import org.xbill.DNS.Type

class YandexDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val host = try {
            Name(hostname)
        } catch (e: TextParseException) {
            throw UnknownHostException(hostname)
        }
        if (!init()) {
            throw UnknownHostException(hostname)
        }

        val records = mutableListOf<Record>()

        // IPv4 records are collected before IPv6, so A addresses come first in the result; a null
        // result (no answer) adds nothing.
        Lookup(host, Type.A).run()?.let {
            records.addAll(it)
        }

        Lookup(host, Type.AAAA).run()?.let {
            records.addAll(it)
        }

        if (records.isNotEmpty()) {
            val result = ArrayList<InetAddress>(records.size)
            // Only ARecord and AAAARecord entries are converted; any other record type is skipped.
            records.forEach { record ->
                when (record) {
                    is ARecord -> result.add(record.address)
                    is AAAARecord -> result.add(record.address)
                }
            }
            return result
        } else {
            throw UnknownHostException(hostname)
        }
    }

    companion object {
        private const val TAG = "Ya:YandexDns"

        @Volatile
        private var initialized = false

        // Sets up the default resolver once; retried on later lookups if it failed
        @Synchronized
        private fun init(): Boolean {
            if (!initialized) {
                try {
                    Lookup.refreshDefault()
                    // Each of the four servers uses the app.dns.host system property when set,
                    // otherwise its own fallback address. All four share the port from
                    // app.dns.port, defaulting to 53.
                    Lookup.setDefaultResolver(
                        ExtendedResolver(
                            arrayOf<Resolver>(
                                SimpleResolver(System.getProperty("app.dns.host") ?: "77.88.8.8"),
                                SimpleResolver(System.getProperty("app.dns.host") ?: "77.88.8.1"),
                                SimpleResolver(System.getProperty("app.dns.host") ?: "2a02:6b8::feed:0ff"),
                                SimpleResolver(System.getProperty("app.dns.host") ?: "2a02:6b8:0:1::feed:0ff")
                            )
                        ).apply { setPort(Integer.getInteger("app.dns.port", 53)) }
                    )
                    // Set only after the resolver is installed, so an exception leaves it false.
                    initialized = true
                } catch (e: Throwable) {
                    Log.d(TAG, "System DNS is not available now")
                }
            }
            return initialized
        }
    }
}
