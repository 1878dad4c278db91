// Stand-in for the Aliyun feedback SDK classes that the tree does not hold and the Maven registry
// does not serve: only the members the app calls. The feedback service cannot be reached here.
package com.alibaba.sdk.android.feedback.model;

/** The feedback page's toolbar settings, as the page sends them. */
public class ToolBarInfo {
    public final String title;
    public final String canGoBack;
    public final String backCallback;
    public final String haveRightNavButton;
    public final String rightButtonContent;
    public final String rightButtonCallback;
    public final String color;
    public final String backgroundColor;

    public ToolBarInfo(String title, String canGoBack, String backCallback, String haveRightNavButton,
                       String rightButtonContent, String rightButtonCallback, String color, String backgroundColor) {
        this.title = title;
        this.canGoBack = canGoBack;
        this.backCallback = backCallback;
        this.haveRightNavButton = haveRightNavButton;
        this.rightButtonContent = rightButtonContent;
        this.rightButtonCallback = rightButtonCallback;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }
}
