/*
 * This holds everything one online code request needs: the controller, the request and certificate
 * data, the success and error callbacks, and a tag. The call can then run later on whichever
 * thread executes this Runnable. run passes all six values unchanged to
 * ControllerQrCode.runOnlineTask.
 */
package app.task;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.qrcode.ControllerQrCode;

/**
 * 二次生码任务：把在线取码交回控制器
 */
public class QrCodeTask implements Runnable {
    private final ControllerQrCode controller;
    private final RequestInfo requestInfo;
    private final CertInfo certInfo;
    private final Callback2<ResultBean2> onSuccess;
    private final BiCallback<String, String> onError;
    private final String tag;

    public QrCodeTask(ControllerQrCode controller, RequestInfo requestInfo, CertInfo certInfo,
                      Callback2<ResultBean2> onSuccess, BiCallback<String, String> onError, String tag) {
        this.controller = controller;
        this.requestInfo = requestInfo;
        this.certInfo = certInfo;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Each run repeats the same call with the same captured values.
        ControllerQrCode.runOnlineTask(controller, requestInfo, certInfo, onSuccess, onError, tag);
    }
}
