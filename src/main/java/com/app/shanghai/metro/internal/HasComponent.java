package com.app.shanghai.metro.internal;

/**
 * A host (an activity) that hands its Dagger component to the fragments it holds.
 */
public interface HasComponent<C> {
    C getComponent();
}
