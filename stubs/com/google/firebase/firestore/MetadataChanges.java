// Stand-in for Cloud Firestore's MetadataChanges (not served); the in-memory store has no metadata
// changes of its own.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
