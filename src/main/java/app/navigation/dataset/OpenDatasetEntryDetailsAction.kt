/*
 * Builds the navigation step from a dataset definition's details to one entry's details, carrying
 * only the entry UUID. Each read of arguments builds a fresh Bundle. It holds the id under "entry"
 * (as Serializable, since UUID is not Parcelable) and an explicit null "filter". Equality and
 * hashing use the id alone.
 */
package app.navigation.dataset

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import stasis.client.android.R
import java.io.Serializable
import java.util.UUID

class OpenDatasetEntryDetailsAction(
    val entryId: UUID
) : NavDirections {
    override val actionId: Int = R.id.action_datasetDefinitionDetailsFragment_to_datasetEntryDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(UUID::class.java) ->
                    putParcelable("entry", entryId as Parcelable)

                Serializable::class.java.isAssignableFrom(UUID::class.java) ->
                    putSerializable("entry", entryId as Serializable)

                else -> throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The filter key is always present but null, so the receiving screen gets no filter
            // from this action.
            putString("filter", null)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDatasetEntryDetailsAction) return false
        return entryId == other.entryId
    }

    /**
     * Only the id feeds the hash, in line with equals, which ignores the always-null filter.
     */
    override fun hashCode(): Int = entryId.hashCode() * 31

    override fun toString(): String =
        "ActionDatasetDefinitionDetailsFragmentToDatasetEntryDetailsFragment(entry=$entryId, filter=null)"
}
