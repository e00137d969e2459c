package m1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for navigation's {@code NavGraph} under its scrambled name: a destination holding child destinations. */
public class a0_2 extends y_2 implements Iterable<y_2> {
    public final List<y_2> nodes = new ArrayList<>();

    @Override
    public Iterator<y_2> iterator() {
        return nodes.iterator();
    }
}
