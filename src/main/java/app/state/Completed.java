/*
 * Value object marking that an operation finished, carrying only its operation UUID. equals and
 * hashCode both derive from that one UUID, so two instances for the same operation compare equal
 * and share a hash.
 */
package app.state;

import java.util.Objects;
import java.util.UUID;

public final class Completed extends Outcome {

    public final UUID operation;

    public Completed(final UUID operation) {
        this.operation = operation;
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
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof Completed)) {
            return false;
        }
        final Completed other = (Completed) o;
        return Objects.equals(this.operation, other.operation);
    }

    @Override
    public int hashCode() {
        return this.operation.hashCode();
    }

    @Override
    public String toString() {
        return "Completed(operation=" + this.operation + ")";
    }
}
