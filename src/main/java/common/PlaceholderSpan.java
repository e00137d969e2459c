package common;

/** A placeholder in a text template (such as "%1$s"), the value that replaces it and the span set on that value. */
public final class PlaceholderSpan {
    public final String placeholder;
    public final CharSequence value;
    public final Object span;

    public PlaceholderSpan(final String placeholder, final CharSequence value, final Object span) {
        this.placeholder = placeholder;
        this.value = value;
        this.span = span;
    }
}
