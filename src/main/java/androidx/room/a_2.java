package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Runs one call on the SupportSQLiteDatabase passed to apply, picked by a. Kind 0 runs J1 with the
 * SQL in b and the bind arguments in c, and returns null. Kind 1 compiles the statement's v SQL,
 * binds its w values, and returns what the function in c gives back for that program.
 */
public final class a_2 implements Function {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object apply(Object arg) {
        if (a == 0) {
            String str = (String) this.b;
            Object[] bindArgs = (Object[]) this.c;
            ((SupportSQLiteDatabase) arg).J1(str, bindArgs);
            return null;
        } else {
            AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement statement = (AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement) this.b;
            Function func = (Function) this.c;
            SupportSQLiteProgram program = ((SupportSQLiteDatabase) arg).compileStatement(statement.v);
            // Bind arguments use 1-based indexes
            int index;
            for (int i = 0; i < statement.w.size(); i = index) {
                index = i + 1;
                Object bindTarget = statement.w.get(i);
                // A null entry binds SQL NULL; an entry of any other type is skipped and nothing
                // is bound at its index.
                if (bindTarget == null) {
                    program.bindNull(index);
                } else if (bindTarget instanceof Long) {
                    program.bindLong(index, ((Long) bindTarget).longValue());
                } else if (bindTarget instanceof Double) {
                    program.bindDouble(index, ((Double) bindTarget).doubleValue());
                } else if (bindTarget instanceof String) {
                    program.bindString(index, (String) bindTarget);
                } else if (bindTarget instanceof byte[]) {
                    program.bindBlob(index, (byte[]) bindTarget);
                }
            }
            return func.apply(program);
        }
    }

    public a_2(String str, Object[] bindArgs) {
        this.a = 0;
        this.b = str;
        this.c = bindArgs;
    }

    public a_2(AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement statement, Function func) {
        this.a = 1;
        this.b = statement;
        this.c = func;
    }
}
