package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// Each instance runs one database or statement call, chosen by a
public final class c_2 implements Function {
    public final int a;

    @Override
    public final Object apply(Object arg) {
        // Kinds 0 to 4 expect a SupportSQLiteDatabase and kind 5 a SupportSQLiteStatement; every
        // other value falls through to Z0 on a statement. Kind 0 still casts arg, so a wrong type
        // throws before null is returned.
        final int kind = this.a;
        if (kind == 0) {
            SupportSQLiteDatabase ignored = (SupportSQLiteDatabase) arg;
            return null;
        } else if (kind == 1) {
            return ((SupportSQLiteDatabase) arg).l3();
        } else if (kind == 2) {
            return ((SupportSQLiteDatabase) arg).W2();
        } else if (kind == 3) {
            return ((SupportSQLiteDatabase) arg).J0();
        } else if (kind == 4) {
            return ((SupportSQLiteDatabase) arg).U2();
        } else if (kind == 5) {
            return ((SupportSQLiteStatement) arg).P3();
        }
        return ((SupportSQLiteStatement) arg).Z0();
    }

    public c_2(int kind) {
        this.a = kind;
    }

    /**
     * Instances hold nothing but the kind, so one shared instance per kind is reused.
     */
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public static final c_2 g = new c_2(5);
    public static final c_2 h = new c_2(6);
    public static final c_2 b = new c_2(0);
}
