// Stand-in for Realm Java's RealmObject (io.realm), which cannot run on the JVM; see Realm.java.
package io.realm;

import java.io.Serializable;

/**
 * Base of the stored models. Serializable so the store can be written with java.io.
 */
public abstract class RealmObject implements Serializable {
}
