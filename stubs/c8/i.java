package c8;

/** Stand-in for kotlin-reflect's {@code DescriptorRendererImpl} under its scrambled name. */
public final class i {
    public final m_2 options;

    public i(m_2 options) {
        this.options = options;
    }
}
