/*
 * Builds the ObjectBox store configuration for one entity. getModel encodes the schema as bytes,
 * and builder pairs that model with the entity's metadata, so callers get a BoxStoreBuilder that
 * is ready to build a store.
 */
package com.jx88.signature.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the MySearchHistory_ metadata. Its entity id 1 and property ids 2 and 3 must
        // match the ids written into the model below.
        builder.entity(MySearchHistory_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This entry and lastPropertyId below repeat the entity's and the item property's id and
        // uid. The zero index and relation entries mean the model declares neither.
        modelBuilder.lastEntityId(1, 5712521189522193154L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder mySearchHistoryBuilder = modelBuilder.entity("MySearchHistory");
        mySearchHistoryBuilder.id(1, 5712521189522193154L)
                .lastPropertyId(3, 7019649327376332505L);
        mySearchHistoryBuilder.flags(1);
        mySearchHistoryBuilder.property("id", PropertyType.Long)
                .id(2, 7564359445376259158L).flags(1);
        mySearchHistoryBuilder.property("item", PropertyType.String)
                .id(3, 7019649327376332505L);
        mySearchHistoryBuilder.entityDone();

        return modelBuilder.build();
    }

}
