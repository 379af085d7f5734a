/*
 * Shows a web page in a WebView under the shared header, whose back area closes the screen.
 * layout() and url() are protected hooks, so a subclass can reuse onCreate with another layout or
 * page. That layout must contain header_back and webview, or findViewById returns null and
 * onCreate fails.
 */
package pc.hh85.com;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class XieyiActivity extends AppCompatActivity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，实现沉浸式效果
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(layout());
        LinearLayout back = findViewById(R.id.header_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on before loadUrl, so the page's scripts run from the first load.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url());
    }

    protected int layout() {
        return R.layout.activity_xieyi;
    }

    protected String url() {
        return "https://api.repair-service.example/xieyi.html";
    }
}
