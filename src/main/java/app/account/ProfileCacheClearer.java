/*
 * Removes the saved profile by passing the cache DAO's delete an Attachment carrying only the
 * label "user_info", the label UserProfileSaver writes under.
 */
package app.account;

import app.data.Attachment;
import com.lorvenor.library.cache.CacheDatabase;

public final class ProfileCacheClearer implements Runnable {

    public static final ProfileCacheClearer INSTANCE = new ProfileCacheClearer();

    @Override
    public final void run() {
        AccountManager accountManager = AccountManager.INSTANCE;
        Attachment attachment = new Attachment();
        attachment.label = "user_info";
        CacheDatabase.instance.cacheDao().delete(attachment);
    }
}
