// Stand-in for the Firebase Storage SDK: a path under the app's files folder, where uploads are kept.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    private File file() {
        return new File(ActivityThread.currentApplication().getFilesDir(), path);
    }

    /** Copies what the URI points at (a picker answers content: URIs) to this reference's file. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        File file = file();
        file.getParentFile().mkdirs();
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            // Copies synchronously and returns a finished plain Task; the SDK returns an
            // UploadTask that runs in the background.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new UploadTask.TaskSnapshot(this));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** The stored copy's URI, which Glide can load. */
    public Task<Uri> getDownloadUrl() {
        // A file URI here, not the SDK's https download URL.
        return Tasks.forResult(Uri.fromFile(file()));
    }
}
