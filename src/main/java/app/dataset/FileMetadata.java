/*
 * Immutable proto3 message describing one file through twelve fields: path, size, link, isHidden,
 * created, updated, owner, group, permissions, checksum bytes, a string-keyed map of Uuid values
 * called crates, and compression. FileMetadataAdapter, created in the static initializer, handles
 * the wire format. equals, hashCode and toString here walk the fields in field-number order, so a
 * new field has to be added to the constructor, to those three methods and to every adapter method
 * together.
 */
package app.dataset;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import hashing.HashCombiner;

public final class FileMetadata extends Message {
    public static final FileMetadataAdapter ADAPTER;
    public final String path;
    public final long size;
    public final String link;
    public final boolean isHidden;
    public final long created;
    public final long updated;
    public final String owner;
    public final String group;
    public final String permissions;
    public final ByteString checksum;
    /**
     * Keys map to Uuid messages, and on the wire each entry is one occurrence of field 11.
     */
    public final java.util.Map<String, Uuid> crates;
    public final String compression;

    /**
     * Every reference argument is checked for null, while the primitives can take any value. An
     * empty string, ByteString.EMPTY, false and 0 are the proto3 defaults that the adapter leaves
     * out of the output.
     */
    public FileMetadata(String path, long size, String link, boolean isHidden, long created, long updated, String owner, String group, String permissions, ByteString checksum, java.util.Map crates, String compression, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(crates, "crates");
        Intrinsics.checkNotNullParameter(compression, "compression");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.path = path;
        this.size = size;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
        this.checksum = checksum;
        this.compression = compression;
        // The map is stored as returned by Internal.immutableCopyOf, not as passed in.
        this.crates = Internal.immutableCopyOf("crates", crates);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileMetadata)) {
            return false;
        }
        // Equality includes unknownFields(), so messages with the same fields but different unknownFields() are not equal.
        if (!Intrinsics.areEqual(unknownFields(), ((FileMetadata) obj).unknownFields())) {
            return false;
        }
        // After the unknown bytes, fields are compared in field-number order, and the first
        // difference ends the check.
        if (!Intrinsics.areEqual(path, ((FileMetadata) obj).path)) {
            return false;
        }
        if (size != ((FileMetadata) obj).size) {
            return false;
        }
        if (!Intrinsics.areEqual(link, ((FileMetadata) obj).link)) {
            return false;
        }
        if (isHidden != ((FileMetadata) obj).isHidden) {
            return false;
        }
        if (created != ((FileMetadata) obj).created) {
            return false;
        }
        if (updated != ((FileMetadata) obj).updated) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, ((FileMetadata) obj).owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, ((FileMetadata) obj).group)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, ((FileMetadata) obj).permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(checksum, ((FileMetadata) obj).checksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(crates, ((FileMetadata) obj).crates)) {
            return false;
        }
        if (!Intrinsics.areEqual(compression, ((FileMetadata) obj).compression)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The computed hash is cached in the base message's field hashCode.
        int cached = this.hashCode;
        if (cached == 0) {
            int result = unknownFields().hashCode() * 37;
            int withSize = HashCombiner.combineLong(HashCombiner.combine(path, result, 37), 37, size);
            int withLink = HashCombiner.combine(link, withSize, 37);
            // isHidden contributes 1231 for true or 1237 for false, as Boolean.hashCode defines,
            // before created and updated are folded in.
            int withTimes = HashCombiner.combineLong(HashCombiner.combineLong((Boolean.hashCode(isHidden) + withLink) * 37, 37, created), 37, updated);
            int withOwner = HashCombiner.combine(owner, withTimes, 37);
            int withGroup = HashCombiner.combine(group, withOwner, 37);
            int withPermissions = HashCombiner.combine(permissions, withGroup, 37);
            // From here on, each step adds a field's hash and then multiplies by 37, so the last
            // hash, compression's, is added without a multiply.
            int withChecksum = (checksum.hashCode() + withPermissions) * 37;
            int withCrates = (crates.hashCode() + withChecksum) * 37;
            // A computed hash of 0 is not remembered, because 0 marks the cache as empty.
            return this.hashCode = compression.hashCode() + withCrates;
        }
        return cached;
    }

    @Override
    public final String toString() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("path=".concat(Internal.sanitize(path)));
        arrayList.add("size=" + size);
        arrayList.add("link=".concat(Internal.sanitize(link)));
        arrayList.add("isHidden=" + isHidden);
        arrayList.add("created=" + created);
        arrayList.add("updated=" + updated);
        arrayList.add("owner=".concat(Internal.sanitize(owner)));
        arrayList.add("group=".concat(Internal.sanitize(group)));
        arrayList.add("permissions=".concat(Internal.sanitize(permissions)));
        // checksum is printed through ByteString.toString, which shows the bytes in hex rather
        // than as text.
        arrayList.add("checksum=" + checksum);
        final java.util.Map crates = this.crates;
        // An empty map is left out of the text, while every other field is always shown, even at
        // its default.
        if (!crates.isEmpty()) {
            arrayList.add("crates=" + crates);
        }
        arrayList.add("compression=".concat(Internal.sanitize(compression)));
        // A limit of -1 turns off truncation, so every entry appears.
        return CollectionsKt.joinToString(arrayList, ", ", "FileMetadata{", "}", -1, "...", null);
    }

    static {
        KClass javaType = Reflection.getOrCreateKotlinClass(FileMetadata.class);
        // Unlike the other messages here, this adapter is given only the class, because its
        // encoding and syntax are fixed inside FileMetadataAdapter's constructor.
        FileMetadataAdapter _adapter = new FileMetadataAdapter(javaType);
        ADAPTER = _adapter;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
