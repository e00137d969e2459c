/*
 * Immutable proto3 message for one directory's metadata, encoded and decoded by
 * DirectoryMetadataAdapter through the ADAPTER field. Equality and hashing both run over the one
 * array built by fields(), so they agree with each other and both take unknown bytes into account.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * A directory's metadata, tags 1 to 8: path, link ("" for none), isHidden, created and updated
 * (epoch seconds), owner, group, permissions.
 */
public final class DirectoryMetadata extends Message {
    /**
     * Built when the class initialises and passed to every instance through the super constructor.
     */
    public static final DirectoryMetadataAdapter ADAPTER = new DirectoryMetadataAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(DirectoryMetadata.class), Syntax.PROTO_3, null);
    public final String path;
    public final String link;
    public final boolean isHidden;
    public final long created;
    public final long updated;
    public final String owner;
    public final String group;
    public final String permissions;

    /**
     * A null path, link, owner, group or permissions throws here, before any field is assigned.
     */
    public DirectoryMetadata(String path, String link, boolean isHidden, long created, long updated, String owner, String group, String permissions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.path = path;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
    }

    /**
     * A new array on each call, with isHidden, created and updated boxed. Adding a field means
     * adding it here so equals and hashCode see it.
     */
    private Object[] fields() {
        return new Object[]{unknownFields(), path, link, isHidden, created, updated, owner, group, permissions};
    }

    @Override
    public boolean equals(Object obj) {
        // Arrays.equals compares element by element with equals, so the boxed longs and boolean
        // are compared by value.
        return obj == this || obj instanceof DirectoryMetadata && Arrays.equals(fields(), ((DirectoryMetadata) obj).fields());
    }

    @Override
    public int hashCode() {
        // The inherited field caches the hash, with 0 meaning not yet computed, so a hash that is
        // really 0 is recomputed on every call.
        if (hashCode == 0) {
            hashCode = Arrays.hashCode(fields());
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Unlike the encoders, this prints all eight fields even at their defaults; only the
        // strings go through Internal.sanitize.
        return "DirectoryMetadata{path=" + Internal.sanitize(path) + ", link=" + Internal.sanitize(link) + ", isHidden=" + isHidden + ", created=" + created
                + ", updated=" + updated + ", owner=" + Internal.sanitize(owner) + ", group=" + Internal.sanitize(group) + ", permissions=" + Internal.sanitize(permissions) + "}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
