/*
 * Public fields grouping a reflected Method with its target object, a JSON argument string, names
 * and an XBHybridWebView; the constructor sets none of them.
 */
package com.alibaba.sdk.android.feedback;

import com.alibaba.sdk.android.feedback.xblink.webview.XBHybridWebView;

import java.lang.reflect.Method;

public class PluginMethodHolder
{
	public String argsJson;
	public String callbackName;
	public String pluginName;
    public String eventName;
	public Object target;
	public Method method;
	public XBHybridWebView webView;

	public PluginMethodHolder(PluginBridge bridge)
	{
	}
}
