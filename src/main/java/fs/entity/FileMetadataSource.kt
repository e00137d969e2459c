package fs.entity

import app.core.CoroutineBlock
import app.flow.MetadataSource
import app.metadata.DirectoryMetadata
import app.metadata.EntityMetadata
import app.metadata.FileMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Entity
import util.Holder
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.PosixFileAttributes
import java.nio.file.attribute.PosixFilePermissions
import java.security.MessageDigest
import java.util.UUID

/** Reads the metadata of filesystem entities and the checksums of their content. */
object FileMetadataSource : MetadataSource {
    /** The metadata of the entity at [path] as a scan sees it ([options] holds its settings): no crates yet. */
    override suspend fun read(path: Path, options: Holder): EntityMetadata =
        readEntity(path, "none", { emptyMap<Path, UUID>() }, { MessageDigest.getInstance("SHA-256") })

    /**
     * The metadata of [entity]; a file whose checksum matches its [existingMetadata] keeps that
     * metadata's crates.
     */
    suspend fun readMetadata(
        entity: Entity,
        existingMetadata: EntityMetadata?,
        compression: String,
        digestProvider: () -> MessageDigest,
    ): EntityMetadata = readPath(entity.path, existingMetadata, compression, digestProvider)

    /** The metadata of the entity at [path], keeping the crates of a matching [existingMetadata]. */
    suspend fun readPath(
        path: Path,
        existingMetadata: EntityMetadata?,
        compression: String,
        digestProvider: () -> MessageDigest,
    ): EntityMetadata {
        @Suppress("UNCHECKED_CAST")
        val crates: (BigInteger) -> Map<Path, UUID> =
            if (existingMetadata == null) { _ -> emptyMap() }
            else ChecksumMetadataMapper(existingMetadata, 0) as (BigInteger) -> Map<Path, UUID>
        return readEntity(path, compression, crates, digestProvider)
    }

    /** A file's metadata with its checksum and the crates [checksumCalculator] gives for it, or a directory's. */
    suspend fun readEntity(
        path: Path,
        compression: String,
        checksumCalculator: (BigInteger) -> Map<Path, UUID>,
        digestProvider: () -> MessageDigest,
    ): EntityMetadata {
        val metadata = withContext(Dispatchers.IO) { attributes(path) }
        val attributes = metadata.attributes
        return if (metadata.isDirectory) {
            DirectoryMetadata(
                metadata.path, metadata.link, metadata.isHidden, metadata.created, metadata.updated,
                metadata.owner, metadata.group, metadata.permissions,
            )
        } else {
            val checksum = digest(path, digestProvider())
            FileMetadata(
                metadata.path, metadata.link, metadata.isHidden, metadata.created, metadata.updated,
                metadata.owner, metadata.group, metadata.permissions, attributes.size(), checksum,
                checksumCalculator(checksum), compression,
            )
        }
    }

    /** The checksum of the content at [path] under [digest] (a positive number): CoroutineBlock kind 8 feeds it. */
    suspend fun digest(path: Path, digest: MessageDigest): BigInteger {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CoroutineBlock(path, digest, null, 8) as suspend CoroutineScope.() -> Any?)
        return BigInteger(1, digest.digest())
    }

    private fun attributes(path: Path): fs.entity.EntityMetadata {
        val attributes = Files.readAttributes(path, PosixFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        val link = if (attributes.isSymbolicLink) Files.readSymbolicLink(path) else null
        return fs.entity.EntityMetadata(
            path, attributes.isDirectory, link, Files.isHidden(path),
            (attributes.creationTime() ?: attributes.lastModifiedTime()).toInstant(),
            attributes.lastModifiedTime().toInstant(),
            attributes.owner().name, attributes.group().name,
            PosixFilePermissions.toString(attributes.permissions()), attributes,
        )
    }
}
