/*
 * Tests several components, each built through a different ComponentHolder constructor: an HTTP
 * call dispatcher, a fragment state store, a regex match wrapper, a key-parser registry, HMAC
 * parameters, a dependency graph, a ViewModel provider and a socket adapter. Each test builds its
 * own holder and checks it directly through the holder's fields or methods.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.crypto.tink.mac.HmacParameters.HashType
import com.google.crypto.tink.mac.HmacParameters.Variant
import connection.AsyncCall
import connection.RealCall
import fragments.Fragment
import fragments.FragmentStateManager
import httpclient.HttpClient
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.regex.Pattern
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.KeyParser

@RunWith(RobolectricTestRunner::class)
class ComponentHolderTest {
    @Test
    fun dispatcherRunsAtMost64CallsAnd5PerHost() {
        // A server that accepts connections and never answers keeps every started call running.
        ServerSocket(0, 100, InetAddress.getLoopbackAddress()).use { server ->
            val loopback = object : Dns {
                // Every host name resolves to the one loopback server. The names h0 to h12 still
                // count as separate hosts for the per-host limit.
                override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress())
            }
            val client = HttpClient(OkHttpClient.Builder().dns(loopback).build())
            val ignore = object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) = response.close()
            }
            // This makes 66 calls: one to h0, then five to each of h0 through h12, so h0 has six.
            // h0's sixth call waits at the cap of five per host. The other 60 calls bring the
            // running total to 65, one over the limit of 64, so the last h12 call also waits,
            // leaving 2 ready.
            val calls = (listOf("h0") + (0 until 13).flatMap { host -> List(5) { "h$host" } }).map { host ->
                RealCall(client, Request.Builder().url("http://$host:${server.localPort}/").build())
            }
            calls.forEach { it.enqueue(ignore) }

            // The dispatcher's third value holds the running calls and its second value holds the
            // waiting ones.
            val running = client.dispatcher.third as ArrayDeque<AsyncCall>
            val ready = client.dispatcher.second as ArrayDeque<AsyncCall>
            assertEquals(64, running.size)
            assertEquals(2, ready.size)
            assertEquals(5, running.count { it.call.originalRequest.url.host == "h0" })
            // Cancelling the calls ends the threads blocked on the silent server before it closes.
            calls.forEach { it.cancel() }
        }
    }

    @Test
    fun fragmentStoreKeepsTheFirstActiveManagerAndClearsOnlyThatOne() {
        val store = ComponentHolder(5)
        val fragment = Fragment()
        val manager = FragmentStateManager(fragment)
        store.makeActive(manager)
        // A second manager for the same fragment does not replace the first. Making a different
        // manager inactive leaves the first one active.
        store.makeActive(FragmentStateManager(fragment))
        store.makeInactive(FragmentStateManager(fragment))
        assertSame(manager, store.getActiveStateManagers().single())

        store.makeInactive(manager)
        // After the last manager is removed, the fragment can no longer be found.
        // getActiveFragments still returns one null slot, though, so the slot itself stays.
        assertNull(store.findActiveFragment(fragment.who))
        assertEquals(listOf(null), store.getActiveFragments())
    }

    @Test
    fun regexMatchesStepLikeTheStandardLibrary() {
        // find() must be called before wrapping, so the wrapper starts at the first match. next()
        // returns null after the last match, which ends the sequence. "a*" on "bab" matches empty
        // at 0, "a" at 1, then empty at 2 and at 3, giving ranges 0..-1, 1..1, 2..1 and 3..2.
        val matcher = Pattern.compile("a*").matcher("bab").also { it.find() }
        val ranges = generateSequence(ComponentHolder(matcher, "bab")) { it.next() }.map { it.range() }.toList()
        assertEquals(Regex("a*").findAll("bab").map { it.range }.toList(), ranges)

        val groups = Pattern.compile("(a)(b)?").matcher("ac").also { it.find() }
        // The optional group (b) does not take part in matching "ac", so its value is the empty
        // string.
        assertEquals(listOf("a", "a", ""), ComponentHolder(groups, "ac").groupValues())
    }

    private data class Parser(override val objectIdentifier: Any, val version: Int) : KeyParser

    @Test
    fun tinkRegistryKeepsTheFirstParserAndRefusesANonEqualOne() {
        val registry = ComponentHolder(16)
        registry.registerKeyParser(Parser("hmac", 1))
        // The parsers are equal as data-class values, so registering the same one again is
        // accepted. A parser with the same identifier but a different version is refused.
        registry.registerKeyParser(Parser("hmac", 1))
        assertThrows(GeneralSecurityException::class.java) { registry.registerKeyParser(Parser("hmac", 2)) }
    }

    @Test
    fun hmacParametersLimitTheTagToTheHashSize() {
        assertThrows(GeneralSecurityException::class.java) {
            // SHA-256 yields 32 bytes, so a 33-byte tag is rejected when building, while a 32-byte
            // tag is kept.
            ComponentHolder(32, 33, HashType.SHA256, Variant.TINK, 7).build()
        }
        assertEquals(32, ComponentHolder(32, 32, HashType.SHA256, Variant.TINK, 7).build().tagSizeBytes)
    }

    @Test
    fun graphSortsDependenciesFirstAndRejectsCycles() {
        val graph = ComponentHolder(0)
        // Maps each node to the list of nodes it depends on.
        val edges = graph.second as androidx.collection.SimpleArrayMap<Any?, ArrayList<Any?>>
        edges.put("A", arrayListOf("B", "C"))
        edges.put("B", arrayListOf("C"))
        val sorted = ArrayList<Any?>()
        // Each node is appended after its dependencies. A visits B, B visits C, C is added and
        // then B. A's own edge to C is already visited, so A comes last, giving C, B, A.
        graph.dfs("A", sorted, HashSet())
        assertEquals(listOf("C", "B", "A"), sorted)

        // The edge from C back to A closes a cycle, so the same walk throws.
        edges.put("C", arrayListOf("A"))
        assertThrows(RuntimeException::class.java) { graph.dfs("A", ArrayList(), HashSet()) }
    }

    class Counter : ViewModel()

    @Test
    fun viewModelProviderCreatesOncePerKeyAndPassesTheKey() {
        val keys = ArrayList<String?>()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The provider passes the requested key to the factory through VIEW_MODEL_KEY in
                // the creation extras.
                keys.add(extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY])
                return Counter() as T
            }
        }
        val provider = ComponentHolder(ViewModelStore(), factory, CreationExtras.Empty)
        /**
         * The second lookup with key "k" returns the stored instance, so the factory runs only
         * once.
         */
        assertSame(provider.getViewModel(Counter::class, "k"), provider.getViewModel(Counter::class, "k"))
        assertEquals(listOf("k"), keys)
    }

    @Test
    fun socketAdapterWritesAndReadsThroughTheSocket() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val socket = ComponentHolder(Socket(server.inetAddress, server.localPort))
            server.accept().use { peer ->
                socket.sink().buffer().writeUtf8("ping").flush()
                assertEquals("ping", String(peer.getInputStream().readNBytes(4)))
                peer.getOutputStream().write("pong".toByteArray())
                assertEquals("pong", socket.source().buffer().readUtf8(4))
            }
        }
    }
}
