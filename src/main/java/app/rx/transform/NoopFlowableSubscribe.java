/*
 * Its subscribe method never touches the emitter, so a Flowable created from it emits no item,
 * completion or error.
 */
package app.rx.transform;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class NoopFlowableSubscribe implements FlowableOnSubscribe<Object> {
    public final static NoopFlowableSubscribe INSTANCE = new NoopFlowableSubscribe();

    @Override
    public void subscribe(FlowableEmitter<Object> flowableEmitter) {

    }
}
