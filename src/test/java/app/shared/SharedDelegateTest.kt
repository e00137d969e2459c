/*
 * Tests three behaviours of SharedDelegate. The first is HKDF extract and expand against fixed
 * vectors. The second, built with 5, is a keyed store of LiveData that passes one value to every
 * listener of its key. The third, built with 4, is a list of Dependency rows that a node's
 * descendants can be inserted into and removed from.
 */
package app.shared

import androidx.lifecycle.MutableLiveData
import app.listeners.ResultObserver
import app.tree.Dependency
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedDelegateTest {
  /**
   * Parses hex two characters per byte; the input must have an even length.
   */
  private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

  @Test
  fun hkdfGivesRfc5869TestCase1WithHmacSha512() {
    // RFC 5869 test case 1's inputs; this HKDF runs on HMAC-SHA512, whose output was computed apart
    val hkdf = SharedDelegate.getInstance()
    // The key returned by this extract step feeds the expand step below.
    val prk = hkdf.hmacDerive(hex("000102030405060708090a0b0c"), ByteArray(22) { 0x0b })
    assertArrayEquals(hex("665799823737ded04a88e47e54a5890bb2c3d247c7a4254a8e61350723590a26c36238127d8661b88cf80ef802d57e2f7cebcf1e00e083848be19929c61b4237"), prk)
    assertArrayEquals(
        hex("832390086cda71fb47625bb5ceb168e4c8e26a1a16ed34d9fc7fe92c1481579338da362cb8d9f925d7cb"),
        hkdf.hkdfExpand(42, prk, hex("f0f1f2f3f4f5f6f7f8f9")),
    )
  }

  @Test
  fun keyedStoreHandsTheSameLiveDataBackForAKey() {
    val store = SharedDelegate(5)
    val seen = mutableListOf<String>()
    // The two listeners on key share one LiveData; the listener on other must stay silent.
    store.addListener("key", ResultObserver { seen.add("first $it") })
    store.addListener("key", ResultObserver { seen.add("second $it") })
    store.addListener("other", ResultObserver { seen.add("other $it") })
    @Suppress("UNCHECKED_CAST")
    val entries = store.delegate as ConcurrentHashMap<String, MutableLiveData<Any?>>
    entries.getValue("key").value = 1
    // Both listeners of key see the value once, in the order they were added, and the listener on
    // other sees nothing.
    assertEquals(listOf("first 1", "second 1"), seen)
  }

  @Test
  fun dependencyTreeExpandsAndCollapses() {
    val grandchild = Dependency(false, emptyList())
    val child = Dependency(false, listOf(grandchild))
    val sibling = Dependency(false, emptyList())
    val root = Dependency(false, listOf(child, sibling))
    val tree = SharedDelegate(4)
    @Suppress("UNCHECKED_CAST")
    val rows = tree.delegate as LinkedList<Dependency?>
    // The root is added first; the inserted dependencies follow it in the list.
    rows.add(root)
    tree.insertDependencies(root)
    // Expansion is depth-first: the grandchild comes right after its parent and before the
    // sibling.
    assertEquals(listOf(root, child, grandchild, sibling), rows)
    tree.removeDependencies(root)
    // Collapsing removes every descendant, the grandchild included, and leaves only the root.
    assertEquals(listOf(root), rows)
  }
}
