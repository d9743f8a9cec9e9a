/*
 * Describes the MySearchHistory entity to ObjectBox. Static Property constants give each field's
 * ordinal, id, Java type and name, and the EntityInfo getters hand out these constants together
 * with the id getter and the cursor factory. MySearchHistoryCursor reads idGetter and item.id from
 * here, and MyObjectBox registers __INSTANCE. The ids here must therefore agree with the model
 * built there.
 */
package com.jx88.signature.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MySearchHistory_ implements EntityInfo<MySearchHistory> {

    public static final String __DB_NAME = "MySearchHistory";

    /**
     * Ordinal 0 with property id 2; the true flag and the matching __ID_PROPERTY below mark it as
     * the id property.
     */
    public static final Property id = new Property(new MySearchHistory_(), 0, 2, Long.TYPE, "id", true, "id");
    /**
     * Ordinal 1 with property id 3, the value MySearchHistoryCursor caches as __ID_item.
     */
    public static final Property item = new Property(new MySearchHistory_(), 1, 3, String.class, "item");

    /**
     * Kept in ordinal order: id first, then item.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            item
    };

    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MySearchHistory";
    public static final Class<MySearchHistory> __ENTITY_CLASS = MySearchHistory.class;
    /**
     * Created during class initialization, so getCursorFactory always returns this one factory and
     * a cursor can be made without further setup.
     */
    public static final CursorFactory<MySearchHistory> __CURSOR_FACTORY = new MySearchHistoryCursor.Factory();
    @Internal
    static final MySearchHistoryIdGetter idGetter = new MySearchHistoryIdGetter();
    public static final MySearchHistory_ __INSTANCE = new MySearchHistory_();

    public static final Property __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MySearchHistory> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<MySearchHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MySearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class MySearchHistoryIdGetter implements IdGetter<MySearchHistory> {
        @Override
        public long getId(MySearchHistory object) {
            return object.id;
        }
    }

}
