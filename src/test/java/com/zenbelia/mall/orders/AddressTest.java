/*
 * Robolectric tests drive the address list and edit screens against the in-process ApiServer, each
 * after loginAsSeedOwner. Each test opens the list through openList, which waits for the two
 * seeded addresses, and then acts on rows through the base helpers row, tap and confirm. Results
 * are checked on screen, through row texts and toasts, and on the server, through serverAddresses,
 * which copies the server's address array under its lock. The pick helper walks the area dialog
 * one level at a time, checking each level's names in order before clicking one.
 */
package com.zenbelia.mall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Area;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.feature.address.AddressListActivity;
import com.zenbelia.mall.feature.address.EditAddressActivity;
import com.zenbelia.mall.stub.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 51 to 55: the address list, default, delete, add with the area picker, edit; and the screen's own checks. */
public class AddressTest extends OrdersTestBase {

    /**
     * Kept from openList so job54 can pause and resume the same list after the edit screen closes;
     * null until openList runs.
     */
    private ActivityController<AddressListActivity> listController;

    @Before
    public void login() {
        // Runs before every test, so each screen's requests carry a logged-in session.
        loginAsSeedOwner();
    }

    /** The address list as the settings screen's address row opens it. */
    private Activity openList() throws Exception {
        // The extras match the ones the settings screen's address row sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("sourceData", new SourceData("sheZhi", 1, "sheZhi_ShouHuoDiZhi"));
        listController = Robolectric.buildActivity(AddressListActivity.class, intent).setup();
        Activity list = listController.get();
        // The seed holds two addresses, so this wait fails if the list loads nothing or the wrong
        // ones.
        waitUntil("the addresses", () -> count(list) == 2);
        return list;
    }

    /** Rows of the address list, without its trailing add row. */
    private static int count(Activity list) {
        // The adapter counts the trailing add row as one more item, so two addresses give an item
        // count of 3 and this returns 2.
        return ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount() - 1;
    }

    private static List<JsonObject> serverAddresses() {
        // Locks the server object while reading and deep-copies every entry, so the test reads a
        // snapshot and cannot change the server through it.
        synchronized (ApiServer.current()) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : ApiServer.state().getAsJsonArray("addresses")) {
                l.add(e.getAsJsonObject().deepCopy());
            }
            return l;
        }
    }

    /**
     * Returns null when no address has this id, which the delete tests assert on.
     */
    private static JsonObject serverAddress(int id) {
        for (JsonObject a : serverAddresses()) {
            if (a.get("addressId").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void job51_listsTheAddressesDefaultFirst() throws Exception {
        Activity list = openList();
        // Row 0 must be the default address with the default label, and row 1 the other address
        // with the set-default control.
        List<String> first = texts(row(list, R.id.recycleview, 0)), second = texts(row(list, R.id.recycleview, 1));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("张晓梅", "13800000000", "广东省广州市天河区体育西路 100 号 8 楼", "默认地址")));
        assertTrue(second.toString(), second.containsAll(Arrays.asList("王小明", "北京市北京市朝阳区建国路 88 号", "设为默认")));
        // Position 2, after the two addresses, is the add row.
        assertTrue(texts(row(list, R.id.recycleview, 2)).contains("新增收货地址"));
    }

    @Test
    public void job52_setsTheDefaultAddress() throws Exception {
        Activity list = openList();
        // Tapping row 1's default control moves that address to row 0, so the wait keys on its
        // name reaching the top.
        row(list, R.id.recycleview, 1).findViewById(R.id.ll_default_address).performClick();
        waitUntil("the new default first", () -> texts(row(list, R.id.recycleview, 0)).contains("王小明"));
        assertTrue(texts(row(list, R.id.recycleview, 0)).contains("默认地址"));
        assertTrue(texts(row(list, R.id.recycleview, 1)).contains("设为默认"));
        // The flag moves on the server: 3002 becomes the default and 3001 loses it.
        assertTrue(serverAddress(3002).get("isDefault").getAsBoolean());
        assertEquals(false, serverAddress(3001).get("isDefault").getAsBoolean());
    }

    @Test
    public void job53_deletesAnAddressFromTheList() throws Exception {
        Activity list = openList();
        row(list, R.id.recycleview, 1).findViewById(R.id.tv_delete).performClick();
        // confirm compares the dialog message exactly; the list's delete dialog has no trailing
        // question mark, while the edit screen's ends in a full-width one.
        confirm("确定要删除这个收货地址吗");
        waitUntil("one address left", () -> count(list) == 1);
        assertEquals(null, serverAddress(3002));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job53_deletesAnAddressFromItsEditScreen() throws Exception {
        Activity list = openList();
        // Tapping the row body, not its delete control, opens the edit screen for that address,
        // with delete as its right-hand action.
        row(list, R.id.recycleview, 1).findViewById(R.id.rl).performClick();
        Activity edit = open(nextStarted(list));
        assertEquals("删除", ((TextView) edit.findViewById(R.id.tv_right_text)).getText().toString());
        tap(edit.findViewById(R.id.tv_right_text));
        confirm("确定要删除这个收货地址吗？");
        // The edit screen closes once the delete succeeds, and the server check follows the close.
        waitUntil("the edit screen to close", edit::isFinishing);
        assertEquals(null, serverAddress(3002));
    }

    /** Opens the picker's next level, checks what it lists and picks one. */
    private static void pick(String title, List<String> listed, String choice) throws Exception {
        // Each level shows its own dialog, so the wait keys on the title text and not just on some
        // dialog showing.
        waitUntil("the list " + title, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_title) != null && title.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        });
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            names.add(((Area) lv.getAdapter().getItem(i)).getAreaName());
        }
        // The names must match in order, so choice must be one of listed; otherwise indexOf
        // returns -1.
        assertEquals(listed, names);
        // The same index is passed as both position and id, with no row view.
        lv.performItemClick(null, names.indexOf(choice), names.indexOf(choice));
    }

    @Test
    public void job54_addsAnAddressWithTheAreaPicker() throws Exception {
        Activity list = openList();
        // With two seeded addresses, the add row sits at position 2.
        row(list, R.id.recycleview, 2).findViewById(R.id.tv_add).performClick();
        Activity edit = open(nextStarted(list));
        // Opened from the add row, the action button reads as adding, not saving.
        assertEquals("新增地址", ((TextView) edit.findViewById(R.id.bt_operation)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13600000009");
        ((EditText) edit.findViewById(R.id.address_detils)).setText("科技园南区 6 栋");

        // Tapping the region field opens the first level, and each pick opens the next; the field
        // then shows the three picked names joined with no separator.
        tap(edit.findViewById(R.id.tv_province));
        pick("选择省份", Arrays.asList("广东省", "北京市", "上海市"), "广东省");
        pick("选择城市", Arrays.asList("广州市", "深圳市"), "深圳市");
        pick("选择市区", Arrays.asList("南山区"), "南山区");
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.tv_province)).getText().toString());

        tap(edit.findViewById(R.id.bt_operation));
        waitUntil("the edit screen to close", edit::isFinishing);
        // The new address is expected under id 3003, the next after the seeded 3001 and 3002.
        JsonObject added = serverAddress(3003);
        assertEquals("李雷", added.get("trueName").getAsString());
        // The saved address carries one numeric code for each picked level, in province, city,
        // zone order.
        assertEquals(Arrays.asList(440000, 440300, 440305), Arrays.asList(added.get("province").getAsInt(), added.get("city").getAsInt(), added.get("zone").getAsInt()));

        // Pausing and resuming the kept controller plays returning to the list; the wait below
        // expects that to bring in the third address.
        listController.pause().resume(); // back on the list
        waitUntil("the new address listed", () -> count(list) == 3);
        // The new row lands at position 2, and its address line joins the region names and the
        // street text.
        assertTrue(texts(row(list, R.id.recycleview, 2)).contains("广东省深圳市南山区科技园南区 6 栋"));
    }

    @Test
    public void job55_editsAnAddress() throws Exception {
        Activity list = openList();
        // Row 0 is the default address 3001; its edit screen opens filled in, and its button reads
        // as saving.
        row(list, R.id.recycleview, 0).findViewById(R.id.rl).performClick();
        Activity edit = open(nextStarted(list));
        assertEquals("张晓梅", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.tv_province)).getText().toString());
        assertEquals("保存", ((TextView) edit.findViewById(R.id.bt_operation)).getText().toString());

        ((EditText) edit.findViewById(R.id.address_detils)).setText("体育东路 2 号");
        tap(edit.findViewById(R.id.bt_operation));
        waitUntil("the edit screen to close", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject edited = serverAddress(3001);
        assertEquals("体育东路 2 号", edited.get("detailAddress").getAsString());
        // Changing only the street keeps the zone code and the default flag that the server
        // already had.
        assertEquals(440106, edited.get("zone").getAsInt());
        assertTrue(edited.get("isDefault").getAsBoolean());
    }

    @Test
    public void anEmptyNamePhoneRegionOrStreetIsRefused() throws Exception {
        // Opened with no extras, the screen is in add mode with every field empty.
        Activity edit = Robolectric.buildActivity(EditAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class)).setup().get();
        View save = edit.findViewById(R.id.bt_operation);
        // Each save is refused with its own toast, in this order: name, phone, region, street;
        // filling one field moves the refusal to the next.
        tap(save);
        assertEquals("请输入收货人姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李雷");
        tap(save);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13600000009");
        tap(save);
        assertEquals("请选择省市区!", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.tv_province)).setText("北京市北京市朝阳区");
        // Setting the region text directly, without the picker, is enough to get past the region
        // check.
        tap(save);
        assertEquals("请输入街道地址!", ShadowToast.getTextOfLatestToast());
        // settle runs any posted work, so a request sent despite the toasts would show up in the
        // server count.
        settle();
        // The server still holds the two seeded addresses and the screen is still open, so no
        // refused save went through.
        assertEquals(2, serverAddresses().size());
        assertTrue(!edit.isFinishing());
    }
}
