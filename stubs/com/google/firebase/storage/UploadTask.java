// Stand-in for the Firebase Storage SDK: holds what a finished upload reports.
package com.google.firebase.storage;

/**
 * Not a Task here, unlike the SDK's UploadTask.
 */
public class UploadTask {
    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }
}
