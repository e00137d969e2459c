package x7;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Stand-in for kotlin-reflect's {@code BinaryVersion} under its scrambled name: major {@code b}, minor {@code c}. */
public class a_2 {
    public final int[] numbers;
    public final int b;
    public final int c;

    public a_2(int... numbers) {
        this.numbers = numbers;
        this.b = numbers.length > 0 ? numbers[0] : -1;
        this.c = numbers.length > 1 ? numbers[1] : -1;
    }

    @Override
    public String toString() {
        return Arrays.stream(numbers).mapToObj(Integer::toString).collect(Collectors.joining("."));
    }
}
