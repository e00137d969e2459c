package common;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.Instant;
import java.util.Date;

/** Formats instants for the screens, in the device's date and time formats. */
public final class TimestampFormatter {
    private TimestampFormatter() {
    }

    /** The instant's date and time, as a pair of texts. */
    public static u5.g_2 format(final Instant instant, final Context context) {
        final Date date = Date.from(instant);
        return new u5.g_2(DateFormat.getDateFormat(context).format(date), DateFormat.getTimeFormat(context).format(date));
    }
}
