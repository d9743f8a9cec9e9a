package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Bmob's stored object: save() puts the object in an in-memory store under a new
 * objectId, which BmobQuery.getObject finds again.
 */
public class BmobObject {
    static final Map<String, BmobObject> STORE = new ConcurrentHashMap<>();

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void save(SaveListener<String> listener) {
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        STORE.put(objectId, this);
        listener.done(objectId, null);
    }

    static BmobException notFound(String objectId) {
        return new BmobException("object not found for " + objectId);
    }
}
