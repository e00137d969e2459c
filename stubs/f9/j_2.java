package f9;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines' {@code ChildHandle} under its scrambled name: the link to a job's parent. */
public final class j_2 {
    private final Job parent;

    public j_2(Job parent) {
        this.parent = parent;
    }

    public Job getParent() {
        return parent;
    }
}
