package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public final class f_2 implements Runnable {
    public final int v;
    public final QueryInterceptorDatabase w;
    public final Object x;
    public final Object y;

    @Override
    public final void run() {
        // Kinds 0 and 1 pass query.c() and the program's v list to the callback. Any other kind
        // casts x to String, so the query constructor must only be given 0 or 1; kind 2 comes from
        // the sql constructor.
        switch (v) {
            case 0:
            case 1:
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.x;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.y;
                w.w.a(query.c(), queryInterceptorProgram.v);
                return;
            default:
                String sql = (String) this.x;
                List bindArgs = (List) this.y;
                w.w.a(sql, bindArgs);
                return;
        }
    }

    public f_2(QueryInterceptorDatabase database, SupportSQLiteQuery query,
               QueryInterceptorProgram queryParams, int kind)
    {
        this.v = kind;
        this.w = database;
        this.x = query;
        this.y = queryParams;
    }

    public f_2(QueryInterceptorDatabase database, String sql, List bindArgs) {
        this.v = 2;
        this.w = database;
        this.x = sql;
        this.y = bindArgs;
    }
}
