// Stand-in for Realm Java's RealmResults (io.realm), which cannot run on the JVM; see Realm.java.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The stored objects a query matched, in a snapshot list.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }

    public E first() {
        return get(0);
    }

    /**
     * Sorts a copy by the named field's value; Sort has only ASCENDING.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort((a, b) -> ((Comparable<Object>) Realm.value(a, fieldName)).compareTo(Realm.value(b, fieldName)));
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) {
            Realm.table(object.getClass()).remove(Realm.value(object, Realm.primaryKey(object.getClass())));
        }
        clear();
        return true;
    }
}
