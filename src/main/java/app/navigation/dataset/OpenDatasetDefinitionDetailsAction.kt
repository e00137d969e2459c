/*
 * Builds the navigation step from the backup screen to a dataset definition's details. It carries
 * the definition's UUID and a default flag. The arguments Bundle is rebuilt on each read.
 * Equality, hashing and toString all use both values, so two actions with the same id and flag
 * compare equal.
 */
package app.navigation.dataset

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import stasis.client.android.R
import java.io.Serializable
import java.util.UUID

class OpenDatasetDefinitionDetailsAction(
    val definitionId: UUID,
    val isDefault: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_backupFragment_to_datasetDefinitionDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(UUID::class.java) ->
                    putParcelable("definition", definitionId as Parcelable)

                // java.util.UUID implements Serializable but not Parcelable, so this branch is the
                // one taken, and the id is stored under "definition".
                Serializable::class.java.isAssignableFrom(UUID::class.java) ->
                    putSerializable("definition", definitionId as Serializable)

                else -> throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("isDefault", isDefault)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDatasetDefinitionDetailsAction) return false
        if (definitionId != other.definitionId) return false
        return isDefault == other.isDefault
    }

    /**
     * For an id hash h with isDefault true, this gives h*31+1231, because a true Boolean hashes to
     * 1231.
     */
    override fun hashCode(): Int = definitionId.hashCode() * 31 + isDefault.hashCode()

    override fun toString(): String =
        "ActionBackupFragmentToDatasetDefinitionDetailsFragment(definition=$definitionId, isDefault=$isDefault)"
}
