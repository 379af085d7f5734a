/*
 * Supplies the activity_about layout and the AppUrl.about address to the XieyiActivity base, as
 * JoinActivity and PrivacyActivity do.
 */
package pc.hh85.com.ui;

import pc.hh85.com.AppUrl;
import pc.hh85.com.R;
import pc.hh85.com.XieyiActivity;

public class AboutActivity extends XieyiActivity {
    @Override
    protected int layout() {
        return R.layout.activity_about;
    }

    @Override
    protected String url() {
        return AppUrl.about;
    }
}
