/*
 * Gives Android code a coroutine scope that is closed by hand or cancelled when an observed
 * lifecycle reaches a chosen event. Its context is fixed at construction and joins a dispatcher, a
 * ScopeExceptionHandler bound to this scope and a parentless SupervisorJob. Uncaught failures
 * travel from that handler to handleException, then to errorCallback or to a printed stack trace.
 * close(), the lifecycle observer and cancelDefault all end in cancel(null), which cancels the
 * supervisor job.
 */
package com.lorvenor.net.coroutine.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 作业管理基类
 */
public class AndroidScope implements CoroutineScope, Closeable {
    public final CoroutineDispatcher dispatcher;
    /**
     * Both handler fields refer to the one ScopeExceptionHandler created in the constructor.
     */
    public final CoroutineExceptionHandler exceptionHandler;
    public final CoroutineExceptionHandler errorHandler;
    public final CoroutineContext scopeContext;
    //发生异常时的错误回调
    public Function2<? super AndroidScope, ? super Throwable, Unit> errorCallback;

    /**
     * 结合 LifecycleObserver 进行使用
     * @param lifecycleOwner LifecycleOwner
     * @param event Lifecycle.Event
     * @param dispatcher CoroutineDispatcher 可传递 Dispatcher ，或继承 MainCoroutineDispatcher 复写
     */
    public AndroidScope(LifecycleOwner lifecycleOwner, Lifecycle.Event event, CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.errorHandler = exceptionHandler = new ScopeExceptionHandler(CoroutineExceptionHandler.Key, this);
        // The dispatcher must not be null, since plus is called on it. The SupervisorJob keeps one
        // failing child from cancelling its siblings, and it is the Job that cancel() looks up;
        // without it cancel() would throw IllegalStateException.
        this.scopeContext = dispatcher.plus(this.errorHandler).plus(SupervisorKt.SupervisorJob(null));
        // Without an owner or a lifecycle, no observer is added and the scope lives until close()
        // or cancel() is called.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleEventObserver) (source, curEvent) -> {
                    // The observer receives every event of the lifecycle, but only the event
                    // passed in cancels the scope, for example ON_DESTROY when the defaults
                    // constructor picks it.
                    if (event == curEvent) {
                        cancelDefault(AndroidScope.this, null, 1, null);
                    }
                });
            }
        }
    }

    //按 defaults 的位使用默认参数：1 为无 owner，2 为 ON_DESTROY 事件，4 为默认调度器
    public AndroidScope(LifecycleOwner lifecycleOwner, Lifecycle.Event event, CoroutineDispatcher dispatcher, int defaults) {
        // Bit 1 of defaults drops the owner, bit 2 replaces the event with ON_DESTROY, and bit 4
        // replaces the dispatcher with Dispatchers.getMain(); a cleared bit keeps the given value.
        this((defaults & 1) != 0 ? null : lifecycleOwner, (defaults & 2) != 0 ? Lifecycle.Event.ON_DESTROY : event, (defaults & 4) != 0 ? Dispatchers.getMain() : dispatcher);
    }

    public AndroidScope() {
        // 7 sets every bit, giving ON_DESTROY and the main dispatcher with no owner to observe.
        this(null, null, null, 7);
    }

    @Override public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override public void close() {
        cancelDefault(this, null, 1, null);
    }

    /**
     * Cancels the scope with no cause; mask bit 1 only clears the local exception, and extra is
     * not read.
     */
    public static void cancelDefault(AndroidScope scope, CancellationException cancellationException, int mask, Object extra) {
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        scope.cancel(null);
    }

    //发生异常时的回调
    public void onException(Throwable throwable) {
    }

    //记录异常信息
    public void logException(Throwable throwable) {
        throwable.printStackTrace();
    }

    //处理异常信息：有错误回调时回调，否则记录异常日志
    public void handleException(Throwable throwable) {
        // Read once into a local, so the null check and the call see the same callback.
        Function2<? super AndroidScope, ? super Throwable, Unit> effectRun = this.errorCallback;
        if (effectRun == null) {
            logException(throwable);
        } else {
            effectRun.invoke(this, throwable);
        }
    }

    //取消所有子作业
    public void cancel(CancellationException message) {
        CoroutineContext coroutineContext = this.scopeContext;
        Job job = coroutineContext.get(Job.Key);
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + this);
        }
        // Cancelling the supervisor job cancels all coroutines launched in this scope, and
        // coroutines launched afterwards start already cancelled.
        job.cancel(message);
    }
}
