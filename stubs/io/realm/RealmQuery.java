// Stand-in for Realm Java's RealmQuery (io.realm), which cannot run on the JVM; see Realm.java.
package io.realm;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Runs again on the current store each time it is asked, as Realm's queries do.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private Predicate<E> filter = object -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        filter = filter.and(object -> value.equals(Realm.value(object, fieldName)));
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>((Collection<E>) Realm.table(clazz).values());
        results.removeIf(filter.negate());
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.first();
    }

    /**
     * The highest value of a number field, or null when nothing matches.
     */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.value(object, fieldName);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }
}
