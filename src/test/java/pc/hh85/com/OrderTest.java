/*
 * Robolectric tests of the repair flow and of the map screen without a location. The main test
 * picks a nearby place, places an order with it, rates it and deletes it. The location is faked
 * through the LocationManager shadow. The picked place's result intent is handed straight to
 * PutOrderActivity as if the picker had returned it. The helpers order, rate and confirm act on
 * the first list row and on the latest dialog.
 */
package pc.hh85.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pc.hh85.com.model.AddressData;
import pc.hh85.com.model.OrderData;
import pc.hh85.com.ui.OrderActivity;
import pc.hh85.com.ui.PutOrderActivity;
import pc.hh85.com.ui.SelectAddressActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void pickAddressPutOrderRateAndDelete() {
        Server.register(Server.newPhone());
        Context app = RuntimeEnvironment.getApplication();
        // Granting fine location and simulating a fix gives the map screen a position; the camera
        // assertions below check that it centred on exactly this point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        Activity select = Robolectric.setupActivity(SelectAddressActivity.class);
        ListView places = select.findViewById(R.id.alist);
        Server.waitFor(() -> places.getCount() > 0);
        CameraPosition camera = ((MapView) select.findViewById(R.id.id_map)).getMap().getCameraPosition();
        assertEquals(22.5431, camera.target.getLatitude(), 1e-9);
        assertEquals(114.0579, camera.target.getLongitude(), 1e-9);
        // Seven places of the server's list lie within its 1000 m radius of the fix, sorted
        // nearest first, so row 0 is the closest.
        assertEquals(7, places.getCount());
        assertEquals("市民中心", ((AddressData) places.getItemAtPosition(0)).getName());
        // Confirming before any row is chosen is refused with the choose-address toast.
        select.findViewById(R.id.header_right).performClick();
        assertEquals("请选择报修地址", ShadowToast.getTextOfLatestToast());
        // Row 1, the second nearest place, becomes the pick, and its title comes back in the
        // result intent.
        places.performItemClick(null, 1, 1);
        select.findViewById(R.id.header_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("深圳图书馆", picked.getStringExtra("title"));

        Activity put = Robolectric.setupActivity(PutOrderActivity.class);
        // The publish checks run in the order name, phone, address, so each correction uncovers
        // the next toast: 138001 is under ten characters, while 13800138000 passes.
        put.findViewById(R.id.id_publish).performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        Server.type(put, R.id.id_name, "张三");
        Server.type(put, R.id.id_phone, "138001");
        put.findViewById(R.id.id_publish).performClick();
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        Server.type(put, R.id.id_phone, "13800138000");
        put.findViewById(R.id.id_publish).performClick();
        assertEquals("请选择报修地址", ShadowToast.getTextOfLatestToast());
        put.findViewById(R.id.select_address).performClick();
        // Clicking the address row records a started intent; feeding the earlier result intent
        // back through receiveResult fills the address fields as a real return would.
        shadowOf(put).receiveResult(shadowOf(put).getNextStartedActivity(), Activity.RESULT_OK, picked);
        Server.type(put, R.id.id_remark, "水管漏水");
        put.findViewById(R.id.id_publish).performClick();
        Server.waitFor(put::isFinishing);
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());

        // This user's only order is the new one, so it sits in row 0.
        Activity orders = Robolectric.setupActivity(OrderActivity.class);
        ListView list = orders.findViewById(R.id.list_view);
        Server.waitFor(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        assertEquals("深圳图书馆", order(list).getTitle());

        // Confirming with nothing checked is refused locally. A good rating succeeds, and the
        // reload shows the rated state. After that the server refuses a second rating, because the
        // order already has one.
        assertEquals("请选择评价", rate(list, 0));
        assertEquals("评价成功", rate(list, R.id.good));
        Server.waitFor(() -> order(list).getZhuangtai().equals("已评价"));
        assertEquals("已评价", order(list).getZhuangtai());
        assertEquals("无法评价该订单", rate(list, R.id.bad));

        // Calls the long-press listener directly on row 0, then confirms the delete dialog; the
        // successful reply reloads an empty list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        Server.waitFor(() -> list.getCount() == 0);
        assertEquals(0, list.getCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLocationMovesNothingAndLoadsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity select = Robolectric.setupActivity(SelectAddressActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((MapView) select.findViewById(R.id.id_map)).getMap().getCameraPosition());
        assertEquals(0, ((ListView) select.findViewById(R.id.alist)).getCount());
    }

    private static OrderData order(ListView list) {
        return (OrderData) list.getItemAtPosition(0);
    }

    /** Taps the first order, picks the rating (0: none) and confirms; the toast that came of it. */
    private static String rate(ListView list, int rating) {
        // Clears earlier toasts so the wait below ends only on the toast caused by this rating.
        ShadowToast.reset();
        list.performItemClick(null, 0, 0);
        // Rating 0 leaves every button unchecked, which exercises the no-selection toast.
        if (rating != 0) {
            ((RadioButton) ShadowDialog.getLatestDialog().findViewById(rating)).setChecked(true);
        }
        confirm();
        Server.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails the test if the expected dialog is not open, instead of clicking a dialog left
        // from an earlier step.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
