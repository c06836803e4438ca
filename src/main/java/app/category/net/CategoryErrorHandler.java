/*
 * Failure callback for the category load: prints the stack trace and posts an empty list, so
 * observers get a result instead of none.
 */
package app.category.net;

import androidx.lifecycle.MutableLiveData;

import com.lorvenor.picture.beautify.app.model.CategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CategoryErrorHandler extends Lambda implements Function2 {
    public final MutableLiveData<List<CategoryModel>> $categories;

    public CategoryErrorHandler(MutableLiveData<List<CategoryModel>> mutableLiveData) {
        super(2);
        this.$categories = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object androidScope, Object throwable) {
        ((Throwable) throwable).printStackTrace();
        // Empty list rather than null, so observers need no null check; postValue works from any
        // thread.
        $categories.postValue(new ArrayList<>());
        return Unit.INSTANCE;
    }
}
