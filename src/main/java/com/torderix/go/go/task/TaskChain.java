/*
 * Runs steps in the order added, where each step receives the chain and must call proceed to start
 * the next; a step that never calls it ends the chain there.
 */
package com.torderix.go.go.task;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序任务链：每一步调用 proceed 后才执行下一步
 */
public class TaskChain {
    public interface Step {
        void run(TaskChain chain);
    }

    private final List<Step> steps = new ArrayList<>();
    private int index = -1;

    public TaskChain(Step first) {
        steps.add(first);
    }

    public TaskChain then(Step step) {
        steps.add(step);
        return this;
    }

    public void start() {
        index = -1;
        proceed();
    }

    public void proceed() {
        // Past the last step this is a no-op; start resets index to -1, so calling start again
        // reruns from the first step.
        index++;
        if (index < steps.size()) {
            steps.get(index).run(this);
        }
    }
}
