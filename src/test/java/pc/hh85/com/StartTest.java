/*
 * Robolectric tests of the launch screen and the web pages. The first test checks that the
 * launcher intent opens StartActivity, that its agreement links and buttons exist, and that
 * agreeing stores a flag and opens the main screen. The second test checks the URL that each web
 * screen loads.
 */
package pc.hh85.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pc.hh85.com.ui.AboutActivity;
import pc.hh85.com.utils.AppTools;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensStartAndAgreeingOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("pc.hh85.com");
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the launcher intent, so the activity starts the way the launcher would open
        // it.
        Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.id_xieyi, R.id.id_privacy, R.id.id_tuichu}) {
            assertNotNull(start.findViewById(id));
        }
        start.findViewById(R.id.id_tongyi).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Agreeing records tongyi with the value ok in the shared values read through AppTools.
        assertEquals("ok", new AppTools(context).getSharedVal("tongyi"));
    }

    @Test
    public void webScreensLoadTheirPages() {
        assertEquals("https://api.repair-service.example/xieyi.html", loadedUrl(XieyiActivity.class));
        assertEquals(AppUrl.privacy, loadedUrl(PrivacyActivity.class));
        assertEquals(AppUrl.join, loadedUrl(JoinActivity.class));
        assertEquals(AppUrl.about, loadedUrl(AboutActivity.class));
    }

    private String loadedUrl(Class<? extends Activity> screen) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which is what is
        // compared.
        WebView webView = Robolectric.setupActivity(screen).findViewById(R.id.webview);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
