/*
 * Fragment hosting a hybrid web view. onCreate reads PARAMS, DATA, APPKEY and URL from its
 * arguments, builds the XBHybridViewController, extends the user agent and binds the web view to
 * the app key and this fragment. It then installs a CustomHybirdWebViewClient and a progress bar,
 * with this fragment as the error listener. onCreateView relies on that state: it inflates the
 * container, attaches the controller, sets up the title bar and error view, then loads the URL
 * with the optional raw data. Activity and permission results are forwarded to the web view, and
 * onDestroy destroys the controller.
 */
package com.alibaba.sdk.android.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.feedback.windvane.CustomHybirdWebViewClient;
import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridViewController;
import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

public class WebViewFragment extends Fragment implements WebViewErrorListener
{
	/**
	 * 原始数据
	 */
	public byte[] data = null;
	/**
	 * Created in setupWebView, which registers this fragment as its error listener.
	 */
	public CustomHybirdWebViewClient webViewClient;

	public XBHybridViewController webViewController;
	public XBHybridWebView webView;
	public Handler handler;
	public View rootView;
	public String appKey;
	public String url;
	public ProgressBar progressBar;
	/**
	 * Looked up lazily on the first load error and cached for later errors.
	 */
	public TextView backButton;
	public Bundle arguments;

	/**
	 * 初始化标题栏
	 *
	 */
	public final void initTitleBar()
	{
		rootView.findViewById(AppResources.id.title_back).setOnClickListener(new CloseClickListener(this));

		TextView textView = (TextView) rootView.findViewById(AppResources.id.title_button);
		// TitleStyle's size takes priority, and the density is used only when it is not positive.
		// When neither is positive, the layout's own size stays.
		if (TitleStyle.getTitleTextSize() > 0)
		{
			textView.setTextSize(TitleStyle.getTitleTextSize());
		} else if(FeedbackConfig.getDensity() > 0){
			textView.setTextSize(FeedbackConfig.getDensity());
		}

		// The title height is overridden only for a positive value. Any exception from the lookup,
		// such as a missing title view, is logged rather than rethrown.
		if (FeedbackConfig.getAppType() > 0) {
			try {
				View titleRl = rootView.findViewById(AppResources.id.title);
				ViewGroup.LayoutParams params = titleRl.getLayoutParams();
				params.height = FeedbackConfig.getAppType();
				titleRl.setLayoutParams(params);
			} catch (Exception e) {
				Logger.error("fragment", "can not find title");
			}

		}
	}

	/**
	 * 获取控制导航标识
	 */
	public final void readNavFlags(){
		boolean needLogin = arguments.getBoolean("needLogin", false);
		boolean needNav = arguments.getBoolean("need_show_nav", true);
	}

	/**
	 * 加载Url
	 */
	public void loadUrl()
	{
		// data is null when the DATA argument was absent.
		webViewController.loadUrl(this.url, this.data);
	}

	/**
	 * 配置WebView
	 */
	public final void setupWebView()
	{
	    webViewClient = new CustomHybirdWebViewClient(getActivity());
		webView.setWebViewClient(webViewClient);

	    // Horizontal bar running 0 to 100, 6 pixels high and pinned to the top; -1 is
	    // RelativeLayout.TRUE.
	    progressBar = new ProgressBar(getActivity(), null
	    		, android.R.attr.progressBarStyleHorizontal);
	    progressBar.setMax(100);
	    progressBar.setProgressDrawable(getResources().getDrawable(AppResources.drawable.ali_feedback_progress_bar_states));

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        webView.getWvUIModel().addProgressView(progressBar, param);
	    
		// This reads the agent already extended in onCreate, so it ends as "<default> AliApp(WX/2)
		// " with a trailing space.
		String ua =  webViewController.getWebview().getSettings().getUserAgentString();

	    StringBuilder sb = new StringBuilder();
	    sb.append(ua).append(" ");
	    webViewController.getWebview().getSettings().setUserAgentString(sb.toString());

	    webViewClient.setWebViewErrorListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Guards against results that arrive before onCreate has set webView.
		if (webView != null)
		{
			webView.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		PageParams pageParams = null;

		arguments = getArguments();
		// Without arguments, pageParams, data, appKey and url all stay null, and init receives
		// null.
		if (arguments != null)
		{	
			pageParams = arguments.getParcelable("PARAMS");

			this.data = arguments.getByteArray("DATA");
			this.appKey = arguments.getString("APPKEY");
			this.url = arguments.getString("URL");
		}
		
		// Bound to the main looper, so anything posted runs on the UI thread whatever thread posts
		// it.
		this.handler = new Handler(Looper.getMainLooper());
		
		this.webViewController = new XBHybridViewController(getActivity());
		this.webViewController.init(pageParams);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                       ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.webViewController.setLayoutParams(params);
		
		String ua =  webViewController.getWebview().getSettings().getUserAgentString();
		webViewController.getWebview().getSettings().setUserAgentString(ua + " AliApp(WX/2)");
		
		// webView must be assigned here, before setupWebView calls setWebViewClient on it.
		this.webView = this.webViewController.getWebview();
		this.webView.setAppkey(this.appKey);
		this.webView.attachFragment(this);
		
		setupWebView();
		readNavFlags();

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
	{
	    // rootView must be set before initTitleBar and onReceivedError search it for views.
	    rootView = inflater.inflate(AppResources.layout.ali_feedback_container_layout, container, false);
		ViewGroup hybirdContainer = (ViewGroup) rootView.findViewById(AppResources.id.hybird_container);
		hybirdContainer.addView(this.webViewController);

		initTitleBar();

		initErrorView(inflater);
	    
		// Loading starts only after the error view is registered, so early load errors have a view
		// to show.
		loadUrl();
		return rootView;
	}

	@Override
	public void onDestroy()
	{
		webViewController.destroy();
		webViewController = null;
		super.onDestroy();
	}
	
	/**
	 * 接收错误事件
	 */
	@Override
	public void onReceivedError()
	{
		if (backButton == null)
		{
			backButton = (TextView) rootView.findViewById(AppResources.id.webview_icon_back);
		}
		
		if (backButton != null)
		{
			backButton.setTextColor(getResources().getColor(AppResources.color.ali_feedback_black));
			backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.drawable.ali_feedback_common_back_btn_bg), null, null, null);
		}
		
        // The error display is updated only when the web view has a UI model.
        if (webView.getWvUIModel() != null)
        {
            webView.getWvUIModel().onLoadError();
        }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (webView != null)
		{
			webView.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * 初始化错误视图
	 *
	 * @param inflater
	 */
	public final void initErrorView(LayoutInflater inflater){
		// Inflated without a parent and handed to the controller. Its refresh button is wired back
		// to this fragment.
		View errorView = inflater.inflate(AppResources.layout.ali_feedback_error, null);
		webViewController.setErrorView(errorView);

		Button reBtn = (Button) errorView.findViewById(AppResources.id.error_view_refresh_btn);
		reBtn.setOnClickListener(new RefreshClickListener(this));
	}

}
