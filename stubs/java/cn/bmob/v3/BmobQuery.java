package cn.bmob.v3;

import cn.bmob.v3.listener.QueryListener;

/**
 * Stand-in for Bmob's query: looks an object up by its objectId in the in-memory store.
 */
public class BmobQuery<T> {

    @SuppressWarnings("unchecked")
    public void getObject(String objectId, QueryListener<T> listener) {
        BmobObject found = BmobObject.STORE.get(objectId);
        if (found == null) {
            listener.done(null, BmobObject.notFound(objectId));
        } else {
            listener.done((T) found, null);
        }
    }
}
