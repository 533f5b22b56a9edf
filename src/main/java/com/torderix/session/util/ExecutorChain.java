/*
 * Holds one task and a retry budget. The failure callbacks it hands out rerun the task while
 * budget remains, and only after that pass the failure to the caller's handler. The task should
 * report failure through one of these wrappers; with new ExecutorChain(2), failures reported that
 * way trigger at most two reruns.
 */
package com.torderix.session.util;

import com.torderix.session.chain.functions.ExecutorChainConsumer;
import com.torderix.session.chain.functions.ExecutorChainTriConsumer;

/**
 * 带重试的执行链：失败回调经包装，还有次数时重跑任务，否则交给原回调
 */
public class ExecutorChain {
    private int retriesLeft;
    private Runnable task;

    public ExecutorChain(int retries) {
        this.retriesLeft = retries;
    }

    public ExecutorChain then(Runnable task) {
        this.task = task;
        return this;
    }

    public void run() {
        if (task != null) {
            task.run();
        }
    }

    /**
     * Synchronized so that concurrent failures cannot both consume the last retry. Returns false
     * when the budget is zero or negative or when no task is set.
     */
    private synchronized boolean retry() {
        if (retriesLeft > 0 && task != null) {
            retriesLeft--;
            return true;
        }
        return false;
    }

    public <A, B, C> ExecutorChainTriConsumer<A, B, C> onResultFailureWithValue(ExecutorChainTriConsumer<A, B, C> onFail) {
        return (a, b, c) -> {
            if (retry()) {
                // The rerun happens synchronously on the failing thread, inside the wrapper call.
                run();
            } else {
                onFail.accept(a, b, c);
            }
        };
    }

    public <A, B> ExecutorChainConsumer<A, B> onFailureWithEx(ExecutorChainConsumer<A, B> onFail) {
        return (a, b) -> {
            if (retry()) {
                run();
            } else {
                onFail.accept(a, b);
            }
        };
    }
}
