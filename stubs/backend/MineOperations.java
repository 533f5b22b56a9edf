// Part of the backend stand-in (see MetroBackend): the operations of the mine part: verification
// codes (issued and kept here; no SMS leaves the machine, so a test reads them with
// backend.get("code/<mobile>")), registration, forgotten password, sign-in by code (the
// password sign-in stays core's), password change.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;

final class MineOperations {

    static final String VERIF_CODE = "com.bangdao.metro.travel.verification.mobileVerifCode.post";
    static final String REGISTER = "com.bangdao.metro.travel.user.register.post";
    static final String FORGET_STEP1 = "com.bangdao.metro.travel.user.forgetPwdStep1.post";
    static final String FORGET_STEP2 = "com.bangdao.metro.travel.user.forgetPwdStep2.post";
    static final String MODIFY_PWD = "com.bangdao.metro.travel.user.modifyPassword.post";

    private static final SecureRandom RANDOM = new SecureRandom();

    private MineOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(VERIF_CODE, MineOperations::issueCode);
        backend.register(REGISTER, MineOperations::registerUser);
        backend.register(FORGET_STEP1, call -> {
            checkCode(call, call.required("mobile"));
            return MetroBackend.success(null);
        });
        backend.register(FORGET_STEP2, MineOperations::resetPassword);
        backend.register(MODIFY_PWD, MineOperations::modifyPassword);
        final MetroBackend.Operation passwordLogin = backend.operation(CoreOperations.LOGIN);
        backend.register(CoreOperations.LOGIN, call -> {
            if (call.field("verifCode").isEmpty()) {
                return passwordLogin.answer(call);
            }
            String mobile = call.required("mobile");
            checkCode(call, mobile);
            if (CoreOperations.user(call.backend, mobile) == null) {
                throw new MetroBackend.Refusal("1001", "account does not exist");
            }
            JsonObject res = new JsonObject();
            res.addProperty("authToken", call.backend.login(mobile));
            return MetroBackend.success(res);
        });
    }

    /** A new six-digit code for the mobile number, replacing any earlier one. */
    private static JsonElement issueCode(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.required("mobile");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.backend.put("code/" + mobile, new JsonPrimitive(code));
        return MetroBackend.success(null);
    }

    /** Refuses unless verifCode is the last code issued for mobile. */
    private static void checkCode(MetroBackend.Call call, String mobile) throws MetroBackend.Refusal {
        String code = call.required("verifCode");
        JsonElement issued = call.backend.get("code/" + mobile);
        if (issued == null || !issued.getAsString().equals(code)) {
            throw new MetroBackend.Refusal("1003", "wrong verification code");
        }
    }

    private static JsonElement registerUser(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.required("mobile");
        String password = call.required("password");
        checkCode(call, mobile);
        if (CoreOperations.user(call.backend, mobile) != null) {
            throw new MetroBackend.Refusal("1004", "this mobile number is registered already");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userMobile", mobile);
        user.addProperty("password", password);
        user.addProperty("userId", "U" + mobile);
        user.addProperty("nickname", "");
        user.addProperty("hasPassword", "1");
        user.addProperty("isOpenMetropay", "0");
        call.backend.put("user/" + mobile, user);
        return MetroBackend.success(null);
    }

    private static JsonElement resetPassword(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.required("mobile");
        String password = call.required("password");
        checkCode(call, mobile);
        store(call, mobile, password);
        return MetroBackend.success(null);
    }

    private static JsonElement modifyPassword(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        String oldPassword = call.required("oldPassword");
        String newPassword = call.required("newPassword");
        JsonObject user = CoreOperations.user(call.backend, mobile);
        if (user == null || !user.get("password").getAsString().equals(oldPassword)) {
            throw new MetroBackend.Refusal("1002", "wrong password");
        }
        store(call, mobile, newPassword);
        return MetroBackend.success(null);
    }

    private static void store(MetroBackend.Call call, String mobile, String password) throws MetroBackend.Refusal {
        JsonObject user = CoreOperations.user(call.backend, mobile);
        if (user == null) {
            throw new MetroBackend.Refusal("1001", "account does not exist");
        }
        user = user.deepCopy();
        user.addProperty("password", password);
        call.backend.put("user/" + mobile, user);
    }
}
