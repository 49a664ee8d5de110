package androidx.room;

import java.util.Arrays;

public final class h_2 implements Runnable {
    public final int v;
    public final Object w;

    @Override
    public final void run() {
        // Kinds 0 and 1 do the same thing and forward statement x and y to w.a. Any other kind
        // casts w to InvalidationTracker, so the statement constructor must be given 0 or 1.
        if (v != 0) {
            if (v != 1) {
                InvalidationTracker tracker = (InvalidationTracker) this.w;
                // Resets the tracker state and clears every table flag
                synchronized (tracker) {
                    tracker.g = false;
                    InvalidationTracker.ObservedTableTracker tableTracker = tracker.i;
                    // The tracker lock is taken first and the tableTracker lock second. Code that
                    // takes both in the reverse order could deadlock against this.
                    synchronized (tableTracker) {
                        Arrays.fill(tableTracker.b, false);
                        // d is set under the same lock as the clear, so anything holding
                        // tableTracker sees both changes together.
                        tableTracker.d = true;
                    }
                }
            } else {
                QueryInterceptorStatement statement = (QueryInterceptorStatement) this.w;
                statement.w.a(statement.x, statement.y);
            }
        } else {
            QueryInterceptorStatement statement = (QueryInterceptorStatement) this.w;
            statement.w.a(statement.x, statement.y);
        }
    }

    public h_2(InvalidationTracker invalidationTracker) {
        this.v = 2;
        this.w = invalidationTracker;
    }

    public h_2(QueryInterceptorStatement statement, int kind) {
        this.v = kind;
        this.w = statement;
    }
}
