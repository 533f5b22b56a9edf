/*
 * Casts each item to BillListRsp. An item of another type throws ClassCastException, which an
 * RxJava map stage turns into an error signal.
 */
package app.rx.transform;

import com.app.shanghai.metro.output.BillListRsp;

import io.reactivex.functions.Function;

public final class BillListRspMapper implements Function<Object, BillListRsp> {
    public static final BillListRspMapper INSTANCE = new BillListRspMapper();

    @Override
    public BillListRsp apply(Object obj) {
        return (BillListRsp) obj;
    }
}
