/*
 * Holds one shared dispatcher that runs each added ProtoRequest on a four-thread background pool.
 * Requests beyond four that are already running wait in the pool's queue.
 */
package com.torderix.sdk.core.request;

import android.content.Context;

import com.torderix.sdk.core.network.ProtoRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：后台执行
 */
public class RequestDispatcher {
    private static final RequestDispatcher INSTANCE = new RequestDispatcher();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private Context context;

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the context and returns the same instance, so calls chain, as in
     * getInstance().with(ctx).add(req).
     */
    public RequestDispatcher with(Context context) {
        this.context = context;
        return this;
    }

    public void add(ProtoRequest request) {
        executor.execute(request);
    }
}
