package w1;

/** Stand-in for Room's pooled connection ({@code Transactor}) under its scrambled name. */
public interface j_2 {
}
