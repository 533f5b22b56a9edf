// Part of the backend stand-in (see MetroBackend): the bluetooth screens' operations: the cloud
// BOM (ticket office) fix of a ride whose entry or exit the gates did not record. The answer is the
// code's application area (bytes 28-67) with the fixed station and time, as the app writes it back.
package backend;

import com.google.gson.JsonObject;

final class BluetoothOperations {

    static final String CLOUD_BOM_UPDATE = "com.bangdao.metro.travel.cloudbom.cloudBomUpdate.post";
    /** Code times count seconds in China time (UTC+8). */
    static final long CHINA_OFFSET = 8 * 3600;
    static final int AREA_FROM = 28;
    static final int AREA_TO = 68;

    private BluetoothOperations() {
    }

    static void register(MetroBackend backend) {
        backend.register(CLOUD_BOM_UPDATE, BluetoothOperations::cloudBomUpdate);
    }

    /** updateType "1" records the entry at stationCode now, "2" the exit. */
    static JsonObject cloudBomUpdate(MetroBackend.Call call) throws MetroBackend.Refusal {
        String user = call.user();
        String station = call.required("stationCode");
        String code = call.required("qrcodeStr");
        String type = call.required("updateType");
        if (!station.matches("[0-9A-Fa-f]{4}") || !code.matches("[0-9A-Fa-f]{256}")) {
            throw new MetroBackend.Refusal("0002", "unknown station or ride code");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new MetroBackend.Refusal("0002", "unknown update type " + type);
        }
        boolean entry = "1".equals(type);
        byte[] area = new byte[AREA_TO - AREA_FROM];
        for (int i = 0; i < area.length; i++) {
            area[i] = (byte) Integer.parseInt(code.substring((AREA_FROM + i) * 2, (AREA_FROM + i) * 2 + 2), 16);
        }
        // the flag's first two bits: 01 inside (entered), 10 outside (left)
        int state = (area[0] & 0xC0) >> 6;
        if (entry == (state == 1)) {
            throw new MetroBackend.Refusal("0099", entry ? "The entry is recorded already." : "The exit is recorded already.");
        }
        int at = entry ? 1 : 9;
        long now = System.currentTimeMillis() / 1000 + CHINA_OFFSET;
        area[0] = (byte) ((area[0] & 0x3F) | (entry ? 0x40 : 0x80));
        area[at] = (byte) Integer.parseInt(station.substring(0, 2), 16);
        area[at + 1] = (byte) Integer.parseInt(station.substring(2, 4), 16);
        area[at + 2] = 0;
        area[at + 3] = 0;
        for (int i = 0; i < 4; i++) {
            area[at + 4 + i] = (byte) (now >> (24 - 8 * i));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : area) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        JsonObject fix = new JsonObject();
        fix.addProperty("stationCode", station);
        fix.addProperty("updateType", type);
        fix.addProperty("updateTime", call.field("updateTime"));
        call.backend.put("cloudbom/" + user, fix);
        JsonObject res = new JsonObject();
        res.addProperty("qrcodeData", hex.toString());
        return MetroBackend.success(res);
    }
}
