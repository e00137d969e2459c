package x;

/**
 * Stand-in for constraintlayout-core's {@code BasicMeasure.Measure} under its scrambled name:
 * a/b = horizontal/vertical behaviour (enum ordinal + 1), c/d = width/height asked, e/f = width/height
 * measured, g = baseline, h = has baseline, i = measured match constraints, j = measure strategy.
 */
public class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
