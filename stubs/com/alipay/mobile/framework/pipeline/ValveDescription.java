// Stands in for mPaaS framework's com.alipay.mobile.framework.pipeline.ValveDescription: a task run at a pipeline stage.
package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.framework.MicroDescription;

/**
 * Pipeline name, thread and weight are stored but never read, so no valve runs in this stub; mPaaS
 * runs each valve when its pipeline fires.
 */
public class ValveDescription extends MicroDescription<ValveDescription> {
    private String pipelineName;
    private String threadName;
    private int weight;

    public ValveDescription setPipelineName(String pipelineName) {
        this.pipelineName = pipelineName;
        return this;
    }

    public ValveDescription setThreadName(String threadName) {
        this.threadName = threadName;
        return this;
    }

    public ValveDescription setWeight(int weight) {
        this.weight = weight;
        return this;
    }
}
