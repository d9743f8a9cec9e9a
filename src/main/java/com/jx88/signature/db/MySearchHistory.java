package com.jx88.signature.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A search term the user typed, kept by ObjectBox (see MySearchHistory_ and its cursor).
 */
@Entity
public class MySearchHistory {
    @Id
    long id;
    String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
