/*
 * Failure callback for the picture page request: passes the throwable to the scope's logException,
 * then posts null so observers see the failure.
 */
package app.category.net;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.net.coroutine.scope.AndroidScope;
import com.lorvenor.picture.beautify.app.model.PicturePageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PicturePageErrorHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {
    public final MutableLiveData<PicturePageModel> $picturePage;

    public PicturePageErrorHandler(MutableLiveData<PicturePageModel> mutableLiveData) {
        super(2);
        this.$picturePage = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(AndroidScope androidScope, Throwable throwable) {
        androidScope.logException(throwable);
        // Unlike the category handler, failure here is null rather than an empty value; postValue
        // works from any thread.
        $picturePage.postValue(null);
        return Unit.INSTANCE;
    }
}
