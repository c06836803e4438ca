/*
 * Publishes AccountManager.currentUser through userLiveData.postValue, which hands the value to
 * the main thread.
 */
package app.account;

public final class ProfilePoster implements Runnable {

    public static final ProfilePoster INSTANCE = new ProfilePoster();

    @Override
    public final void run() {
        AccountManager.userLiveData.postValue(AccountManager.currentUser);
    }
}
