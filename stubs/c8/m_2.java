package c8;

/**
 * Stand-in for kotlin-reflect's {@code DescriptorRendererOptionsImpl} under its scrambled name;
 * {@code a} is its {@code isLocked} flag.
 */
public final class m_2 {
    public boolean a;
}
