/*
 * Stores MySearchHistory objects through ObjectBox's native cursor. put passes the id and item
 * fields to the store in one call and writes the returned id back. The nested Factory lets the
 * entity metadata create a cursor for each transaction.
 */
package com.jx88.signature.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MySearchHistoryCursor extends Cursor<MySearchHistory> {

    private final static MySearchHistory_.MySearchHistoryIdGetter ID_GETTER = MySearchHistory_.idGetter;
    /**
     * Property id of item, which is 3, read once from MySearchHistory_ when this class loads.
     */
    private final static int __ID_item = MySearchHistory_.item.id;

    public MySearchHistoryCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, MySearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MySearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 将实体存入数据库，并返回实体 id
     */
    @Override
    public final long put(MySearchHistory entity) {
        String item = entity.item;
        // A null item is sent with property id 0 instead of item's id, so no string value is
        // attached for it; the call's other unused slots are filled with 0 ids and empty values.
        int __id1 = item != null ? __ID_item : 0;
        long id = collect313311(this.cursor, entity.id, 3, __id1, item, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // Writes the id the store returned back into the entity, so the caller's object carries it
        // afterwards.
        entity.id = id;
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<MySearchHistory> {
        @Override
        public Cursor<MySearchHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new MySearchHistoryCursor(tx, cursorHandle, boxStore);
        }
    }
}
