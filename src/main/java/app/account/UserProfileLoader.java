/*
 * Restores the profile saved under the cache label "user_info": the bytes UserProfileSaver wrote
 * are decoded with Java object streams and installed as AccountManager.currentUser when that is
 * still null. Decoding errors are printed rather than thrown and leave the current user as it was.
 * With no row, run changes nothing.
 */
package app.account;

import app.data.Attachment;
import com.lorvenor.library.cache.CacheDatabase;
import com.lorvenor.picture.beautify.app.model.UserProfileModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * 从磁盘加载用户信息
 */
public final class UserProfileLoader implements Runnable {

    public static final UserProfileLoader INSTANCE = new UserProfileLoader();

    @Override
    public final void run() {
        Object o = null;
        AccountManager accountManager = AccountManager.INSTANCE;
        Attachment findByLabel = CacheDatabase.instance.cacheDao().find("user_info");
        // A missing row and a row with null data both skip decoding, leaving o null so nothing is
        // installed.
        if ((findByLabel == null ? null : findByLabel.data) != null) {
            byte[] bytes = findByLabel.data;
            ObjectInputStream objectInputStream = null;
            ByteArrayInputStream arrayInputStream = null;
            try {
                arrayInputStream = new ByteArrayInputStream(bytes);
                objectInputStream = new ObjectInputStream(arrayInputStream);
                o = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (arrayInputStream != null) {
                        arrayInputStream.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    // Only a failing close reaches here; read errors were already caught above.
                    throw sneakyThrow(e);
                }
            }
        }
        UserProfileModel model = (UserProfileModel) o;
        synchronized (AccountManager.Lock) {
            // Checked under AccountManager.Lock so a user set while this ran is not replaced by
            // the stored copy.
            if (AccountManager.currentUser == null && model != null) {
                AccountManager.currentUser = model;
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
