// Stand-in for Realm Java's RealmList (io.realm), which cannot run on the JVM; see Realm.java.
package io.realm;

import java.util.ArrayList;

/**
 * A plain, unmanaged list, which is all the app builds with it.
 */
public class RealmList<E> extends ArrayList<E> {
}
