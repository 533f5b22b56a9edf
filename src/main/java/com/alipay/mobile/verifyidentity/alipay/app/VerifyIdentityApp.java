/*
 * Runs as a launchable micro-application that starts one identity verification from its launch
 * parameters and then destroys itself. onCreate keeps the Bundle, and onStart first hands an app
 * data provider to the engine once per process, guarded by a static flag, before calling
 * startVerifyEngine; onRestart calls it again with its new Bundle. startVerifyEngine copies the
 * parameters into a Starter and normalizes verifyType to a VerifyType name. It then picks a
 * listener, either one already registered with the service or one that reports through
 * callbackUrl, and dispatches to the matching engine method. Every path that returns normally ends
 * in destroy.
 */
package com.alipay.mobile.verifyidentity.alipay.app;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.verifyidentity.alipay.listener.SchemeVIListener;
import com.alipay.mobile.verifyidentity.alipay.listener.SchemeVIListenerOfVid;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.alipay.service.impl.VerifyIdentityServiceImpl;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.common.VerifyType;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;
import com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine;
import com.alipay.mobile.verifyidentity.log.VerifyLogCat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 身份核验应用入口，根据启动参数发起核身流程
 */

public class VerifyIdentityApp extends ActivityApplication {

    private static final String logTag = VerifyIdentityApp.class.getSimpleName();

    /**
     * Static, so it is shared by all instances; it is set only once the service actually holds a
     * provider.
     */
    private static AtomicBoolean appDataSet = new AtomicBoolean(false);

    /**
     * Kept from onCreate for use in onStart; onRestart uses the Bundle it is given instead.
     */
    private Bundle launchParams;

    @Override
    public void onCreate(Bundle bundle) {
        this.launchParams = bundle;
    }

    @Override
    public void onRestart(Bundle bundle) {
        startVerifyEngine(bundle);
    }

    @Override
    public void onStart() {
        setEngineAppData();

        startVerifyEngine(launchParams);
    }

    @Override
    public void onStop() {
    }


    @Override
    public void onDestroy(Bundle bundle) {
    	
    }
    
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

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Holds one request's parameters. It is an inner class so that bindListener and startVerify
     * can use the app's context and removeVerifyParams. transformVerifyType must run first, since
     * both other methods call VerifyType.valueOf on verifyType.
     */
    public class Starter{
    	
    	public String verifyId = "";
    	
    	public String token = "";
		 
	    /** 外部业务名字  */
	    public String bizName = "";
	    
	    /**
	     * Holds the raw launch value until transformVerifyType replaces it with a VerifyType name.
	     */
	    public String verifyType = "";
	    
	    /** 用户在外部的用户id  */
	    public String logonId = "";
	    
	    public String sceneId = "";
	    
	    public String bizId = "";
	    
	    public String bizRequestData = "";
	    
	    /**
	     * Filled from the "nextStep" launch key, not from a key of its own.
	     */
	    public String moduleName = "";

	    public String moduleData = "";
	    
	    /**
	     * Only the TOKEN type uses listener; every other type uses viListener.
	     */
	    public VerifyIdentityListener listener = null;
	    
	    public VIListenerByVerifyId viListener = null;

	    private Starter() {
	    }
	    
    	/**
    	 * Fetches the listener a caller registered with the service beforehand. The key is token
    	 * for TOKEN, sceneId for FAST_INIT, and verifyId for VERIFYID, FAST_DIRECT and VERIFY. The
    	 * service is cast to VerifyIdentityServiceImpl, so it must be that class.
    	 */
    	public void bindListener() {
    		VerifyIdentityService viService = (VerifyIdentityService) getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
    		VerifyLogCat.i(logTag, "viService ClassLoader: " + viService.getClass().getClassLoader());
    		VerifyLogCat.i(logTag, "VerifyIdentityService ClassLoader: " + VerifyIdentityService.class.getClassLoader());
    		VerifyLogCat.i(logTag, "VerifyIdentityServiceImpl ClassLoader: " + VerifyIdentityServiceImpl.class.getClassLoader());
    		
			switch(VerifyType.valueOf(verifyType)){
			case TOKEN:
				listener = ((VerifyIdentityServiceImpl)viService).getListener(token);
				break;
			case VERIFYID:
				viListener = ((VerifyIdentityServiceImpl)viService).getVIListener(verifyId);
				break;
			case FAST_DIRECT:
				viListener = ((VerifyIdentityServiceImpl)viService).getVIListener(verifyId);
				break;
			case FAST_INIT:
				viListener = ((VerifyIdentityServiceImpl)viService).getVIListener(sceneId);
				break;
			case VERIFY:
				viListener = ((VerifyIdentityServiceImpl)viService).getVIListener(verifyId);
				break;
			}
    	}
    	
    	public void startVerify(Bundle bundle){
    		// Strips the ten consumed keys so only extra launch parameters reach the engine.
    		// callbackUrl is not among the removed keys and stays in the Bundle.
    		bundle = removeVerifyParams(bundle);
    		switch(VerifyType.valueOf(verifyType)){
			case TOKEN:
				VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
    				.startVerifyByToken(token, bizName, bundle, listener);
				break;
			case VERIFYID:
				VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
					.startVerifyByVerifyId(verifyId, token, bizName, bundle, viListener);
				break;
			case FAST_DIRECT:
				// moduleName, which holds the launch value of "nextStep", is passed as the module
				// to run.
				VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
					.fastVerifyWithModuleRequest(verifyId, token, moduleName, moduleData, bizRequestData, bundle, viListener,bizName);
				break;
			case FAST_INIT:
				VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
					.fastVerifyWithInitRequest(logonId, sceneId, bizId, bizRequestData, bundle, viListener,bizName);
				break;
			case VERIFY:
				VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
					.unifiedStartByVerifyId(verifyId, moduleData, bizRequestData, bundle, viListener);
				break;
    		}
    	}
    	
    	/**
    	 * Maps launch values to enum names. Empty or "standard" becomes TOKEN when verifyId is
    	 * empty and VERIFYID when it is not; "verify_init" becomes FAST_INIT, "verify_module"
    	 * becomes FAST_DIRECT, and "verify" in any case becomes VERIFY. For example, a null
    	 * verifyType with verifyId "" and token "t1" yields "TOKEN". It returns "" when both ids
    	 * are empty, and other values are returned unchanged.
    	 */
    	public String transformVerifyType(){
    		if (TextUtils.isEmpty(verifyType)|| "standard".equalsIgnoreCase(verifyType)) {
                VerifyLogCat.w(logTag, "startVIEngine verifyType is empty");
                if(TextUtils.isEmpty(verifyId) && TextUtils.isEmpty(token)){
                	VerifyLogCat.w(logTag, "startVIEngine verifyId & token are empty");
                	return "";
                }else if (TextUtils.isEmpty(verifyId)) {
        			verifyType = VerifyType.TOKEN.name();
                }else{
                	verifyType = VerifyType.VERIFYID.name();
                }
    		}else if("verify_init".equalsIgnoreCase(verifyType)){
    			verifyType = VerifyType.FAST_INIT.name();
    		}else if("verify_module".equalsIgnoreCase(verifyType)){
    			verifyType = VerifyType.FAST_DIRECT.name();
    		}else if(VerifyType.VERIFY.name().equalsIgnoreCase(verifyType)){
    			verifyType = VerifyType.VERIFY.name();
    		}
    		return verifyType;
    	}
    }
    
    private void startVerifyEngine(Bundle bundle){
    	
    	// A missing Bundle ends the app at once without starting anything.
    	if (bundle == null) {
            VerifyLogCat.w(logTag, "startVIEngine params is null");
            destroy(null);
            return;
        }
    	
    	Starter starter = new Starter();
    	starter.verifyId = bundle.getString("verifyId");
    	starter.token = bundle.getString("token");
    	starter.bizName = bundle.getString("bizName");
    	starter.verifyType = bundle.getString("verifyType");
    	starter.logonId = bundle.getString("logonId");
    	starter.sceneId = bundle.getString("sceneId");
    	starter.bizId = bundle.getString("bizId");
    	starter.bizRequestData = bundle.getString("bizRequestData");
    	starter.moduleName = bundle.getString("nextStep");
    	starter.moduleData = bundle.getString("moduleData");
    	
    	// 转化VerifyType
    	String verifyType = starter.transformVerifyType();
    	// An empty result means neither id was given, so the app closes without a verification.
    	if (TextUtils.isEmpty(verifyType)) {
            destroy(null);
            return;
        }
    	
    	// Without a callbackUrl, the listener must already be registered with the service. With
    	// one, a scheme listener built from the URL reports the result: the token form for TOKEN
    	// and the Vid form otherwise.
    	String callBackUrl = bundle.getString("callbackUrl");
    	if(TextUtils.isEmpty(callBackUrl)){// 没有回调
    		// 注册回调
    		starter.bindListener();
    	}else{// 有回调地址时通过scheme回调结果
    		if(VerifyType.TOKEN.equals(VerifyType.valueOf(verifyType))){
    			starter.listener = new SchemeVIListener(callBackUrl);
    		}else{
    			starter.viListener = new SchemeVIListenerOfVid(callBackUrl);
    		}
    	}
    	// 调用
    	starter.startVerify(bundle);
    	
    	// Called once the engine call returns; results reach the caller only through the listener
    	// chosen above.
    	destroy(null);
    }

    /**
     * Proceeds only while the flag is unset and the service exists. For a supported client whose
     * service has no provider yet, it creates one by reflection. If the service now holds a
     * provider, it sets the flag and gives that provider to the engine. A failed creation is only
     * logged and leaves the flag false, so the next onStart tries again.
     */
    private void setEngineAppData() {
        VerifyLogCat.d(logTag, "isSet: " + appDataSet.get());
        VerifyIdentityService viService = (VerifyIdentityService) getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
        // 设置appData信息
        if (!appDataSet.get() && viService != null) {
        	VerifyLogCat.d(logTag, "setEngineAppData");
        	if(isSupportedClient()){
        		// 初始化AppData
                if (viService.getAppDataProvider() == null) {
                    try {
                    	VerifyLogCat.d(logTag, "start initialize appDataProvider");
                    	// Loaded by class name through reflection; newInstance needs an accessible
                    	// no-argument constructor.
                    	viService.setAppDataProvider((AppDataProvider) Class.forName("com.alipay.mobile.verifyidentity.alipay.dataprovider.AlipayDataProvider").newInstance());
                    	VerifyLogCat.d(logTag, "done initializing appDataProvider");
                    } catch (Exception e) {
						VerifyLogCat.e(logTag, "Error occurs when initializing appDataProvider!");
                    }
                }
        	}
            // 如果AppDataProvider被设置，则配置engine
            if (viService.getAppDataProvider() != null) {
            	appDataSet.set(true);
                // 将AppDataProvider设置给engine
            	VerifyIdentityEngine.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).setAppDataProvider(viService.getAppDataProvider());
            }
        }
    }
    
    /**
     * 判断当前是否为支持的客户端包名
     */
    private boolean isSupportedClient() {
        // Compares the host package name, ignoring case, with the two names listed. Only those
        // hosts get a reflectively created provider.
        String currentPackageName = getMicroApplicationContext().getApplicationContext().getPackageName();
        VerifyLogCat.i(logTag, "当前客户端的包名：" + currentPackageName);
        if ("com.eg.android.AlipayGphone".equalsIgnoreCase(currentPackageName) || "com.eg.android.AlipayGphoneRC".equalsIgnoreCase(currentPackageName)){
            return true;
        }
        return false;
    }

}
