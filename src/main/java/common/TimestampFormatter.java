package common;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.Instant;
import java.util.Date;

/** What a recovery starts from: the latest entry of a definition, or one given entry. */
public abstract class TimestampFormatter {
    /** The instant's date and time for the screens, in the device's formats, as a pair of texts. */
    public static u5.g_2 format(final Instant instant, final Context context) {
        final Date date = Date.from(instant);
        return new u5.g_2(DateFormat.getDateFormat(context).format(date), DateFormat.getTimeFormat(context).format(date));
    }
}
