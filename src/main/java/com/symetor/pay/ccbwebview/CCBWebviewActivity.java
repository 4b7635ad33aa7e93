/*
 * Shows the page named by the launching intent's "url" extra in a WebView. A title bar with a
 * close button sits above it and a bar with back, forward and refresh buttons sits below, all
 * built in code from asset images. PageWebViewClient sends each link through interceptUrl, which
 * hands URLs that match a registered prefix to a handler class loaded by reflection; other URLs
 * load in place. That client and NavigationClickListener share the webView, progressBar,
 * pageLoaded and handler fields. Each lifecycle override wraps its super call with ActivityInfo
 * trace calls.
 */
package com.symetor.pay.ccbwebview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.symetor.pay.dialog.AssetDrawables;
import com.symetor.pay.resources.DimenRes;
import com.symetor.pay.resources.LabelStrings;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

@Instrumented
public class CCBWebviewActivity extends Activity {
  /**
   * Static, so a title passed to setPageTitle before launch is shared by every instance and
   * outlives any one activity. It is read only in onCreate, so changing it later does not retitle
   * a page that is already open.
   */
  private static String pageTitle;
  private RelativeLayout titleBar;
  WebView webView;
  ProgressBar progressBar;
  Button backButton;
  Button forwardButton;
  Button refreshButton;
  Context context;
  /**
   * False while a page loads and true once it finishes, as PageWebViewClient sets it.
   * NavigationClickListener reads it to decide whether refresh reloads the page or stops loading.
   */
  boolean pageLoaded = false;
  /**
   * One instance is reused for the root view, the WebView and the loading overlay, so each of them
   * fills its parent.
   */
  private LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

  private LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

  /**
   * One listener serves the back, forward and refresh buttons and tells them apart by the view ids
   * 1, 2 and 3 assigned near the end of onCreate.
   */
  private View.OnClickListener clickListener = new NavigationClickListener(this);

  /**
   * Receives an empty message from the click listener after each back or forward step, and from
   * the WebView client on each page start and finish.
   */
  Handler handler = new NavigationHandler(this);

  public static void setPageTitle(String title) {
    pageTitle = title;
  }

  /**
   * Maps a URL prefix to the fully qualified name of a class with a public no-arg constructor and
   * a public doIntercept(Object) method. While the map is null, interceptUrl does nothing and
   * returns false.
   */
  private static Map interceptors = null;

  /**
   * Tries every entry whose key is a prefix of url, so a URL that matches two keys runs two
   * interceptors, each a new instance. Returns true if at least one doIntercept call completed,
   * and PageWebViewClient loads the URL itself only on false. For example, key "abc" matches url
   * "abcdef"; if that entry's class cannot be loaded, the result stays false.
   */
  final boolean interceptUrl(String url) {
    boolean ret = false;
    if (interceptors == null) {
      return ret;
    }
    if (url == null) {
      return ret;
    }
    Iterator it = interceptors.entrySet().iterator();
    for (; it.hasNext();) {
      Entry entry = (Entry) it.next();
      String keyString = (String) entry.getKey();
      // A plain, case-sensitive prefix test with no URL parsing: key "ab" matches both "abc" and
      // "abd".
      if (!url.startsWith(keyString)) {
        continue;
      }

      // 交给拦截器处理url
      String className = (String) entry.getValue();
      try {
        Class c = Class.forName(className);
        Object obj = c.newInstance();
        Method doIntercept = c.getMethod("doIntercept", new Class[] { Object.class });
        if (doIntercept != null) {
          // The request gives the interceptor this activity as context, the matched url and this
          // activity's WebView.
          InterceptRequest request = new InterceptRequest();
          request.setContext(context);
          request.setUrl(url);
          request.setWebView(webView);
          doIntercept.invoke(obj, request);
          ret = true;
        }
      } catch (Exception e) {
        e.toString();
      }
    }
    return ret;
  }

  @Override
  public void finish() {
    super.finish();
    // Reports the finish to ActivityInfo after the framework call, whether the close button or any
    // other caller triggered it.
    ActivityInfo.finishActivity(getClass().getName());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The trace starts before super.onCreate and ends on the method's last line, so all of the
    // view building falls inside it.
    ActivityInfo.startTraceActivity(getClass().getName());
    super.onCreate(savedInstanceState);
    context = this;

    // Root column, top to bottom: the title bar at a fixed height, the web area taking the
    // remaining height (weight 1), then the tool row at a fixed height.
    LinearLayout backGround = new LinearLayout(context);
    backGround.setOrientation(LinearLayout.VERTICAL);
    Drawable d = AssetDrawables.loadAssetDrawable(context, "image/ccb_pay_page_background0.jpg");
    backGround.setBackgroundDrawable(d);
    setContentView(backGround, fillParams);

    // create title bar
    titleBar = new RelativeLayout(context);
    // Weight 0 keeps the title bar at exactly DimenRes.titleBarHeight, and the leftover height
    // goes to the web area.
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        DimenRes.titleBarHeight, 0);
    titleBar.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(context,
        "image/ccb_pay_title_background.png"));
    titleBar.setPadding(DimenRes.titleBarPaddingLeft, 0, DimenRes.titleBarPaddingRight, 0);
    backGround.addView(titleBar, param);

    // The FrameLayout stacks the loading overlay on top of the WebView, so the centred spinner
    // shows over the page.
    FrameLayout webViewLayout = new FrameLayout(context);
    backGround.addView(webViewLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));

    webView = new WebView(context);
    webViewLayout.addView(webView, fillParams);

    LinearLayout loading = new LinearLayout(context);
    loading.setOrientation(LinearLayout.HORIZONTAL);
    loading.setGravity(Gravity.CENTER);
    webViewLayout.addView(loading, fillParams);

    progressBar = new ProgressBar(context);
    // Visible from the start because the first page begins loading in this method.
    // PageWebViewClient hides it on page finish and shows it again on each page start.
    progressBar.setVisibility(View.VISIBLE);
    loading.addView(progressBar, wrapParams);

    LinearLayout toolRow = new LinearLayout(context);
    toolRow.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(context,
        "image/btwapview_linktool_backgrounp.png"));
    toolRow.setPadding(DimenRes.toolBarPaddingHorizontal, DimenRes.toolBarPaddingTop,
        DimenRes.toolBarPaddingHorizontal, DimenRes.toolBarPaddingBottom);
    toolRow.setOrientation(LinearLayout.HORIZONTAL);
    toolRow.setGravity(Gravity.BOTTOM);
    backGround.addView(toolRow, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, DimenRes.toolBarHeight));

    // The back, forward and refresh panels each have weight 1 and the spacer has weight 0. The
    // width left over after the wrap-content sizes is therefore split into three equal shares.
    LinearLayout backPanel = new LinearLayout(context);
    backPanel.setOrientation(LinearLayout.HORIZONTAL);
    toolRow.addView(backPanel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
        1));
    backButton = new Button(context);
    backButton.setGravity(Gravity.LEFT);
    backButton.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(context,
        "image/ccb_pay_ccbwebview_goback.png"));
    LinearLayout.LayoutParams btnWide = new LinearLayout.LayoutParams(DimenRes.toolButtonWidth, LayoutParams.FILL_PARENT);
    backPanel.addView(backButton, btnWide);

    LinearLayout forwardPanel = new LinearLayout(context);
    forwardPanel.setOrientation(LinearLayout.HORIZONTAL);
    toolRow.addView(forwardPanel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
        1));
    forwardButton = new Button(context);
    forwardButton.setGravity(Gravity.LEFT);
    forwardButton.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(context,
        "image/ccb_pay_ccbwebview_goforward.png"));
    LinearLayout.LayoutParams btnforwardWide = new LinearLayout.LayoutParams(DimenRes.toolButtonWidth, LayoutParams.FILL_PARENT);
    forwardPanel.addView(forwardButton, btnforwardWide);

    LinearLayout spacePanel = new LinearLayout(context);
    spacePanel.setOrientation(LinearLayout.HORIZONTAL);
    toolRow.addView(spacePanel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
        0));

    LinearLayout refreshPanel = new LinearLayout(context);
    refreshPanel.setOrientation(LinearLayout.HORIZONTAL);
    toolRow.addView(refreshPanel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,
        1));

    refreshButton = new Button(context);
    refreshButton.setGravity(Gravity.RIGHT);
    refreshButton.setBackgroundDrawable(AssetDrawables.loadAssetDrawable(context,
        "image/ccb_pay_ccbwebview_reflash.png"));
    LinearLayout.LayoutParams refreshBtnWide = new LinearLayout.LayoutParams(DimenRes.toolButtonWidth, LayoutParams.FILL_PARENT);
    refreshPanel.addView(refreshButton, refreshBtnWide);

    // If the intent has no extras, getExtras returns null and the resulting exception is caught
    // below, so url stays "". If the extras lack the "url" key, getString returns null.
    String url = "";
    try {
      Bundle bd = getIntent().getExtras();
      url = bd.getString("url");
    } catch (Exception e) {
      // 获取异常
      e.toString();
    }

    // create title
    TextView headerTitle = new TextView(context);
    // A null or empty pageTitle falls back to LabelStrings.defaultWebTitle.
    if (pageTitle != null && pageTitle.length() > 0) {
      headerTitle.setText(pageTitle);
    } else {
      headerTitle.setText(LabelStrings.defaultWebTitle);
    }
    headerTitle.setTextSize(DimenRes.titleTextSize);
    headerTitle.setTextColor(0xFFFFFFFF);
    headerTitle.setGravity(Gravity.CENTER);

    // 设置标题居中
    RelativeLayout.LayoutParams headerTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    headerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    titleBar.addView(headerTitle, headerTitleParams);

    // create title bar button
    Button headerButton = new Button(context);
    headerButton.setText(LabelStrings.closeButtonText);
    headerButton.setTextSize(DimenRes.menuButtonTextSize);
    headerButton.setTextColor(0xFFFFFFFF);
    headerButton.setGravity(Gravity.CENTER);

    // 按钮背景
    headerButton.setBackgroundDrawable(AssetDrawables.loadNinePatchDrawable(context,
        "image/ccb_pay_title_menu_button.9.png"));
    // The pressed state is added first because a StateListDrawable uses the first entry that
    // matches, and the empty state set added second matches every state. In the reverse order the
    // pressed image would never show.
    StateListDrawable headerStates = new StateListDrawable();
    headerStates.addState(new int[] { android.R.attr.state_pressed },
        AssetDrawables.loadNinePatchDrawable(context, "image/ccb_pay_title_menu_button_clicked.9.png"));
    headerStates.addState(new int[0],
        AssetDrawables.loadNinePatchDrawable(context, "image/ccb_pay_title_menu_button.9.png"));
    headerButton.setBackgroundDrawable(headerStates);

    // 按钮监听
    headerButton.setOnClickListener(new CloseClickListener(this));

    // 按钮参数
    RelativeLayout.LayoutParams headerButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DimenRes.menuButtonHeight);
    // Aligned to the bar's right edge and centred vertically; the title is placed on its own,
    // centred in the whole bar.
    headerButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    headerButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
    titleBar.addView(headerButton, headerButtonParams);

    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    // JavaScript is on for every page this WebView loads, including pages reached through links.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeClient());

    WebView targetView = webView;
    // This client sends every link through interceptUrl and keeps pageLoaded, progressBar and
    // handler in step with page loads. It is installed before loadUrl so that the first page's
    // start and finish reach it.
    PageWebViewClient safeExamClient = new PageWebViewClient(this);
    if (!(targetView instanceof WebView)) {
      targetView.setWebViewClient(safeExamClient);
    } else {
      WebViewInstrumentation.setsetWebViewClient(targetView, safeExamClient);
    }
    webView.loadUrl(url);

    // These ids are the case labels in NavigationClickListener.onClick: 1 is back, 2 is forward, 3
    // is refresh. Changing one side without the other leaves that button doing nothing.
    backButton.setId(1);
    forwardButton.setId(2);
    refreshButton.setId(3);

    backButton.setOnClickListener(clickListener);
    forwardButton.setOnClickListener(clickListener);
    refreshButton.setOnClickListener(clickListener);
    ActivityInfo.endTraceActivity(getClass().getName());
  }

  @Override
  public void onPause() {
    // The pause is reported before super.onPause runs.
    ActivityInfo.pauseActivity(getClass().getName());
    super.onPause();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    ActivityInfo.onReStartTrace();
  }

  @Override
  public void onResume() {
    // resumeActivity runs before super.onResume and endResumeTrace after it, bracketing the
    // framework's resume work. onStart does the same with the simple class name.
    ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
    super.onResume();
    ActivityInfo.endResumeTrace(getClass().getName());
  }

  @Override
  public void onStart() {
    ActivityInfo.onStartTrace(getClass().getSimpleName());
    super.onStart();
    ActivityInfo.endStartTrace(getClass().getSimpleName());
  }

  @Override
  public void onStop() {
    super.onStop();
    ActivityInfo.stopActivity();
  }
}
