/*
 * Writes AccountManager.currentUser into the cache database under the label "user_info" as
 * Java-serialized bytes, which UserProfileLoader decodes. Serialization errors are printed, not
 * thrown, yet the insert still runs with null data, which the loader treats as no saved profile.
 */
package app.account;

import app.data.Attachment;
import com.lorvenor.library.cache.CacheDatabase;
import com.lorvenor.picture.beautify.app.model.UserProfileModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 将用户信息存储到磁盘
 */
public final class UserProfileSaver implements Runnable {

    public static final UserProfileSaver INSTANCE = new UserProfileSaver();

    @Override
    public final void run() {
        // Read once, so the bytes reflect the user at the start of run; a null user is written as
        // a serialized null, which the loader reads back and does not install.
        UserProfileModel userProfileModel = AccountManager.currentUser;
        byte[] bytes = null;
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream arrayOutputStream = null;
        try {
            arrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(userProfileModel);
            // Flush pushes the object stream's buffered bytes into arrayOutputStream; without it
            // toByteArray could miss the tail.
            objectOutputStream.flush();
            bytes = arrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (arrayOutputStream != null) {
                    arrayOutputStream.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        Attachment attachment = new Attachment();
        attachment.label = "user_info";
        attachment.data = bytes;
        CacheDatabase.instance.cacheDao().insert(attachment);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
