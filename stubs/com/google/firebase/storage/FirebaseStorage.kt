// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served here.
// Its files are those under the folder named by the system property "firebase.storage.dir"; a
// download URL is the file's own URI, and a missing file fails as the real one does.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {

    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(val path: String) {

    fun child(pathString: String) =
        StorageReference(listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    val downloadUrl: Task<Uri>
        get() {
            val file = System.getProperty("firebase.storage.dir")?.let { File(it, path) }
            return if (file != null && file.isFile) {
                Tasks.forResult(Uri.fromFile(file))
            } else {
                Tasks.forException(StorageException("Object does not exist at location: $path"))
            }
        }
}

/**
 * No error code here; Firebase's StorageException reports one, such as ERROR_OBJECT_NOT_FOUND,
 * through getErrorCode.
 */
class StorageException(message: String) : Exception(message)
