package androidx.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class g_2 implements Runnable {
    public final int v;
    public final QueryInterceptorDatabase w;
    public final String x;

    @Override
    public final void run() {
        final List emptyArgs;

        // Kind 0 passes the shared immutable empty list. Any other kind passes a new mutable
        // ArrayList, so the callback gets a list it can change.
        if (v == 0) {
            emptyArgs = Collections.emptyList();
        } else {
            emptyArgs = new ArrayList<>(0);
        }
        w.w.a(x, emptyArgs);
    }

    public g_2(QueryInterceptorDatabase database, String sql, int kind) {
        this.v = kind;
        this.w = database;
        this.x = sql;
    }
}
