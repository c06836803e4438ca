/*
 * Two-argument Kotlin function called with a scope and a Throwable: it clears
 * AccountManager.fetching, posts a null user to userLiveData, logs the throwable through the
 * scope, then calls logout.
 */
package app.account;

import com.lorvenor.net.coroutine.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProfileErrorHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {

    public static final ProfileErrorHandler INSTANCE = new ProfileErrorHandler();

    @Override
    public Unit invoke(AndroidScope androidScope, Throwable throwable) {
        AccountManager accountManager = AccountManager.INSTANCE;
        AccountManager.fetching = false;
        AccountManager.userLiveData.postValue(null);
        androidScope.logException(throwable);
        accountManager.logout();
        return Unit.INSTANCE;
    }

    public ProfileErrorHandler() {
        // Arity 2 matches the two invoke parameters.
        super(2);
    }

}
