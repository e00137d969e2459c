package common;

/** What a recovery starts from: the latest entry of a definition, or one given entry. */
public abstract class TimestampFormatter {
}
