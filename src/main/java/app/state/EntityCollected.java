/*
 * Outcome pairing an operation UUID with the EntityRef collected under it, held in public final
 * fields set once by the constructor. Equality needs both fields to match, checking the operation
 * first and returning early on a mismatch.
 */
package app.state;

import java.util.Objects;
import java.util.UUID;

import app.entity.EntityRef;

public final class EntityCollected extends Outcome {

    public final UUID      operation;
    public final EntityRef entity;

    public EntityCollected(final UUID operation, final EntityRef entity) {
        this.operation = operation;
        this.entity    = entity;
    }

    @Override
    public UUID getOperation() {
        return this.operation;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EntityCollected)) {
            return false;
        }
        final EntityCollected other = (EntityCollected) o;
        if (!Objects.equals(this.operation, other.operation)) {
            return false;
        }
        return Objects.equals(this.entity, other.entity);
    }

    @Override
    public int hashCode() {
        // Entity hash plus 31 times the operation hash, with int overflow wrapping. For example,
        // an operation hash of 2 and an entity hash of 5 give 5 + 62 = 67.
        return this.entity.hashCode() + this.operation.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "EntityCollected(operation=" + this.operation + ", entity=" + this.entity + ")";
    }
}
