package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs P0 with the SQL in a on the database passed in; always returns null.
 */
public final class i_2 implements Function {
    public final Object a;

    @Override
    public final Object apply(Object arg) {
        String sql = (String) this.a;

        ((SupportSQLiteDatabase) arg).P0(sql);

        return null;
    }

    public i_2(String sql) {
        this.a = sql;
    }
}
