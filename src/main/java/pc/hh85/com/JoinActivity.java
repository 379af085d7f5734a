/*
 * Supplies the activity_join layout and the AppUrl.join address to the XieyiActivity base.
 */
package pc.hh85.com;

public class JoinActivity extends XieyiActivity {
    @Override
    protected int layout() {
        return R.layout.activity_join;
    }

    @Override
    protected String url() {
        return AppUrl.join;
    }
}
