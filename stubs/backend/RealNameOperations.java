// Part of the backend stand-in (see MetroBackend): the real-name verification that opening riding
// asks for: whether the signed-in user is verified ("verified/<mobile>"), and the verification
// itself, which refuses an empty name, number or type and an ID card number that is not 18
// characters. The document types answer from data/verified-types.json.
package backend;

import com.google.gson.JsonObject;

final class RealNameOperations {

    static final String CHECK_VERIFIED = "com.bangdao.metro.travel.user.checkVerified.get";
    static final String USER_VERIFIED = "com.bangdao.metro.travel.verified.userVerified.get";
    static final String VERIFIED_TYPES = "com.bangdao.metro.travel.verified.getVerifiedType.get";

    private RealNameOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(VERIFIED_TYPES, call -> call.backend.data("verified-types"));
        backend.register(CHECK_VERIFIED, call -> {
            JsonObject res = new JsonObject();
            res.addProperty("verified", call.backend.get("verified/" + call.user()) != null);
            return MetroBackend.success(res);
        });
        backend.register(USER_VERIFIED, call -> {
            String user = call.user();
            JsonObject cert = new JsonObject();
            cert.addProperty("certName", call.required("certName"));
            cert.addProperty("certNo", call.required("certNo"));
            cert.addProperty("certType", call.required("certType"));
            if ("IDENTITY_CARD".equals(call.field("certType")) && call.field("certNo").trim().length() != 18) {
                throw new MetroBackend.Refusal("0002", "the ID card number must have 18 characters");
            }
            call.backend.put("verified/" + user, cert);
            return MetroBackend.success(null);
        });
    }
}
