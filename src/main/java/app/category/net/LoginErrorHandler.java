/*
 * Failure callback for the login request: prints the stack trace and posts null, so login
 * observers must read null as failure.
 */
package app.category.net;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.net.coroutine.scope.AndroidScope;
import com.lorvenor.picture.beautify.app.model.LoginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {
    public final MutableLiveData<LoginModel> $login;

    public LoginErrorHandler(MutableLiveData<LoginModel> mutableLiveData) {
        super(2);
        this.$login = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(AndroidScope androidScope, Throwable throwable) {
        throwable.printStackTrace();
        // postValue can be called from any thread; observers receive the value on the main thread.
        $login.postValue(null);
        return Unit.INSTANCE;
    }
}
