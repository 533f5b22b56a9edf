/*
 * Its subscribe method never touches the emitter, so a Flowable built from it emits nothing and
 * never completes.
 */
package app.rx.transform;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class NoopFlowableOnSubscribe implements FlowableOnSubscribe<Object> {

    public static final NoopFlowableOnSubscribe INSTANCE = new NoopFlowableOnSubscribe();

    @Override
    public void subscribe(FlowableEmitter<Object> e) {
    }
}
