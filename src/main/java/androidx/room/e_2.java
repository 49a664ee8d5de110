package androidx.room;

import java.util.Collections;

// Reports transaction statements to the query callback
public final class e_2 implements Runnable {
    public final int v;
    public final QueryInterceptorDatabase w;

    @Override
    public final void run() {
        // Kind 0 reports success, 1 an exclusive begin and 2 a deferred begin. Any other value
        // reports END TRANSACTION. Each call passes an immutable empty argument list.
        switch (v) {
            case 0:
                w.w.a("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            case 1:
                w.w.a("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                return;
            case 2:
                w.w.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            default:
                w.w.a("END TRANSACTION", Collections.emptyList());
                return;
        }
    }

    public e_2(QueryInterceptorDatabase database, int kind) {
        this.v = kind;
        this.w = database;
    }
}
