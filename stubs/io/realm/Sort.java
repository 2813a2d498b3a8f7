// Stand-in for Realm Java's Sort (io.realm), which cannot run on the JVM; see Realm.java.
package io.realm;

/**
 * The app only sorts ascending.
 */
public enum Sort {
    ASCENDING
}
