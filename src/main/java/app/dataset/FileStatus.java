package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * A directory's metadata, tags 1 to 8: path, link ("" for none), isHidden, created and updated
 * (epoch seconds), owner, group, permissions.
 */
public final class FileStatus extends j5.h {
    public static final FileStatusAdapter ADAPTER = new FileStatusAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(FileStatus.class), Syntax.PROTO_3, null);
    public final String path;
    public final String link;
    public final boolean isHidden;
    public final long created;
    public final long updated;
    public final String owner;
    public final String group;
    public final String permissions;

    public FileStatus(String path, String link, boolean isHidden, long created, long updated, String owner, String group, String permissions, ByteString unknownFields) {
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

    private Object[] fields() {
        return new Object[]{b(), path, link, isHidden, created, updated, owner, group, permissions};
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof FileStatus && Arrays.equals(fields(), ((FileStatus) obj).fields());
    }

    @Override
    public int hashCode() {
        if (g == 0) {
            g = Arrays.hashCode(fields());
        }
        return g;
    }

    @Override
    public String toString() {
        return "FileStatus{path=" + k5.c_2.N(path) + ", link=" + k5.c_2.N(link) + ", isHidden=" + isHidden + ", created=" + created
                + ", updated=" + updated + ", owner=" + k5.c_2.N(owner) + ", group=" + k5.c_2.N(group) + ", permissions=" + k5.c_2.N(permissions) + "}";
    }
}
