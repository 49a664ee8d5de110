package androidx.room;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Deferred insert of values into table with the given conflict algorithm; apply returns whatever
 * insert returns for the database it is given.
 */
public final class b_2 implements Function {
    public final String a;
    public final int b;
    public final ContentValues c;

    @Override
    public final Object apply(Object arg) {
        String table = this.a;
        int conflictAlgorithm = this.b;
        ContentValues values = this.c;

        SupportSQLiteDatabase db = (SupportSQLiteDatabase) arg;

        return db.insert(table, conflictAlgorithm, values);
    }

    public b_2(String table,
               int conflictAlgorithm,
               ContentValues values
    ) {
        this.a = table;
        this.b = conflictAlgorithm;
        this.c = values;
    }
}
