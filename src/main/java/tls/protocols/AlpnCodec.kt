/*
 * Creates JCA engines selected by kind, encodes ALPN protocol lists, and collects dataset entities
 * that match a predicate. encodeProtocols uses protocolNames to drop HTTP/1.0 and then writes each
 * remaining name with a one-byte length prefix. collectEntities first filters the metadata's
 * filesystem entities and then collects each match in turn.
 */
package tls.protocols

import app.metadata.CollectedEntity
import app.metadata.DatasetMetadata
import app.metadata.EntityState
import app.shared.ClientApi
import com.google.crypto.tink.subtle.EngineWrapper
import java.io.EOFException
import java.nio.file.Path
import java.security.NoSuchAlgorithmException
import java.security.Provider
import kotlin.coroutines.CoroutineContext
import okhttp3.Protocol
import okio.Buffer

public class AlpnCodec(@JvmField public val kind: Int) : EngineWrapper<Any>, CoroutineContext.Key<CoroutineContext.Element> {
  public companion object {
    // names of all given protocols except HTTP/1.0
    @JvmStatic
    public fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
      // The input order is kept; an input that is empty or holds only HTTP/1.0 gives an empty
      // list.
      val mutableList: MutableList<Protocol> = ArrayList<Protocol>()
      for (item: Protocol in protocols) {
        if (item != Protocol.HTTP_1_0) {
          mutableList.add(item)
        }
      }
      val arrayList: ArrayList<String> = ArrayList<String>(mutableList.size)
      for (item: Protocol in mutableList) {
        arrayList.add(item.toString())
      }
      return arrayList
    }

    // each protocol name prefixed with its length
    @JvmStatic
    @Throws(EOFException::class)
    public fun encodeProtocols(protocols: List<Protocol>): ByteArray {
      val buffer: Buffer = Buffer()
      for (protocol: String in AlpnCodec.protocolNames(protocols)) {
        // Example: [HTTP_1_1, HTTP_2] writes 8, "http/1.1", 2, "h2", which is 12 bytes in total.
        buffer.writeByte(protocol.length)
        buffer.writeUtf8(protocol)
      }
      // Reading size bytes empties the buffer, so the array holds exactly the bytes written above.
      return buffer.readByteArray(buffer.size)
    }
  }

  @Throws(NoSuchAlgorithmException::class)
  public override fun getInstance(algorithm: String?, provider: Provider?): Any {
    // Kind 2 yields a KeyAgreement, 3 a KeyPairGenerator, and any other value a MessageDigest.
    if (kind != 2) {
      return if (kind != 3) if (provider == null) java.security.MessageDigest.getInstance(algorithm) else java.security.MessageDigest.getInstance(algorithm, provider) else if (provider == null) java.security.KeyPairGenerator.getInstance(algorithm) else java.security.KeyPairGenerator.getInstance(algorithm, provider)
    } else {
      return if (provider == null) javax.crypto.KeyAgreement.getInstance(algorithm) else javax.crypto.KeyAgreement.getInstance(algorithm, provider)
    }
  }

  public suspend fun collectEntities(
    metadata: DatasetMetadata,
    predicate: (Path, EntityState) -> Boolean,
    api: ClientApi
  ): List<CollectedEntity> {
    val matching: ArrayList<Pair<Path, EntityState>> = ArrayList<Pair<Path, EntityState>>()
    // All filtering finishes before any collect call, so the predicate sees every entity, and
    // collect then runs only for matches, one at a time in list order.
    for (item: Pair<Path, EntityState> in metadata.filesystem.entities.toList()) {
      if (predicate(item.first, item.second)) {
        matching.add(item)
      }
    }
    val collected: ArrayList<CollectedEntity> = ArrayList<CollectedEntity>(matching.size)
    for (item: Pair<Path, EntityState> in matching) {
      collected.add(metadata.collect(item.first, api))
    }
    return collected
  }
}
