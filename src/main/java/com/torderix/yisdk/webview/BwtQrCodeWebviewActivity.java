/*
 * Hosts one H5 page in a WebView and connects the page's JavaScript to native actions: top-bar
 * updates, location, file picking, payment results and QR codes from a bridge built by reflection.
 * onCreate reads the launch extras and builds the JavaScript interface object stamped with
 * startTime. It then builds the WebView, starts the load with a timeout log, and starts an
 * H5Dispatcher over that WebView. Page requests arrive as H5Event2 objects in handleEvent, which
 * routes each one to the dispatcher, the bridge or a UI update. Results go back through the
 * dispatcher or as javascript: URLs. Each lifecycle callback also runs a matching page hook such
 * as onBwtEnter.
 */
package com.torderix.yisdk.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.metro.tracking.util.LogStrings;
import com.torderix.lib.core.util.CachePaths;
import com.torderix.lib.core.util.FileUtils;
import com.torderix.sdk.core.check.ParamChecker;
import com.torderix.lib.core.util.QrCodeDecoder;
import com.torderix.lib.core.util.ScreenUtils2;
import com.torderix.lib.core.util.WebResourceCache;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.lib.core.helper.ImageLoader;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.lib.core.helper.LocationManager;
import com.torderix.lib.core.helper.log.LogUtils;
import com.torderix.yisdk.R;
import com.torderix.yisdk.base.BwtHProgressBar;
import com.torderix.yisdk.qrcode.BitmapListener;
import com.torderix.yisdk.qrcode.DdhBridge;
import com.torderix.yisdk.qrcode.DdhCallback;
import com.torderix.yisdk.qrcode.DdhLocationListener;
import com.torderix.yisdk.qrcode.DdhRequestListener;
import com.torderix.yisdk.qrcode.DdhResponse;
import com.torderix.yisdk.qrcode.QrCodeParams;
import com.torderix.yisdk.webview.common.JsObjProvider;
import com.torderix.yisdk.webview.common.action.AccessIdAction;
import com.torderix.yisdk.webview.common.action.AuthInfoAction;
import com.torderix.yisdk.webview.common.action.CityListAction;
import com.torderix.yisdk.webview.common.action.CreateUserAction;
import com.torderix.yisdk.webview.common.action.DdhQrCodeAction;
import com.torderix.yisdk.webview.common.action.H5Event2;
import com.torderix.yisdk.webview.common.action.HeaderButtonAction;
import com.torderix.yisdk.webview.common.action.JsTagEvent;
import com.torderix.yisdk.webview.common.action.LightRestoreAction;
import com.torderix.yisdk.webview.common.action.LocationPermissionEvent;
import com.torderix.yisdk.webview.common.action.LocationRequestEvent;
import com.torderix.yisdk.webview.common.action.NavigationEvent;
import com.torderix.yisdk.webview.common.action.TitleAction;
import com.torderix.yisdk.webview.common.entity.NoticeH5Result;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity implements every bridge listener interface, so initDdhBridge can pass this one
 * object for all five constructor arguments and H5Dispatcher can use it as host.
 */
public class BwtQrCodeWebviewActivity extends Activity implements
		View.OnClickListener, DdhCallback, DdhLocationListener,
		DdhRequestListener, BitmapListener, JsObjProvider {
	public static String logTag;

	/**
	 * One shared full-screen params object is used both for the custom view inside its container
	 * and for the container inside the decor view.
	 */
	private static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * Set true by the first onPageFinished; onResume calls h5Bridge.resumePage only once this is
	 * true, so a page that never finished loading is not resumed.
	 */
	public boolean pageFinished = false;
	public boolean pageReady = false;

	public BwtHProgressBar progressBar;
	public WebView webView;
	public FrameLayout webContainer;
	public String pageTitle;
	public String pageUrl;

	/**
	 * Remembers the last payment delivered by onActivityResult: payNo drops repeat deliveries of
	 * the same payment, and a non-empty result suppresses the no-argument router callback in
	 * onResume. A null result intent clears both.
	 */
	private String lastPayResult;
	private String lastPayNo;
	/**
	 * Array handed to requestPermissions; its result comes back under request code 321.
	 */
	private String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION };
	private TextView titleView;
	private TextView rightTextView;
	private ImageView backButton, closeButton, rightButton;

	private boolean hideProgress = false;
	private boolean useCache = false;
	private long startTime;
	/**
	 * The default 255 is replaced in onCreate by the current brightness, which onPause (when
	 * action is 0) and LightRestoreAction write back.
	 */
	private int savedBrightness = 255;
	/**
	 * Launch extra "action": 0 keeps the screen on while resumed and restores brightness on pause;
	 * any other value skips both.
	 */
	private int action = 0;

	/**
	 * A non-null customView means a full-screen view from the page is showing; back presses and
	 * new show requests check it first.
	 */
	private View customView;
	/**
	 * Pending file-chooser answer. onActivityResult answers it exactly once for request code 100
	 * and then clears it.
	 */
	private ValueCallback<Uri[]> filePathCallback;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private FrameLayout customViewContainer;
	private BwtJsObj jsObj;
	private H5Dispatcher h5Bridge;

	private DdhBridge ddhBridge;
	/**
	 * Views waiting for a remote image, keyed by image URL. The weak reference means a parked
	 * entry does not keep a closed view in memory.
	 */
	private Map<String, WeakReference<ImageView>> pendingImages = new HashMap<>();
	private ImageLoader imageLoader;
	/**
	 * Created during field initialisation, so it posts to the thread that built the activity. It
	 * only carries the load-timeout task.
	 */
	private Handler uiHandler = new Handler();

	/**
	 * Receives bitmaps from ImageLoader. A message with what 0 carries the bitmap in obj and a
	 * "tag" string, which is looked up in pendingImages where loadImage stored views by URL.
	 */
	private Handler imageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				Bitmap bitmap = (Bitmap) msg.obj;
				String tag = msg.getData().getString("tag");
				WeakReference<ImageView> ref = pendingImages.get(tag);
				// Null when no view was parked under this tag, or when the parked view has already
				// been collected.
				ImageView view = ref == null ? null : ref.get();
				if (view != null && bitmap != null) {
					view.setImageBitmap(bitmap);
				}
			}
		}
	};

	/**
	 * Posted ten seconds after the load starts and removed when progress reaches 100. If it does
	 * run, it only logs the URL; the load keeps going.
	 */
	private Runnable loadTimeoutTask = new Runnable() {
		@Override
		public void run() {
			LogUtils.logEvent("e", BwtQrCodeWebviewActivity.class.getSimpleName(), "loadurl", pageUrl + "加载超时");
		}
	};

	/**
	 * The flag extras are strings, and only exactly "1" turns a flag on, so "true" or a missing
	 * extra leaves it off.
	 */
	private void parseIntent(Bundle savedInstanceState) {
		// parse intent
		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("title");
		pageUrl = intent.getStringExtra("url");
		logDebug("H5 Url: " + pageUrl);
		useCache = "1".equals(intent.getStringExtra("usecache"));
		hideProgress = "1".equals(intent.getStringExtra("hideprogress"));
		action = intent.getIntExtra("action", 0);

		// Saved state is used only when the intent has no URL, so a fresh launch URL always wins
		// over a restored one.
		if (savedInstanceState != null && pageUrl == null) {
			pageTitle = savedInstanceState.getString("title");
			pageUrl = savedInstanceState.getString("url");
			useCache = "1".equals(savedInstanceState.getString("usecache"));
			hideProgress = "1".equals(savedInstanceState.getString("hideprogress"));
			// onSaveInstanceState does not store action, so both branches read it from the intent.
			action = intent.getIntExtra("action", 0);
		}
	}

	/**
	 * 网络图片 加载。
	 *
	 * @param view
	 * @param url
	 */
	private void loadImage(@NonNull ImageView view, @NonNull String url) {
		// A null bitmap defers the update: the view is parked under its URL and set later by
		// imageHandler when a bitmap for that tag arrives.
		Bitmap bitmap = imageLoader.loadBitmap(url);
		if (bitmap == null) {
			pendingImages.put(url, new WeakReference<>(view));
		} else {
			view.setImageBitmap(bitmap);
		}
	}

	private void sendDdhRequest(QrCodeParams ddhQrCodeRequest) {
		ddhBridge.requestQrCode(ddhQrCodeRequest);
	}

	/**
	 * Set the window layout for full screen mode or regular mode.
	 *
	 * @param enable true restores the regular window, false enters full screen
	 */
	private void setFullscreen(boolean enable) {
		int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (enable) {
			getWindow().setFlags(0, bits);
		} else {
			getWindow().setFlags(bits, bits);
		}
	}

	/**
	 * Three guards run in order, and each one reports to the page through bwtNoticeToH5 and
	 * returns: the library classes must be present, the reflective bridge must exist, and userId,
	 * token and appId must all be non-empty. Only token and userId are copied into the request.
	 */
	private void requestDdhQrCode(DdhQrCodeAction ddhQrCode) {
		boolean status = isDdhAvailable();
		if (!status) {
			// 不支持ddh解决方法
			NoticeH5Result result = new NoticeH5Result("0020", "0001",
					"不支持ddh");
			logDebug(
					String.format("requestDDhQrCode: 不支持ddh : %s", JsonUtils.toJson(ddhQrCode)));
			notifyH5("bwtNoticeToH5", result, "不支持ddh");
			return;
		}

		// 内部handle创建失败
		if (CallbackUtils.isNull(ddhBridge)) {
			NoticeH5Result result = new NoticeH5Result("0020", "9999",
					"内部handle创建失败!");
			logDebug(String.format("requestDDhQrCode: 内部handle : %s", JsonUtils.toJson(ddhQrCode)));
			notifyH5("bwtNoticeToH5", result, "内部handle创建失败!");
			return;
		}

		// 请求参数为空的情况
		if (CallbackUtils.isNull(ddhQrCode)
				|| !CallbackUtils.allNotEmpty(new String[]{ddhQrCode.userId, ddhQrCode.token, ddhQrCode.appId})) {
			NoticeH5Result result = new NoticeH5Result("0020", "0001",
					"请求参数为空");
			logDebug(String.format("requestDDhQrCode: 请求参数为空 : %s", JsonUtils.toJson(ddhQrCode)));
			notifyH5("bwtNoticeToH5", result, "DDhQrCode 请求参数为空");
			return;
		}

		QrCodeParams ddhQrCodeRequest = new QrCodeParams();
		ddhQrCodeRequest.setToken(ddhQrCode.token).setUserMobile(ddhQrCode.userId);
		runOnUiThread(() -> BwtQrCodeWebviewActivity.this.sendDdhRequest(ddhQrCodeRequest));
	}

	/**
	 * js调native callJava
	 *
	 * @param event
	 */
	private void handleJsCall(JsTagEvent event) {
		if (event == null) {
			return;
		}
		// 只处理当前页面发出的事件
		if (event.getId() != startTime) {
			return;
		}

		if (jsObj.getJsObjTag().equals(event.getTag())) {
			callJsFunction(event.getFunction(), event.getArgs());
		}
	}

	/**
	 * 设置顶部操作条
	 *
	 * @param headerAction 顶部操作条 model
	 */
	private void updateTopBar(final HeaderButtonAction headerAction) {
		if (TextUtils.isEmpty(headerAction.iconUrl)) {
			rightButton.setVisibility(View.INVISIBLE);
			if (TextUtils.isEmpty(headerAction.text)) {
				rightTextView.setVisibility(View.INVISIBLE);
			} else {
				rightTextView.setVisibility(View.VISIBLE);
				rightTextView.setText(headerAction.text);
				rightTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						webView.loadUrl("javascript:" + headerAction.function + "('" + headerAction.param + "')");
					}
				});
			}
		} else {
			loadImage(rightButton, headerAction.iconUrl);

			rightButton.setVisibility(View.VISIBLE);
			rightTextView.setVisibility(View.INVISIBLE);
			rightTextView.setText(headerAction.text);
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					webView.loadUrl("javascript:" + headerAction.function + "('" + headerAction.param + "')");
				}
			});
		}
	}

	private static final void logDebug(String message) {
		LogStrings.logInfoPair("{BwtQrCodeWebviewActivity}  ", message);
	}

	/**
	 * Moves forwardToH5 onto the UI thread whichever thread raised the notice.
	 */
	private void notifyH5(String function, Object result, String message) {
		runOnUiThread(() -> BwtQrCodeWebviewActivity.this.forwardToH5(function, result, message));
	}

	private void updateTitle(final H5Event2 event) {
		// The cast holds because handleEvent calls this only from its TitleAction branch.
		titleView.setText(((TitleAction) event).title);
	}

	private void forwardToH5(String function, Object result, String message) {
		h5Bridge.noticeH5(function, result, message);
	}

	/**
	 * Returns true only when all three classes resolve; the first one missing makes it return
	 * false.
	 */
	public static boolean isDdhAvailable() {
		try {
			Class.forName("com.zenvono.library.baen.MetroQrCodeInfo");
			Class.forName("com.zenvono.library.service.BlueToothService");
			Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * webContainer must already be set, because initWebView adds the new WebView to it.
	 */
	private void initViews() {
		titleView = findViewById(R.id.tv_topbar_title);
		rightTextView = findViewById(R.id.tv_topbar_right);
		backButton = (ImageView) findViewById(R.id.iv_topbar_back);
		closeButton = (ImageView) findViewById(R.id.iv_topbar_close);
		rightButton = (ImageView) findViewById(R.id.iv_topbar_right);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton.setVisibility(View.INVISIBLE);
		rightTextView.setVisibility(View.INVISIBLE);
		initWebView();

		if (!TextUtils.isEmpty(pageUrl)) {
			uiHandler.postDelayed(loadTimeoutTask, 10 * 1000);
			if (pageUrl.startsWith("http://") || pageUrl.startsWith("https://") || pageUrl.startsWith("file://")) {
				webView.loadUrl(pageUrl);
			} else {
				webView.loadUrl("http://" + pageUrl);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void enableMediaAutoplay() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setMediaPlaybackRequiresUserGesture(false);
	}

	/**
	 * Each call replaces whatever the container held with a fresh WebView. jsObj must already
	 * exist when it is registered below, and onCreate creates it first.
	 */
	private void initWebView() {
		webView = new WebView(this);
		webContainer.removeAllViews();
		webContainer.addView(webView);

		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		// 激活WebSettings用以渲染HTML的JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 是否使用JavaScript打开新的窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true); // 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		/*
		 * 使webview内容适应屏幕
		 */
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// 启动应用缓存
		webView.getSettings().setAppCacheEnabled(true);
		// 启动数据库
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		String dir = getApplicationContext().getDir("database",
				Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);

		// Page scripts reach jsObj under the global name bwtJsObj.
		webView.addJavascriptInterface(jsObj, "bwtJsObj");
		enableMediaAutoplay();
		String ua = webView.getSettings().getUserAgentString();
		// The suffix is appended to the default agent, so an agent "X" becomes "X;adrBaseWebView".
		webView.getSettings().setUserAgentString(ua + ";adrBaseWebView");

		webView.setWebChromeClient(new WebChromeClient() {
			// No JavaScript dialogs are shown: alerts are confirmed at once, confirms are
			// cancelled at once, and returning true from onConsoleMessage swallows console output.
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
									 JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url,
									   String message, JsResult result) {
				result.cancel();
				return true;
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				return true;
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Titles that look like a URL or a file name are blanked. For example,
				// "index.html" contains "htm" and shows as an empty title.
				if (title.contains("http:") || title.contains("https:") || title.contains("file:")
						|| title.contains("html") || title.contains("htm") || title.contains("asp") || title.contains("php")
						|| title.contains("jsp") || title.contains("H5/index.html")) {
					title = "";
				}
				pageTitle = title;
				titleView.setText(pageTitle);
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				super.onReceivedIcon(view, icon);
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				hideCustomView();
			}

			@Override
			public View getVideoLoadingProgressView() {
				FrameLayout frameLayout = new FrameLayout(BwtQrCodeWebviewActivity.this);
				frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return frameLayout;
			}

			/**
			 * WebChrome 进度变化
			 * @param view
			 * @param newProgress 0-100
			 */
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (progressBar == null || newProgress <= 0) {
					return;
				}
				if (newProgress == 100) {
					uiHandler.removeCallbacks(loadTimeoutTask);
					progressBar.setVisibility(View.GONE);
				} else {
					if (View.INVISIBLE == progressBar.getVisibility()) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);
				}
			}

			@Override
			@SuppressLint("NewApi")
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				// Double check that we don't have any existing callbacks
				if (BwtQrCodeWebviewActivity.this.filePathCallback != null) {
					BwtQrCodeWebviewActivity.this.filePathCallback.onReceiveValue(null);
				}
				BwtQrCodeWebviewActivity.this.filePathCallback = filePathCallback;

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);

				String type = "*/*";
				if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
						&& fileChooserParams.getAcceptTypes().length > 0)
					type = fileChooserParams.getAcceptTypes()[0];

				intent.setType(type);
				// Request code 100 is the value onActivityResult checks to route the pick back to
				// filePathCallback.
				startActivityForResult(Intent.createChooser(intent, "File Chooser"), 100);
				return true;
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				// A second custom view while one is already showing is refused at once through its
				// own callback.
				if (customView != null) {
					callback.onCustomViewHidden();
					return;
				}

				// The container covers the whole window because it is added to the decor view
				// rather than to webContainer.
				FrameLayout decor = (FrameLayout) getWindow().getDecorView();
				customViewContainer = new FullscreenContainer(
						BwtQrCodeWebviewActivity.this);
				customViewContainer.addView(view,
						FULLSCREEN_LAYOUT_PARAMS);
				decor.addView(customViewContainer,
						FULLSCREEN_LAYOUT_PARAMS);
				customView = view;
				setFullscreen(false);
				customViewCallback = callback;
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				LogUtils.log("w", BwtQrCodeWebviewActivity.class.getName(), "onReceivedError", request.getUrl() + "");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Schemes starting with "file" or "http" (including https) and about:blank stay in
				// the WebView. Any other URL, such as "tel:123", goes to FileUtils.openExternal,
				// and returning true cancels the in-page load.
				if (Uri.parse(url).getScheme().startsWith("file")) {
					return false;
				}
				if (Uri.parse(url).getScheme().startsWith("http")) {
					return false;
				}
				if ("about:blank".equals(url)) {
					return false;
				}
				FileUtils.openExternal(BwtQrCodeWebviewActivity.this, url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Only the first finish flips the flag; later page finishes leave it as it is.
				if (!pageFinished && !pageReady) {
					pageFinished = true;
				}
			}

			/**
			 * @param view  webview
			 * @param sSslErrorHandler 如果发生错误则应该调用handler.cancel。默认情况下处理程序取消加载，这是一个安全操作。 handler.proceed 执行加载。 handler.cancel 停止加载
			 * @param sslError
			 */
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler sSslErrorHandler,
										   SslError sslError) {
				// Any certificate error cancels the load; no error is ever passed through.
				sSslErrorHandler.cancel();
			}

			/**
			 * 优化intercept
			 * @param webView
			 * @param webResourceRequest
			 * @return
			 */
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
				String url = webResourceRequest.getUrl().toString();
				if (url.contains("http://androidimg")) {
					url = url.replace("http://androidimg", "");
					FileInputStream fis = null;
					try {
						File file = new File(url.trim()).getCanonicalFile();
						// only the images kept in the page cache's folder
						if (file.getPath().startsWith(new File(FileUtils.getDirPath(BwtQrCodeWebviewActivity.this, CachePaths.webCacheDir)).getCanonicalPath() + File.separator)) {
							fis = new FileInputStream(file);
							return new WebResourceResponse("image/jpg", "UTF-8", fis);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (useCache) {
					int endIndex = 0;
					if (url.contains("?")) {
						endIndex = url.indexOf("?");
					} else {
						endIndex = url.length();
					}
					String suffix = "";
					try {
						suffix = url.substring(url.lastIndexOf(".") + 1, endIndex);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only these six extensions are cached, compared in lower case, so "PNG" also
					// matches.
					if (!TextUtils.isEmpty(suffix) && suffix.toLowerCase().matches("jpg|png|jpeg|js|css|gif")) {
						String fileName = WebResourceCache.getCacheFileName(url);
						if (TextUtils.isEmpty(fileName)) {
							return super.shouldInterceptRequest(webView, webResourceRequest);
						}
						String folder = FileUtils.getDirPath(BwtQrCodeWebviewActivity.this, CachePaths.webCacheDir);
						File folderFil = new File(folder);
						// A cache hit is served from disk. A miss saves the file while this
						// request still goes to the network. A missing folder is only created, so
						// that request is neither served nor saved.
						if (folderFil.exists()) {
							File fil = new File(folder + File.separator + fileName);
							if (fil.exists()) {
								return WebResourceCache.loadResponse(fil, url);
							} else {
								WebResourceCache.saveToFile(fil, url);
							}
						} else {
							folderFil.mkdirs();
						}
					}
				}
				return super.shouldInterceptRequest(webView, webResourceRequest);
			}
		});
	}

	/**
	 * Does nothing when no custom view is showing. It restores the window and clears both fields
	 * before notifying the callback, so a re-entrant show request is not refused.
	 */
	private void hideCustomView() {
		if (customView == null) {
			return;
		}

		setFullscreen(true);
		FrameLayout decor = (FrameLayout) getWindow().getDecorView();
		decor.removeView(customViewContainer);
		customView = null;
		customViewContainer = null;
		customViewCallback.onCustomViewHidden();

		webView.setVisibility(View.VISIBLE);
	}


	/**
	 * Asks only when the permission is not already granted; the answer arrives in
	 * onRequestPermissionsResult under code 321.
	 */
	private void requestLocationPermission() {
		logDebug("startRequestPermission    ");
		int locationPermission = ContextCompat.checkSelfPermission(
				BwtQrCodeWebviewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
		if (locationPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat
					.requestPermissions(
							BwtQrCodeWebviewActivity.this,
							locationPermissions,
							321);
		}
	}

	/**
	 * Looks up a class by name, finds its constructor taking the five listener types and passes
	 * this activity for each one. Any reflection failure is only logged and leaves ddhBridge null,
	 * which requestDdhQrCode and the AuthInfoAction branch both check.
	 */
	private void initDdhBridge() {
		logDebug("~~DDH~~ sdk is exist! ");
		try {
			Class<?> activityCls = Class
					.forName("com.torderix.yisdk.a.b");
			Constructor<?> constructor = activityCls.getConstructor(
					Activity.class, DdhLocationListener.class,
					BitmapListener.class, DdhRequestListener.class,
					DdhCallback.class);
			ddhBridge = (DdhBridge) constructor.newInstance(this,
					this, this, this, this);
			logDebug("~~DDH~~ DDHBridge setup success!!! ");
		} catch (ClassNotFoundException ex) {
			logDebug("~~DDH~~ ClassNotFoundException " + ex.getMessage());
			ex.printStackTrace();
		} catch (NoSuchMethodException ex) {
			logDebug("~~DDH~~ NoSuchMethodException "
					+ ex.getMessage());
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			logDebug("~~DDH~~ IllegalAccessException "
					+ ex.getMessage());
			ex.printStackTrace();
		} catch (InstantiationException ex) {
			logDebug("~~DDH~~ InstantiationException "
					+ ex.getMessage());
			ex.printStackTrace();
		} catch (InvocationTargetException ex) {
			logDebug("~~DDH~~ InvocationTargetException "
					+ ex.getMessage());
			ex.printStackTrace();
		}
	}

	private void releaseScreenOn() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ScreenUtils2.setBrightness(BwtQrCodeWebviewActivity.this,
				savedBrightness);
	}

	/**
	 * Public factory. onCreate calls it before initViews, so the object exists when initWebView
	 * registers it with the page.
	 */
	public BwtJsObj createJsObj() {
		return new BwtJsObj(this, this);
	}

	@Override
	public void onBluetoothStateChanged(int state) {
		// 1 蓝牙开启，2 蓝牙开启异常，3 蓝牙关闭，6 NFC开启
		logDebug("~~DDH~~ 蓝牙状态变更(1.on ,2.on error, 3.off, 6.nfc on): "
				+ state);
		// State 6 gets its own message; every other state shares one. The code "0000" is sent for
		// all states.
		NoticeH5Result result = new NoticeH5Result(
				"0007", "0000",
				state == 6 ? "NFC开启" : "蓝牙状态变更");
		h5Bridge.sendResult(JsonUtils.toJson(result),
				21);
	}

	@Override
	public void onQrCodeGenerated(Bitmap bitmap) {
		// A null bitmap changes only the message text; the result still goes out with code "0000"
		// and the decoded data.
		String message = CallbackUtils.isNull(bitmap) ? "返回的二维码图片为空!"
				: "获取二维码图片成功!";
		// 二维码图片转换为字符串
		String qrCodeDataStr = QrCodeDecoder.toDataString(bitmap);
		logDebug("~~DDH~~ 请码成功! " + message);
		logDebug("qrCodeDataStr-> :" + qrCodeDataStr);
		NoticeH5Result result = new NoticeH5Result(
				"0020", "0000",
				message, H5Dispatcher.buildQrCodeData(qrCodeDataStr));
		h5Bridge.sendResult(JsonUtils.toJson(result),
				20);
	}

	@Override
	public void handleEvent(H5Event2 event) {
		if (event instanceof NavigationEvent) {
			h5Bridge.navigate((NavigationEvent) event);
		} else if (event instanceof JsTagEvent) {
			handleJsCall((JsTagEvent) event);
		} else if (event instanceof CityListAction) {
			h5Bridge.showCityList((CityListAction) event);
		} else if (event instanceof AccessIdAction) {
			AccessIdAction action = (AccessIdAction) event;
			if (TextUtils.isEmpty(action.accessId)) {
				h5Bridge.requestAccessId(action.function,
						action.param);
			} else {
				h5Bridge.handleAccessId(action);
			}
		} else if (event instanceof HeaderButtonAction) {
			final HeaderButtonAction headerButtonAction = (HeaderButtonAction) event;
			runOnUiThread(() -> BwtQrCodeWebviewActivity.this.updateTopBar(headerButtonAction));
		} else if (event instanceof TitleAction) {
			runOnUiThread(() -> BwtQrCodeWebviewActivity.this.updateTitle(event));
		} else if (event instanceof LightRestoreAction) {
			runOnUiThread(() -> BwtQrCodeWebviewActivity.this.releaseScreenOn());
		} else if (event instanceof CreateUserAction) {
			CreateUserAction createUserAction = (CreateUserAction) event;
			h5Bridge.createUser(createUserAction.function,
					createUserAction.param);
		} else if (event instanceof LocationRequestEvent) {
			// 请求h5定位
			LocationManager locationManager = LocationManager.getInstance();
			locationManager.requestLocation(this, new LocationManager.LocationListener() {

				@Override
				public void onLocation(Location location) {
					h5Bridge.sendLocation(location);
				}
			});
		} else if (event instanceof LocationPermissionEvent) {
			// 应用内权限请求
			int permission = checkLocationPermission();
			if (1 == permission) {
				h5Bridge.sendLocationPermission(permission);
			} else {
				requestLocationPermission();
			}
		} else if (event instanceof DdhQrCodeAction) {
			DdhQrCodeAction action = (DdhQrCodeAction) event;
			requestDdhQrCode(action);
		} else if (event instanceof AuthInfoAction) {
			if (!CallbackUtils.isNotNull(ddhBridge)) {
				return;
			}
			AuthInfoAction action = (AuthInfoAction) event;
			ddhBridge.sendAuthInfo(JsonUtils.fromJson(action.authData, DdhResponse.class));
		}
	}

	@Override
	public void onQrCodeFailed(String code, String message) {
		logDebug("~~DDH~~ 请码失败! code:" + code + ", msg:"
				+ message);
		NoticeH5Result result = new NoticeH5Result(
				"0020", "0001",
				message);
		h5Bridge.sendResult(JsonUtils.toJson(result),
				20);
	}

	@Override
	public void onAuthInfoRequested(Map<String, String> message) {
		logDebug("~~DDH~~ 大都会SDK请求授权信息");
		NoticeH5Result result = new NoticeH5Result(
				"0009", "0000",
				"大都会SDK请求授权信息");
		h5Bridge.sendResult(JsonUtils.toJson(result),
				21);
	}

	//检查定位权限
	public int checkLocationPermission() {
		int permission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);

		logDebug("checkSelfLocationPermission ,   " + (permission == PackageManager.PERMISSION_GRANTED ? 1 : 0));
		if (permission != PackageManager.PERMISSION_GRANTED) {
			return 0;
		}
		return 1;
	}

	/**
	 * JSON arguments are inserted raw and anything else is single-quoted: f with {"a":1} runs
	 * javascript:f({"a":1}), while f with abc runs javascript:f('abc').
	 */
	public void callJsFunction(String function, String args) {
		if (ParamChecker.isJson(args)) {
			webView.loadUrl("javascript:" + function + "(" + args + ")");
		} else {
			webView.loadUrl("javascript:" + function + "('" + args + "')");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (intent == null) {
			lastPayResult = null;
			lastPayNo = null;
		}

		if (requestCode == 100) {
			if (filePathCallback == null) {
				return;
			}

			Uri result = (intent == null || resultCode != RESULT_OK) ? null
					: intent.getData();

			if (result == null) {
				filePathCallback.onReceiveValue(null);
				filePathCallback = null;
				return;
			} else {
				filePathCallback.onReceiveValue(new Uri[]{result});
				filePathCallback = null;
			}
		}

		if (intent == null) {
			return;
		}

		String payResult = intent.getStringExtra("payResult");
		String payNo = intent.getStringExtra("payNo");
		if (TextUtils.isEmpty(payResult) || TextUtils.isEmpty(payNo)) {
			return;
		}

		if (payNo.equals(lastPayNo)) {
			return;
		}
		lastPayNo = payNo;
		lastPayResult = payResult;

		webView.loadUrl("javascript:" + jsObj.getRouterCallBack()
				+ "(\"" + payResult + "\")");
	}

	@Override
	public void onBackPressed() {
		if (customView != null) {
			hideCustomView();
		} else {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_topbar_back) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return;
			}
		} else if (v.getId() != R.id.iv_topbar_close) {
			return;
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this, imageHandler);
		setContentView(R.layout.sdk_activity_webview);

		webContainer = findViewById(R.id.fl_webview_container);
		progressBar = findViewById(R.id.pb_webview);
		if (isDdhAvailable()) {
			initDdhBridge();
		}
		parseIntent(savedInstanceState);

		if (hideProgress) {
			progressBar.setVisibility(View.GONE);
		}

		jsObj = createJsObj();
		startTime = System.currentTimeMillis();
		jsObj.setCurrentId(startTime);

		savedBrightness = ScreenUtils2
				.getBrightness(BwtQrCodeWebviewActivity.this);

		initViews();

		h5Bridge = new H5Dispatcher(webView);
		h5Bridge.setHost(this);
		h5Bridge.start();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		if (ddhBridge != null) {
			ddhBridge = null;
		}

		if (jsObj != null) {
			jsObj.onDestroy();
		}

		if (webContainer != null && webView != null) {
			webContainer.removeView(webView);
		}

		if (webView != null) {
			webView.reload();
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (h5Bridge != null) {
			h5Bridge.stop();
		}

		if (0 == action) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			ScreenUtils2
					.setBrightness(BwtQrCodeWebviewActivity.this,
							savedBrightness);
		}

		if (null != jsObj) {
			jsObj.onPause();
		}

		if (webView != null) {
			webView.loadUrl("javascript:onBwtLeave()");
			webView.loadUrl("javascript:onBwtBackground()");
			webView.onPause();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		logDebug("onRequestPermissionsResult ");
		switch (requestCode) {
			case 321:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					int permission = checkLocationPermission();
					h5Bridge.sendLocationPermission(permission);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (h5Bridge != null) {
			h5Bridge.start();
			if (pageFinished) {
				h5Bridge.resumePage(this);
			}
		}

		if (0 == action) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		if (jsObj != null) {
			jsObj.onResume();

			if (!TextUtils.isEmpty(jsObj.getRouterCallBack()) && TextUtils.isEmpty(lastPayResult)) {
				webView.loadUrl("javascript:" + jsObj.getRouterCallBack() + "()");
			}
		}

		if (webView != null) {
			webView.loadUrl("javascript:onBwtEnter()");
			webView.loadUrl("javascript:onBwtActive()");
			webView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("title", pageTitle);
		outState.putString("url", pageUrl);
		outState.putString("usecache", useCache ? "1" : "0");
		outState.putString("hideprogress", hideProgress ? "1" : "0");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (webView != null) {
			// 页面创建
			webView.loadUrl("javascript:onBwtLoad()");
		}
	}

	@Override
	public void onStop() {
		// Runs the page's unload hook each time the activity stops.
		super.onStop();

		if (webView != null) {
			// 页面关闭
			webView.loadUrl("javascript:onBwtUnload()");
		}
	}

	/**
	 * Black backing for full-screen custom views. onTouchEvent returns true, so touches the custom
	 * view does not handle are consumed here and do not reach the views beneath it in the decor.
	 */
	public static class FullscreenContainer extends FrameLayout {

		public FullscreenContainer(Context context) {
			super(context);
			setBackgroundColor(context.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return true;
		}
	}
}
