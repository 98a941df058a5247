/*
 * Drives the shipping-address screens end to end against a local Backend, signed in as the seed
 * user before each test. Each test opens a screen through MallScreens, types and taps as a user
 * would, and waits on MainLooper until the screen or the backend's stored rows show the outcome.
 * The area picker is started from the intent that the add screen records, and its result is handed
 * back with receiveResult. Helpers read the address list's rows and seed extra rows straight into
 * the backend's "addresses" table.
 */
package com.android.administrator.learningdrops.act.mall.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.learningdrops.TestUsers;
import com.android.administrator.learningdrops.act.mall.area.SelectAreaActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static com.android.administrator.learningdrops.act.mall.MallScreens.click;
import static com.android.administrator.learningdrops.act.mall.MallScreens.next;
import static com.android.administrator.learningdrops.act.mall.MallScreens.open;
import static com.android.administrator.learningdrops.act.mall.MallScreens.row;
import static com.android.administrator.learningdrops.act.mall.MallScreens.start;
import static com.android.administrator.learningdrops.act.mall.MallScreens.text;
import static com.android.administrator.learningdrops.act.mall.MallScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: the list (86), default and delete (87), add and edit (88, 89) with the area picker (90). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        TestUsers.signIn(backend, TestUsers.SEED_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        // Debounce is reset statically, so without this its state would carry into the next test.
        Debounce.reset();
        backend.stop();
    }

    @Test
    public void addsAnAddressInAnAreaPickedLevelByLevel() throws Exception {
        AddressManagerActivity manager = manager();
        click(manager, R.id.btn_add_address);
        final AddAddressActivity add = next(manager);
        type(add, "小明妈妈", "13900000001", "天河路2号");
        click(add, R.id.txv_area);
        // The area picker is started for a result, so its intent is taken from the for-result
        // queue and later used to match the result delivered back.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectAreaActivity area = start(pick);
        pick(area, "广东省");
        pick(area, "深圳市");
        pick(area, "南山区");
        // The picker finishes by itself once the third level is tapped, with no confirm button.
        assertTrue(area.isFinishing());
        // The result is handed back by hand so that the add screen's result callback runs and
        // fills in the area.
        shadowOf(add).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("广东省深圳市南山区", text(add, R.id.txv_area));
        click(add, R.id.txv_right);

        // Saving goes to the backend asynchronously, and the screen closes only after the save
        // succeeds, so the stored row is read only after that.
        MainLooper.idleUntil(add::isFinishing);
        JsonObject saved = backend.state().find("addresses", "consigneeName", "小明妈妈");
        assertEquals(440305, saved.get("addressCounty").getAsLong());
        assertEquals("天河路2号", saved.get("address").getAsString());
        // A fresh manager reloads from the backend, so the new address shows as the second row
        // after the seeded one.
        manager = manager();
        assertEquals(Arrays.asList("体验用户", "小明妈妈"), texts(list(manager), R.id.txv_receiver));
        assertEquals("广东省深圳市南山区天河路2号", texts(list(manager), R.id.txv_address).get(1));
    }

    @Test
    public void setsTheDefaultEditsAndDeletes() throws Exception {
        JsonObject other = address(2, "李四");
        AddressManagerActivity manager = manager();
        click(row(list(manager), 1), R.id.txv_default);
        // `other` is the same object placed in the table, so this wait ends as soon as the backend
        // sets it as the default. Address 1 must lose its default flag at the same time.
        MainLooper.idleUntil(() -> other.get("defaultAddress").getAsInt() == 1);
        assertEquals(0, backend.state().find("addresses", "addressId", 1).get("defaultAddress").getAsInt());

        click(row(list(manager), 1), R.id.txv_edit);
        final AddAddressActivity edit = next(manager);
        // The edit screen loads the address asynchronously, and its fields must be filled before
        // the edit is typed, or the load would overwrite it.
        MainLooper.idleUntil(() -> "李四".equals(text(edit, R.id.edt_name)));
        assertEquals("广东省广州市越秀区", text(edit, R.id.txv_area));
        ((EditText) edit.findViewById(R.id.edt_address)).setText("中山五路9号");
        click(edit, R.id.txv_right);
        MainLooper.idleUntil(() -> "中山五路9号".equals(other.get("address").getAsString()));
        assertEquals(440104, other.get("addressCounty").getAsLong());

        click(row(list(manager), 0), R.id.txv_delete);
        // Delete asks for confirmation through a snackbar, and only tapping its action sends the
        // request.
        click(manager.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        MainLooper.idleUntil(() -> backend.state().find("addresses", "addressId", 1) == null);
        // After the row is removed on the backend, the list's reload is let finish before the
        // remaining rows are read.
        MainLooper.idleUntilAnswered();
        assertEquals(Arrays.asList("李四"), texts(list(manager), R.id.txv_receiver));
    }

    @Test
    public void refusesAMissingNameABadPhoneOrNoArea() throws Exception {
        AddAddressActivity add = open(AddAddressActivity.class, null, null);
        type(add, "", "13900000001", "天河路2号");
        click(add, R.id.txv_right);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, "小明妈妈", "139-abc", "天河路2号");
        click(add, R.id.txv_right);
        assertEquals("请输入正确联系号码", ShadowToast.getTextOfLatestToast());
        // Name and phone now pass, so only the area check is left to refuse, because no area was
        // picked in this test.
        type(add, "小明妈妈", "13900000001", "天河路2号");
        click(add, R.id.txv_right);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertNull(backend.state().find("addresses", "consigneeName", "小明妈妈"));
    }

    private JsonObject address(long addressId, String name) {
        // A deep copy of seeded address 1 keeps its other fields without sharing the object; the
        // county and default flag are then set explicitly.
        JsonObject address = backend.state().find("addresses", "addressId", 1).deepCopy();
        address.addProperty("addressId", addressId);
        address.addProperty("consigneeName", name);
        address.addProperty("addressCounty", 440104);
        address.addProperty("defaultAddress", 0);
        backend.state().table("addresses").add(address);
        return address;
    }

    /** The list as the member page's "my address" entry opens it, loaded. */
    private AddressManagerActivity manager() throws Exception {
        final AddressManagerActivity manager = open(AddressManagerActivity.class, null, null);
        // The row count is taken from the table, so the wait ends only once every stored address
        // is bound in the list.
        final int count = backend.state().table("addresses").size();
        MainLooper.idleUntil(() -> texts(list(manager), R.id.txv_receiver).size() == count);
        return manager;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Taps the region named name in the level shown, once it has loaded. */
    private static void pick(final SelectAreaActivity area, final String name) throws Exception {
        // Each level is a fragment that loads its regions asynchronously, so the wait needs a
        // visible fragment, its view, and the name among the bound rows.
        MainLooper.idleUntil(() -> area.getVisibleFragment() != null && area.getVisibleFragment().getView() != null
                && texts(list(area.getVisibleFragment().getView()), R.id.txv_area).contains(name));
        RecyclerView list = list(area.getVisibleFragment().getView());
        // The index among laid-out rows is used as the adapter position, which matches while the
        // list's first shown row is position 0.
        click(row(list, texts(list, R.id.txv_area).indexOf(name)));
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.recycler_view);
    }

    private static void type(Activity activity, String name, String phone, String address) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_address)).setText(address);
    }
}
