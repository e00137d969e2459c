package common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;

import java.util.UUID;

/** Text helpers of the screens: templates with styled values, short ids and sizes. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Replaces each placeholder of the template by its value, with the placeholder's span over the value. */
    public static CharSequence applySpans(final String template, final PlaceholderSpan[] placeholders) {
        final SpannableStringBuilder result = new SpannableStringBuilder(template);
        for (final PlaceholderSpan placeholder : placeholders) {
            final int start = result.toString().indexOf(placeholder.placeholder);
            if (start >= 0) {
                result.replace(start, start + placeholder.placeholder.length(), placeholder.value);
                result.setSpan(placeholder.span, start, start + placeholder.value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    public static CharSequence format(final String template, final PlaceholderSpan... placeholders) {
        return applySpans(template, placeholders);
    }

    /** The first group of the id's text, e.g. "3f2a1b4c" for "3f2a1b4c-...". */
    public static String shortenId(final UUID id) {
        return id.toString().split("-")[0];
    }

    public static String formatSize(final long size, final Context context) {
        return Formatter.formatFileSize(context, size);
    }
}
