/*
 * Failure callback for the merged home request: prints the stack trace and posts null, leaving
 * observers to treat null as a failed load.
 */
package app.category.net;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.net.coroutine.scope.AndroidScope;
import com.lorvenor.picture.beautify.app.model.MergeHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MergeHomeErrorHandler extends Lambda<Unit> implements Function2<AndroidScope, Throwable, Unit> {
    public final MutableLiveData<MergeHomeModel> $mergeHome;

    public MergeHomeErrorHandler(MutableLiveData<MergeHomeModel> mutableLiveData) {
        super(2);
        this.$mergeHome = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(AndroidScope androidScope, Throwable throwable) {
        throwable.printStackTrace();
        // Posting null still notifies observers, so they learn the load ended; postValue works
        // from any thread.
        $mergeHome.postValue(null);
        return Unit.INSTANCE;
    }
}
