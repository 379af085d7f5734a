/*
 * Supplies the activity_privacy layout and the AppUrl.privacy address to the XieyiActivity base.
 */
package pc.hh85.com;

public class PrivacyActivity extends XieyiActivity {
    @Override
    protected int layout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected String url() {
        return AppUrl.privacy;
    }
}
