// Stand-in for Realm Java (io.realm). The real library needs its native library, built for Android
// only, and a Gradle bytecode step, so it cannot run on the JVM under Robolectric.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * An in-memory store of objects by class name and primary key, written whole to one file in the
 * app's files dir after each transaction. Queries hand back the stored objects themselves.
 */
public class Realm {

    private static File file;
    private static HashMap<String, LinkedHashMap<Object, RealmObject>> store;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Loads this app's store, or starts an empty one when there is no file yet.
     */
    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            store = (HashMap<String, LinkedHashMap<Object, RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            store = new HashMap<>();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Stores the object itself, replacing any object of its class with the same primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        table(object.getClass()).put(value(object, primaryKey(object.getClass())), object);
        return object;
    }

    /**
     * A detached copy of a stored object, read back from its serialized form, so that changes to
     * it leave the store alone.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (E) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(store);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nothing to do: every instance shares the one store.
     */
    public void refresh() {
    }

    /**
     * Only marks this instance; the store and its objects stay usable.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    static LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz.getName(), name -> new LinkedHashMap<>());
    }

    static String primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field.getName();
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey");
    }

    static Object value(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
