/*
 * Turns dataset definitions and entries into display text from string resources. showDefinition
 * fills a definition's six views, using retention and timestamp for the policy and time fields.
 * entryTitle and entryInfo build styled text through TextFormatter.applySpans, which places values
 * into a resource string's numbered placeholders, each value with a bold or italic span.
 */
package stasis.client_android.activities.fragments.backup

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.widget.TextView
import app.metadata.DatasetMetadata
import common.PlaceholderSpan
import common.TextFormatter
import common.TimestampFormatter
import java.time.Instant
import stasis.client.android.R
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.lib.model.server.datasets.RetentionPolicy

/** Shows [definition]'s fields on a summary row's or the details screen's views. */
fun showDefinition(
    definition: DatasetDefinition,
    info: TextView,
    copies: TextView,
    existingVersions: TextView,
    removedVersions: TextView,
    created: TextView,
    updated: TextView,
) {
    // All six views are assumed to share one context, taken from the info view.
    val context = info.context
    info.text = definition.info
    copies.text = context.getString(R.string.dataset_definition_field_copies, definition.redundantCopies)
    existingVersions.text = context.getString(R.string.dataset_definition_field_existing_versions, retention(context, definition.existingVersions))
    removedVersions.text = context.getString(R.string.dataset_definition_field_removed_versions, retention(context, definition.removedVersions))
    created.text = context.getString(R.string.dataset_definition_field_created, timestamp(context, definition.created))
    updated.text = context.getString(R.string.dataset_definition_field_updated, timestamp(context, definition.updated))
}

/**
 * Describes a retention as its policy text together with its duration in whole days.
 */
private fun retention(context: Context, retention: DatasetDefinition.Retention): String {
    // The when is an expression over the three policy kinds; only AtMost carries a version count
    // for its string.
    val policy = when (val policy = retention.policy) {
        is RetentionPolicy.AtMost -> context.getString(R.string.dataset_definition_retention_at_most, policy.versions)
        RetentionPolicy.LatestOnly -> context.getString(R.string.dataset_definition_retention_latest_only)
        RetentionPolicy.All -> context.getString(R.string.dataset_definition_retention_all)
    }
    // toDays truncates, so a duration of 36 hours shows as 1 day and one under 24 hours shows as
    // 0.
    return context.getString(R.string.dataset_definition_retention, policy, retention.duration.toDays())
}

/**
 * Joins the formatter's two parts, first then second, with one space.
 */
private fun timestamp(context: Context, instant: Instant): String =
    TimestampFormatter.format(instant, context).let { "${it.first} ${it.second}" }

/** The entry's title as on home: its date and time, and its short id. */
fun entryTitle(context: Context, entry: DatasetEntry): CharSequence {
    // The formatter gives a pair whose first and second parts fill placeholders 1 and 2.
    val time = TimestampFormatter.format(entry.created, context)
    // Placeholder 3 takes the shortened entry id in italics, while the two time parts are bold.
    return TextFormatter.applySpans(
        context.getString(R.string.dataset_entry_field_content_title),
        arrayOf(
            PlaceholderSpan("%1\$s", time.first, StyleSpan(Typeface.BOLD)),
            PlaceholderSpan("%2\$s", time.second, StyleSpan(Typeface.BOLD)),
            PlaceholderSpan("%3\$s", TextFormatter.shortenId(entry.id), StyleSpan(Typeface.ITALIC)),
        )
    )
}

/** The entry's info as on home: its crates, its changed files and their size. */
fun entryInfo(context: Context, entry: DatasetEntry, metadata: DatasetMetadata): CharSequence =
    TextFormatter.applySpans(
        context.getString(R.string.dataset_entry_field_content_info_successful),
        arrayOf(
            PlaceholderSpan("%1\$s", entry.data.size.toString(), StyleSpan(Typeface.BOLD)),
            PlaceholderSpan("%2\$s", (metadata.contentChanged.size + metadata.metadataChanged.size).toString(), StyleSpan(Typeface.BOLD)),
            PlaceholderSpan("%3\$s", TextFormatter.formatSize(metadata.size.value, context), StyleSpan(Typeface.BOLD)),
        )
    )
