package z;

/** Stand-in for constraintlayout-core's {@code BasicMeasure.Measurer} under its scrambled name: {@code b} = {@code measure}. */
public interface f_2 {
    void b(w.d_2 widget, x.b_2 measure);
}
