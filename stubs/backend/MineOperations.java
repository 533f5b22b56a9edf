// Part of the backend stand-in (see MetroBackend): the mine tab's operations: verification
// codes (issued and kept here; no SMS leaves the machine, so a test reads them with
// backend.get("code/<mobile>")), registration, forgotten password, sign-in by code (the
// password sign-in is CoreOperations'), password change, profile changes (the head picture, sent as
// Base64, kept and served at /user/avatar/<id>.jpg; the city the rider last rode in, kept on the
// profile as merchant), account closing applications, a user's push settings and collections,
// and the signed-in user's achievements.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

final class MineOperations {

    static final String VERIF_CODE = "com.bangdao.metro.travel.verification.mobileVerifCode.post";
    static final String REGISTER = "com.bangdao.metro.travel.user.register.post";
    static final String FORGET_STEP1 = "com.bangdao.metro.travel.user.forgetPwdStep1.post";
    static final String FORGET_STEP2 = "com.bangdao.metro.travel.user.forgetPwdStep2.post";
    static final String MODIFY_PWD = "com.bangdao.metro.travel.user.modifyPassword.post";
    static final String UPDATE_USER_INFO = "com.bangdao.metro.travel.user.updateUserInfo.post";
    static final String SAVE_MERCHANT = "com.bangdao.metro.travel.user.saveUserMerchant";
    static final String COLLECTIONS = "com.bangdao.metro.travel.collection.getCollectionList.get";
    static final String COLLECT_STATION = "com.bangdao.metro.travel.collection.collectStation.post";
    static final String DEL_COLLECTION = "com.bangdao.metro.travel.collection.delCollection.post";
    static final String MOD_COLLECTION = "com.bangdao.metro.travel.collection.modCollection.post";
    static final String LOGOUT_APPLY = "com.bangdao.metro.travel.metroAccount.logoutApply.post";
    static final String PUSH_CONFIG = "com.bangdao.metro.travel.push.getPushConfig.get";
    static final String PUSH_CONFIG_POST = "com.bangdao.metro.travel.push.pushConfig.post";
    static final String ACHIEVEMENTS = "com.bangdao.metro.travel.achieve.getUserAchieveInfo";

    /** Where the head pictures are served. */
    static final String AVATARS = "/user/avatar/";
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
        backend.register(UPDATE_USER_INFO, MineOperations::updateUserInfo);
        ServicesOperations.servePictures(backend, AVATARS);
        backend.register(SAVE_MERCHANT, call -> {
            String mobile = call.user();
            JsonObject user = CoreOperations.user(call.backend, mobile).deepCopy();
            user.addProperty("merchant", call.required("name"));
            call.backend.put("user/" + mobile, user);
            return MetroBackend.success(null);
        });
        backend.register(LOGOUT_APPLY, call -> {
            String mobile = call.user();
            JsonObject application = new JsonObject();
            application.addProperty("reason", call.field("reason"));
            application.addProperty("time", System.currentTimeMillis());
            call.backend.put("logoutApply/" + mobile, application);
            return MetroBackend.success(null);
        });
        backend.register(COLLECTIONS, call -> MetroBackend.success(collections(call)));
        backend.register(COLLECT_STATION, call -> {
            JsonObject all = collections(call);
            JsonObject item = new JsonObject();
            item.addProperty("stationCollectId", "S" + System.nanoTime());
            item.addProperty("collectFlag", call.required("collectType"));
            for (String field : new String[]{"collectName", "collectDesc", "location", "stationId", "lineNo"}) {
                item.addProperty(field, call.field(field));
            }
            all.getAsJsonArray("stationCollectList").add(item);
            call.backend.put("collections/" + call.user(), all);
            return MetroBackend.success(null);
        });
        backend.register(DEL_COLLECTION, call -> {
            String id = call.required("collectId");
            JsonObject all = collections(call);
            for (String list : new String[]{"stationCollectList", "lineCollectList"}) {
                JsonArray items = all.getAsJsonArray(list);
                for (int i = items.size() - 1; i >= 0; i--) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    if (id.equals(field(item, "stationCollectId")) || id.equals(field(item, "lineCollectId"))) {
                        items.remove(i);
                    }
                }
            }
            call.backend.put("collections/" + call.user(), all);
            return MetroBackend.success(null);
        });
        backend.register(MOD_COLLECTION, call -> {
            String id = call.required("collectId");
            JsonObject all = collections(call);
            JsonObject item = MetroBackend.find(all.get("stationCollectList"), "stationCollectId", id);
            if (item == null) {
                throw new MetroBackend.Refusal("1005", "no such collection");
            }
            for (String field : new String[]{"collectName", "collectDesc", "location"}) {
                item.addProperty(field, call.field(field));
            }
            call.backend.put("collections/" + call.user(), all);
            return MetroBackend.success(null);
        });
        backend.register(PUSH_CONFIG, call -> {
            JsonElement saved = call.backend.get("push/" + call.user());
            return MetroBackend.success(saved != null ? saved.getAsJsonObject()
                    : call.backend.data(PUSH_CONFIG).getAsJsonObject());
        });
        backend.register(PUSH_CONFIG_POST, call -> {
            JsonObject config = new JsonObject();
            config.addProperty("allowed", call.required("allowed"));
            config.addProperty("noDisturb", call.required("noDisturb"));
            // The quiet hours are needed only while do-not-disturb is on; the app sends them empty otherwise.
            boolean quiet = "1".equals(call.field("noDisturb"));
            for (String field : new String[]{"startTime", "endTime"}) {
                config.addProperty(field, quiet ? call.required(field) : call.field(field));
            }
            call.backend.put("push/" + call.user(), config);
            return MetroBackend.success(null);
        });
        backend.register(ACHIEVEMENTS, MineOperations::achievements);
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
    static void checkCode(MetroBackend.Call call, String mobile) throws MetroBackend.Refusal {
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

    /** Changes the signed-in user's nickname and gender, and the head picture when one is sent. */
    private static JsonElement updateUserInfo(MetroBackend.Call call) throws MetroBackend.Refusal {
        String mobile = call.user();
        JsonObject user = CoreOperations.user(call.backend, mobile);
        if (user == null) {
            throw new MetroBackend.Refusal("1001", "account does not exist");
        }
        user = user.deepCopy();
        user.addProperty("nickname", call.required("nickname"));
        user.addProperty("gender", call.field("gender"));
        if (!call.field("avatar").isEmpty()) {
            // The picture itself (Base64) is kept; the profile names where the backend serves it.
            String path = AVATARS + UUID.randomUUID() + ".jpg";
            ServicesOperations.keepPicture(call.backend, path, call.field("avatar"));
            user.addProperty("avatar", call.backend.baseUrl() + path);
        }
        call.backend.put("user/" + mobile, user);
        return MetroBackend.success(null);
    }

    /**
     * Every achievement of the data file's list as the signed-in user stands with it (the file's
     * riders/<mobile>/<achieveId> over the achievement's own fields: none reached at first), and
     * how many the user has reached (level above 0).
     */
    private static JsonElement achievements(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonObject data = call.backend.data(ACHIEVEMENTS).getAsJsonObject();
        JsonObject progress = data.getAsJsonObject("riders").getAsJsonObject(call.user());
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("achievements")) {
            JsonObject achievement = e.getAsJsonObject().deepCopy();
            JsonObject mine = progress == null ? null : progress.getAsJsonObject(achievement.get("achieveId").getAsString());
            if (mine != null) {
                mine.entrySet().forEach(field -> achievement.add(field.getKey(), field.getValue()));
            }
            if (achievement.get("level").getAsInt() > 0) {
                count++;
            }
            list.add(achievement);
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", count);
        res.add("achieveList", list);
        return MetroBackend.success(res);
    }

    /** The signed-in user's collections (stations and places, lines), empty at first. */
    private static JsonObject collections(MetroBackend.Call call) throws MetroBackend.Refusal {
        JsonElement saved = call.backend.get("collections/" + call.user());
        if (saved != null) {
            return saved.getAsJsonObject().deepCopy();
        }
        JsonObject all = new JsonObject();
        all.add("stationCollectList", new JsonArray());
        all.add("lineCollectList", new JsonArray());
        return all;
    }

    private static String field(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
