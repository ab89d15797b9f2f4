// Stand-in for the Firebase Realtime Database SDK: a refused read. The in-memory tree of
// FirebaseDatabase refuses none, so nothing creates one.
package com.google.firebase.database;

/**
 * Empty here; the SDK's carries a code and message.
 */
public class DatabaseError {
}
