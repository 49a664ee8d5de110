package com.evdavik.translator.data.presistence;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.evdavik.translator.data.model.TranslateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one page of translate rows into models for a LimitOffsetDataSource. The columns are looked
 * up by name, so the query may list them in any order.
 */
class TranslateDao_Impl$19$1 extends LimitOffsetDataSource<TranslateModel> {
    public TranslateDao_Impl$19$1(DataSource.Factory<Integer, TranslateModel> factory, RoomDatabase database,
            RoomSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, query, inTransaction, registerObserverImmediately, tables);
    }

    @Override
    protected List<TranslateModel> convertRows(Cursor cursor) {
        String target;
        // getColumnIndexOrThrow fails at once if the query does not return a column with this
        // name.
        int sourceLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "src_lang");
        int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "src");
        int targetLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tgt_lang");
        int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tgt");
        int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Uses the page's row count as the initial list capacity.
        ArrayList<TranslateModel> translations = new ArrayList<>(cursor.getCount());
        while (true) {
            // The loop ends when moveToNext finds no more rows. An empty page gives an empty list,
            // never null.
            if (cursor.moveToNext()) {
                String sourceLanguage = cursor.isNull(sourceLanguageIndex) ? null : cursor.getString(sourceLanguageIndex);
                String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                String targetLanguage = cursor.isNull(targetLanguageIndex) ? null : cursor.getString(targetLanguageIndex);
                if (cursor.isNull(targetIndex)) {
                    target = null;
                } else {
                    target = cursor.getString(targetIndex);
                }
                // Null text columns stay null. Any non-zero favourite value reads as true.
                TranslateModel translateModel = new TranslateModel(sourceLanguage, source, targetLanguage, target, cursor.getInt(favouriteIndex) != 0, cursor.getLong(timeIndex));
                // The constructor takes no id, so the id is set afterwards from the id column.
                translateModel.setId(cursor.getInt(idIndex));
                translations.add(translateModel);
            } else {
                return translations;
            }
        }
    }
}
