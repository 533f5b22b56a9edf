/*
 * Retries a stored task on failure: attempt sets the task, start runs it, and each callback made
 * by wrap uses up one retry and runs the task again, or calls the wrapped failure callback once
 * none are left.
 */
package com.torderix.go.go.sign;

import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.TriCallback;

/**
 * 重试流程：失败回调经 wrap 包装，还有次数时重跑 attempt 的任务，否则交给原回调
 */
public class RetryFlow {
    private int retriesLeft;
    private Runnable task;

    public RetryFlow(int retries) {
        this.retriesLeft = retries;
    }

    public RetryFlow attempt(Runnable task) {
        this.task = task;
        return this;
    }

    public void start() {
        if (task != null) {
            task.run();
        }
    }

    /**
     * Synchronized so concurrent failures cannot both take the last retry. With new RetryFlow(2),
     * failures one and two rerun the task and failure three reaches onFail; with no task set,
     * every failure goes straight to onFail.
     */
    private synchronized boolean retry() {
        if (retriesLeft > 0 && task != null) {
            retriesLeft--;
            return true;
        }
        return false;
    }

    public <A, B, C> TriCallback<A, B, C> wrap(TriCallback<A, B, C> onFail) {
        return (a, b, c) -> {
            if (retry()) {
                start();
            } else {
                onFail.accept(a, b, c);
            }
        };
    }

    public <A, B> BiCallback<A, B> wrap(BiCallback<A, B> onFail) {
        return (a, b) -> {
            if (retry()) {
                start();
            } else {
                onFail.accept(a, b);
            }
        };
    }
}
