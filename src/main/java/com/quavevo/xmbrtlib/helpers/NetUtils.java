/*
 * Makes the library's HTTP calls and turns the JSON replies into beans or listener callbacks. Each
 * public method builds a URL from ApiUrls' base URL and a path, runs the request on a new thread
 * through a FutureTask, and then blocks on get(), so the caller's thread waits and the
 * OnNetListener is called on it. Server code 0 goes to onRequestSuccess and any other code to
 * onRequestFailed; any exception, including a parse error, goes to onRequestFailed with 400500.
 */
package com.quavevo.xmbrtlib.helpers;

import com.quavevo.xmbrtlib.XMBRTLib;
import com.quavevo.xmbrtlib.bean.BaseBean;
import com.quavevo.xmbrtlib.bean.CodeInfoBean;
import com.quavevo.xmbrtlib.bean.OrderBean;
import com.quavevo.xmbrtlib.bean.OrderDtoBean;
import com.quavevo.xmbrtlib.listener.OnNetListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.metro.tracking.util.LogStrings;

public class NetUtils {
    private static final String TAG = "NetUtils";
    /**
     * Created eagerly, and it holds no per-request state, so one instance serves all calls.
     */
    private static NetUtils instance = new NetUtils();

    public static NetUtils getInstance() {
        return instance;
    }

    /**
     * 发起一个http get请求
     */
    private FutureTask<String> requestInThread(final String url) {
        // One new thread per request; the error buffer is handed to the task and is not read here.
        final StringBuilder errorMessage = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<>(new GetRequestTask(this, url, errorMessage));
        new Thread(futureTask).start();
        return futureTask;
    }
    /**
     * 发起一个http post请求
     */
    private FutureTask<String> runInThread(final String url, final String orderDtoJsonString) {
        // Same pattern as requestInThread, but the task is given the JSON body to post.
        final StringBuilder errorMessage = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<>(new ReplacementTicketTask(this, url, orderDtoJsonString, errorMessage));
        new Thread(futureTask).start();
        return futureTask;
    }

    /**
     * 将订单 bean 转换为 json 字符串
     */
    private String buildOrderDtoJson(final OrderDtoBean orderDtoBean) {
        // Builds a nested object with the order fields under "orderDTO" beside ticketSign,
        // transFlag and sign; on JSONException it returns "", and the caller still posts that.
        String orderDtoJsonString;
        try {
            JSONObject orderDtoJsonObject = new JSONObject();
            orderDtoJsonObject.put("area", orderDtoBean.getOrderDTO().getArea());
            orderDtoJsonObject.put("bluetoothAddr", orderDtoBean.getOrderDTO().getBluetoothAddr());
            orderDtoJsonObject.put("consumptionNum", orderDtoBean.getOrderDTO().getConsumptionNum());
            orderDtoJsonObject.put("consumptionSign", orderDtoBean.getOrderDTO().getConsumptionSign());
            orderDtoJsonObject.put("enterSite", orderDtoBean.getOrderDTO().getEnterSite());
            orderDtoJsonObject.put("enterTime", orderDtoBean.getOrderDTO().getEnterTime());
            orderDtoJsonObject.put("exitSite", orderDtoBean.getOrderDTO().getExitSite());
            orderDtoJsonObject.put("exitTime", orderDtoBean.getOrderDTO().getExitTime());
            orderDtoJsonObject.put("industry", orderDtoBean.getOrderDTO().getIndustry());
            orderDtoJsonObject.put("makeUpFlag", orderDtoBean.getOrderDTO().getMakeUpFlag());
            orderDtoJsonObject.put("qrcodeNum", orderDtoBean.getOrderDTO().getQrcodeNum());
            orderDtoJsonObject.put("thisFee", orderDtoBean.getOrderDTO().getThisFee());
            orderDtoJsonObject.put("thisSum", orderDtoBean.getOrderDTO().getThisSum());
            orderDtoJsonObject.put("transFlag", orderDtoBean.getOrderDTO().getTransFlag());
            orderDtoJsonObject.put("userId", orderDtoBean.getOrderDTO().getUserId());
            orderDtoJsonObject.put("userToken", orderDtoBean.getOrderDTO().getUserToken());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ticketSign", orderDtoBean.getTicketSign());
            jsonObject.put("transFlag", orderDtoBean.getTransFlag());
            jsonObject.put("sign", orderDtoBean.getSign());
            jsonObject.put("orderDTO", orderDtoJsonObject);
            orderDtoJsonString = jsonObject.toString();
            // 内容含用户令牌，只记录长度
            Logger2.info(TAG, "orderDtoJsonString length : " + orderDtoJsonString.length());
        } catch (JSONException e) {
            e.printStackTrace();
            orderDtoJsonString = "";
            Logger2.info(TAG, "JSONException orderDtoJsonString : " + orderDtoJsonString);
        }
        return orderDtoJsonString;
    }

    /**
     * 解析 CodeInfoBean 的 json 格式
     */
    private BaseBean<CodeInfoBean> parseCodeInfo(final String codeJsonString) throws JSONException {
        // 内容含令牌和密钥，只记录长度
        Logger2.debug(TAG, "codeJsonString length : " + (codeJsonString == null ? 0 : codeJsonString.length()));
        JSONObject jsonObject = new JSONObject(codeJsonString);
        // getInt and getString throw JSONException when code or msg is missing or of the wrong
        // type, which the caller turns into 400500.
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        if (code != 0) {
            return new BaseBean<CodeInfoBean>(code, msg, null);
        }
        JSONObject dataObject = jsonObject.getJSONObject("data");
        CodeInfoBean codeInfoBean = new CodeInfoBean();
        // Every data field is required: a single missing key throws, and the whole reply becomes a
        // 400500 failure instead of a partial bean.
        codeInfoBean.setCityCode(dataObject.getString("cityCode"));
        codeInfoBean.setBusinessCode(dataObject.getString("businessCode"));
        codeInfoBean.setMerchantNo(dataObject.getString("merchantNo"));
        codeInfoBean.setMerchantAcc(dataObject.getString("merchantAcc"));
        codeInfoBean.setConProKey(dataObject.getString("conProKey"));
        codeInfoBean.setFactor(dataObject.getString("factor"));
        codeInfoBean.setToken(dataObject.getString("token"));
        codeInfoBean.setUserAuth(dataObject.getString("userAuth"));
        codeInfoBean.setBankMac(dataObject.getString("bankMac"));
        codeInfoBean.setCardType(dataObject.getString("cardType"));
        codeInfoBean.setDataMac(dataObject.getString("dataMac"));
        codeInfoBean.setRefreshInterval(dataObject.getString("refreshInterval"));
        codeInfoBean.setRfu(dataObject.getString("rfu"));
        codeInfoBean.setRemark(dataObject.getString("remark"));
        // code and msg are read before "data", so an error response without a "data" object
        // still reaches the caller with the server's own code and message.
        return new BaseBean<>(code, msg, codeInfoBean);
    }

    /**
     * 解析订单列表信息
     */
    private List<OrderBean> parseOrders(JSONArray array) throws JSONException {
        // An empty array gives an empty list, while one order with a missing or non-integer field
        // aborts the whole list.
        List<OrderBean> orders = new ArrayList<>();
        for (int i = 0, count = array.length(); i < count; i++) {
            JSONObject orderJsonObject = array.getJSONObject(i);
            OrderBean orderBean = new OrderBean(orderJsonObject.getString("area"),
                    orderJsonObject.getString("createdAt"),
                    orderJsonObject.getString("enterSite"),
                    orderJsonObject.getInt("enterTime"),
                    orderJsonObject.getString("exitSite"),
                    orderJsonObject.getInt("exitTime"),
                    orderJsonObject.getInt("id"),
                    orderJsonObject.getString("industry"),
                    orderJsonObject.getString("orderId"),
                    orderJsonObject.getInt("thisFee"),
                    orderJsonObject.getInt("payFee"),
                    orderJsonObject.getString("updatedAt"),
                    orderJsonObject.getString("userId"));
            orders.add(orderBean);
        }
        return orders;
    }

    /**
     * 解析订单分页列表信息
     */
    private BaseBean<List<OrderBean>> parseOrderList(String orderListJsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(orderListJsonString);
        // data is read in the same expression as code, so an error reply without a "data" array
        // throws here, and the caller reports 400500 rather than the server's code.
        return new BaseBean<>(jsonObject.getInt("code"), jsonObject.getString("msg"), parseOrders(jsonObject.getJSONArray("data")));
    }


    /**
     * 解析替换券码信息
     */
    private Map<String, String> parseReplacementTicket(String replacementTicketJsonString) {
        // Parse errors are logged and swallowed, so the map keeps whatever keys were set before
        // the failure; for example, {"code":5,"msg":"x"} with no data yields code "5" and msg "x"
        // but no "data".
        Map<String, String> replacementTicketMap = new HashMap<>();
        try {
            Logger2.debug(TAG, "replacementTicketJsonString : " + replacementTicketJsonString);
            JSONObject jsonObject = new JSONObject(replacementTicketJsonString);
            replacementTicketMap.put("code", String.valueOf(jsonObject.getInt("code")));
            replacementTicketMap.put("msg", jsonObject.getString("msg"));
            replacementTicketMap.put("data", jsonObject.getJSONObject("data").getString("ticketSign"));
        } catch (JSONException e) {
            Logger2.debug(TAG, LogStrings.newBuilderFromString("JSONException formatReplacementTicketJsonString : ").append(e.toString()).toString());
        }
        return replacementTicketMap;
    }

    /**
     * 发起 post 请求，根据订单信息获取最新一返券码
     */
    public void postReplacementTicket(final String pathString, final OrderDtoBean orderDtoBean, final OnNetListener<String> onNetListener) {
        Logger2.info("postReplacementTicket", "begin");
        // A body that failed to build is "" and is still posted.
        String orderDtoJsonString = buildOrderDtoJson(orderDtoBean);

        FutureTask<String> replacementTicketTask = runInThread(ApiUrls.Host.getBaseUrl() + pathString, orderDtoJsonString);
        try {
            // get() blocks until the thread ends. Code "0" with no "data" makes requireNonNull
            // throw, which gives 400500, and an unparseable reply leaves the map empty, which
            // fails the same way at "code".
            final Map<String, String> replacementTicketMap = parseReplacementTicket(replacementTicketTask.get());
            if (Objects.requireNonNull(replacementTicketMap.get("code")).equals("0")) {
                onNetListener.onRequestSuccess(Objects.requireNonNull(replacementTicketMap.get("data")));
            } else {
                onNetListener.onRequestFailed(Integer.parseInt(Objects.requireNonNull(replacementTicketMap.get("code"))), Objects.requireNonNull(replacementTicketMap.get("msg")));
            }
        } catch (Exception e) {
            Logger2.info(TAG, LogStrings.newBuilderFromString("postReplacementTicket :").append(e.toString()).toString());
            onNetListener.onRequestFailed(400500, e.toString());
        }
    }

    /**
     * 获取 CodeInfoBean 信息
     */
    public void getFactor(String pathString, String token, String sign, final OnNetListener<CodeInfoBean> onNetListener) {
        Logger2.info("getFactor", "begin");

        StringBuilder sb = new StringBuilder();
        // Example: path "/f", token "t" and sign "s" give baseUrl + "/f?token=t&sign=s".
        sb.append(ApiUrls.Host.getBaseUrl()).append(pathString).append("?token=").append(token).append("&sign=").append(sign);
        FutureTask<String> futureTask = requestInThread(sb.toString());
        try {
            BaseBean<CodeInfoBean> codeInfo = parseCodeInfo(futureTask.get());
            if (codeInfo.getCode() == 0) {
                onNetListener.onRequestSuccess(codeInfo.getData());
            } else {
                onNetListener.onRequestFailed(codeInfo.getCode(), codeInfo.getMsg());
            }
        } catch (Exception e) {
            Logger2.debug("getFactor 2", e.toString());
            onNetListener.onRequestFailed(400500, e.toString());
        }
    }

    /**
     * 发起 get 请求，获取订单列表
     */
    public void queryOrderPage(String pathString, int page, final OnNetListener<List<OrderBean>> onNetListener) {
        Logger2.info("postReplacementTicket", "begin");
        String userId = XMBRTLib.getUserId();
        // The signature covers userId and page, the same two values placed in the query string.
        String sign = RequestParams.Builder.newInstance()
                .add("userId", userId)
                .add("page", page)
                .sign();
        // Example: page 2 gives baseUrl + path + "?userId=" + id + "&page=2&sign=" + sign.
        String urlString = ApiUrls.Host.getBaseUrl() + pathString + "?userId=" + userId + "&page=" + page + "&sign=" + sign;

        FutureTask<String> replacementTicketTask = requestInThread(urlString);
        try {
            // get() blocks the caller until the request thread finishes; an error reply without a
            // data array lands in the catch below.
            BaseBean<List<OrderBean>> orderList = parseOrderList(replacementTicketTask.get());
            if (orderList.getCode() == 0) {
                onNetListener.onRequestSuccess(orderList.getData());
            } else {
                onNetListener.onRequestFailed(orderList.getCode(), orderList.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info(TAG, "postReplacementTicket :" + e.toString());
            onNetListener.onRequestFailed(400500, e.toString());
        }
    }
}
