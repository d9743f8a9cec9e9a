/*
 * save() stores this very instance under a random ten-hex-digit id in a static map that BmobQuery
 * shares. update() copies the non-null instance fields into the stored object, but only when the
 * classes match.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Bmob's stored object: save() puts the object in an in-memory store under a new
 * objectId, which BmobQuery.getObject finds again; update() sets the stored object's fields to
 * this object's non-null ones.
 */
public class BmobObject {
    static final Map<String, BmobObject> STORE = new ConcurrentHashMap<>();

    public void save(SaveListener<String> listener) {
        String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        STORE.put(objectId, this);
        listener.done(objectId, null);
    }

    public void update(String objectId, UpdateListener listener) {
        BmobObject stored = STORE.get(objectId);
        if (stored == null || stored.getClass() != getClass()) {
            listener.done(notFound(objectId));
            return;
        }
        try {
            for (Class<?> c = getClass(); c != BmobObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.get(this) != null) {
                        field.set(stored, field.get(this));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        listener.done(null);
    }

    static BmobException notFound(String objectId) {
        return new BmobException("object not found for " + objectId);
    }
}
