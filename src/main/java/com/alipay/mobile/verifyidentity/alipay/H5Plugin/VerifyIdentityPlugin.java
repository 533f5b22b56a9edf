/*
 * Intercepts the "verifyIdentity" JavaScript bridge action from H5 pages and turns its parameters
 * into a call on the verify-identity service. onPrepare adds the action to the event filter, and
 * interceptEvent claims matching events and hands them to startVerify. startVerify reads the named
 * fields, strips them out of a Bundle of all parameters and picks a service method by verifyType.
 * Results go back to the page through a listener built around the bridge context; only a missing
 * parameter object is answered directly, with code "2000".
 */
package com.alipay.mobile.verifyidentity.alipay.H5Plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.verifyidentity.alipay.listener.H5PluginVIListener;
import com.alipay.mobile.verifyidentity.alipay.listener.H5PluginVIListenerOfVid;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.log.VerifyLogCat;
import com.alipay.mobile.verifyidentity.utils.VIUtils;

public class VerifyIdentityPlugin implements H5Plugin {
	
    private static final String logTag = VerifyIdentityPlugin.class.getSimpleName();
    
	@Override
	public void onInitialize(H5CoreNode paramH5CoreNode) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        return false;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        String eventAction = event.getAction();
        
        VerifyLogCat.i(logTag, "receive js action: " + eventAction);
        
        // 拦截js事件
        if ("verifyIdentity".equals(eventAction)) {
            // Returning true consumes the event, while any other action falls through with false.
            startVerify(event, bridgeContext);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter paramH5EventFilter) {
        VerifyLogCat.i(logTag, "onPrepare add action: verifyIdentity");
        // 添加拦截js事件
        paramH5EventFilter.addAction("verifyIdentity");
    }
    
    /**
     * Any exception thrown while parsing or dispatching is caught and only logged, so in that case
     * the page receives no bridge result.
     */
    private void startVerify(H5Event paramH5Event, H5BridgeContext paramH5BridgeContext){
        try {
            JSONObject paramsJsonObj = paramH5Event.getParam();
            if (paramsJsonObj == null) {// 错误的参数
                // The page gets code "2000" at once and no verification is started.
                JSONObject result = new JSONObject();
                result.put("code", "2000");
                paramH5BridgeContext.sendBridgeResult(result);
            } else {
            	// getString returns null for an absent key, and those nulls are passed on
            	// unchanged to the service.
            	String verifyId = paramsJsonObj.getString("verifyId");
            	String token = paramsJsonObj.getString("token");
            	String bizName = paramsJsonObj.getString("bizName");
            	String verifyType = paramsJsonObj.getString("verifyType");
            	String logonId = paramsJsonObj.getString("logonId");
            	String sceneId = paramsJsonObj.getString("sceneId");
            	String bizId = paramsJsonObj.getString("bizId");
            	String bizRequestData = paramsJsonObj.getString("bizRequestData");
            	String nextStep = paramsJsonObj.getString("nextStep");
            	String moduleData = paramsJsonObj.getString("moduleData");
            	
                // VIUtils.a yields a Bundle of the whole parameter object; removing the ten
                // consumed keys leaves only extra keys to travel on as transparent data.
                Bundle transparentData = removeVerifyParams(VIUtils.a(paramsJsonObj));
                
                VerifyLogCat.d(logTag, "startVerifyIdentity verifyId: " + verifyId + " token:" + token);
                // If this lookup returns null, nothing is started and no result is sent.
                VerifyIdentityService viService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                
                if(viService != null){
                	// An empty or "standard" verifyType takes the classic path in the else branch.
                	// Other values are matched case-insensitively against "verify_init",
                	// "verify_module" and "verify"; any other value starts nothing.
                	if(!TextUtils.isEmpty(verifyType) && !"standard".equalsIgnoreCase(verifyType)){
                		if("verify_init".equalsIgnoreCase(verifyType)){
                			viService.fastVerifyWithInitRequest(logonId, sceneId, bizId, bizRequestData, transparentData, new H5PluginVIListenerOfVid(paramH5BridgeContext),bizName);
                		}else if("verify_module".equalsIgnoreCase(verifyType)){
                			viService.fastVerifyWithModuleRequest(verifyId, token, nextStep, moduleData, bizRequestData, transparentData, 
                					new H5PluginVIListenerOfVid(paramH5BridgeContext),bizName);
                		}else if("verify".equalsIgnoreCase(verifyType)){
                			viService.unifiedStartByVerifyId(verifyId, moduleData, bizRequestData, transparentData, new H5PluginVIListenerOfVid(paramH5BridgeContext));
                		}
                	}else{
                		// Without a verifyId, the token alone drives the flow with the plain
                		// listener. Otherwise both ids go to the verifyId variant with the Vid
                		// listener.
                		if(TextUtils.isEmpty(verifyId)){
                			viService.startVerifyByToken(token, bizName, transparentData, new H5PluginVIListener(paramH5BridgeContext));
                        }else{
                        	viService.startVerifyByVerifyId(verifyId, token, bizName, transparentData, new H5PluginVIListenerOfVid(paramH5BridgeContext));
                        }
                	}
                }
            }
        } catch (Exception e) {
            VerifyLogCat.e(logTag, "startVerifyIdentity error: " + e.getMessage());
        }
    }
    
    /**
     * Mutates and returns the same Bundle. The removed keys match the ten read in startVerify, so
     * a new named parameter must be added in both places.
     */
    private Bundle removeVerifyParams(Bundle transparentData){
    	transparentData.remove("verifyId");
		transparentData.remove("token");
		transparentData.remove("bizName");
		transparentData.remove("verifyType");
		transparentData.remove("logonId");
		transparentData.remove("sceneId");
		transparentData.remove("bizId");
		transparentData.remove("bizRequestData");
		transparentData.remove("nextStep");
		transparentData.remove("moduleData");
		return transparentData;
    }

}
