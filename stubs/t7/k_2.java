package t7;

/** Stand-in for kotlin-reflect's {@code JvmType} under its scrambled name. */
public abstract class k_2 {
}
