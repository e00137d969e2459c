/*
 * Immutable value for one filesystem entry: path, directory and hidden flags, an optional link
 * target, created and updated times, owner, group, a permission string and the raw POSIX
 * attributes. equals compares all ten fields and treats two nulls as equal. hashCode folds the
 * fields in the same order with multiplier 31, using Messages.combineHash for owner, group and
 * permissions. toString prints every field under the label BaseEntityMetadata.
 */
package fs.entity;

import util.Messages;

import kotlin.jvm.internal.Intrinsics;

import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.time.Instant;
import java.util.Objects;

public final class EntityMetadata {
    public final PosixFileAttributes attributes;
    public final Instant created;
    public final String group;
    public final boolean isDirectory;
    public final boolean isHidden;
    public final Path link;
    public final Path path;
    public final String permissions;
    public final String owner;
    public final Instant updated;

    public EntityMetadata(Path path, boolean isDirectory, Path link, boolean isHidden, Instant created, Instant updated, String owner, String group, String permissions, PosixFileAttributes attributes) {
        this.attributes = attributes;
        // Only path is checked for null here. link, created, updated and attributes may be null;
        // equals and hashCode both accept a null in any of them.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;

        this.isDirectory = isDirectory;
        this.link = link;
        this.isHidden = isHidden;
        this.created = created;
        this.updated = updated;
        this.owner = owner;
        this.group = group;
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EntityMetadata)) {
            return false;
        } else {
            EntityMetadata that = (EntityMetadata) other;
            // Checks run in field order and stop at the first mismatch; attributes are compared
            // last through their own equals.
            if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            } else if (this.isDirectory != that.isDirectory) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else if (this.isHidden != that.isHidden) {
                return false;
            } else if (!Intrinsics.areEqual(this.created, that.created)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated, that.updated)) {
                return false;
            } else if (!Intrinsics.areEqual(this.owner, that.owner)) {
                return false;
            } else if (!Intrinsics.areEqual(this.group, that.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.permissions, that.permissions)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attributes, that.attributes);
            }
        }
    }

    @Override
    public final int hashCode() {
        // path is non-null by the constructor check, so this cannot throw.
        int hash = this.path.hashCode();
        // Each step computes (accumulated + next) * 31. For example, a path hash of 1 with
        // isDirectory false (Boolean hash 1237) gives (31 + 1237) * 31 = 39308.
        int partial = (hash * 31 + Boolean.hashCode(this.isDirectory)) * 31;
        Path link = this.link;
        // A null link contributes 0, the same as Objects.hashCode does for the other nullable
        // fields.
        if (link == null) {
            hash = 0;
        } else {
            hash = link.hashCode();
        }

        hash = (hash + partial) * 31;
        partial = Boolean.hashCode(this.isHidden);
        hash = (hash + partial) * 31;
        hash = (hash + Objects.hashCode(this.created)) * 31;
        hash = (hash + Objects.hashCode(this.updated)) * 31;
        hash = Messages.combineHash(this.owner, hash, 31);
        hash = Messages.combineHash(this.group, hash, 31);
        partial = Messages.combineHash(this.permissions, hash, 31);
        // The attributes hash is added last without another multiply.
        return Objects.hashCode(this.attributes) + partial;
    }

    @Override
    public final String toString() {
        return "BaseEntityMetadata(path=" + this.path + ", isDirectory=" + this.isDirectory + ", link=" + this.link + ", isHidden=" + this.isHidden + ", created=" + this.created + ", updated=" + this.updated + ", owner=" + this.owner + ", group=" + this.group + ", permissions=" + this.permissions + ", attributes=" + this.attributes + ")";
    }
}
