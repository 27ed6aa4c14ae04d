/*
 * Drives the address screens end to end against the back end: the list screen starts the form, the
 * form's result is handed back to the list by hand, and the list then reloads. Private helpers
 * type into form fields, open and walk the region popup, render list rows and save. The region
 * helpers leave the Choreographer paused, so each test resumes it after its last pick. The first
 * test adds, edits, switches the default and deletes; the second walks the form's checks one field
 * at a time and then makes a save fail.
 */
package com.ixrelin.taotaoshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AddAddressActivity;
import com.ixrelin.taotaoshop.activity.AddressManageActivity;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Addresses: the list (AddressManageActivity) and the form with its region picker (AddAddressActivity). */
public class CartAddressTest extends CartBase {

    /**
     * Replaces the field's whole text; fields are looked up by id on the form activity itself.
     */
    private static void type(AddAddressActivity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    // the region popup relayouts on every pre-draw: while it shows, frames come only as the clock moves
    private static ListView regions(AddAddressActivity form) {
        // Left paused on return: the caller resumes it only after the last region is picked and
        // before reading the region text or saving.
        ShadowChoreographer.setPaused(true);
        form.findViewById(R.id.et_region).performClick();
        // The popup is not in the activity's view tree, so its list is reached through the
        // application shadow's latest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_address_list);
    }

    /**
     * Polls until the level now shown lists the name, then clicks rl_item inside a freshly
     * inflated row for it. Returning false while the adapter is null or still lists the previous
     * level makes the next level's load a wait, not a failure.
     */
    private static void pick(ListView regions, String name) {
        waitUntil(() -> {
            for (int i = 0; regions.getAdapter() != null && i < regions.getAdapter().getCount(); i++) {
                if (((AddressData.InfoBean) regions.getAdapter().getItem(i)).getName().equals(name)) {
                    regions.getAdapter().getView(i, null, regions).findViewById(R.id.rl_item).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Inflates a new view from the adapter's current data instead of reading an on-screen child,
     * so it works even before the list lays out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The form's result does not reach the list on its own here: once the form is finishing, its
     * result code and data are delivered to the list activity under the form's intent, and the
     * list reloads from that.
     */
    private static void save(AddressManageActivity manage, AddAddressActivity form) {
        click(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        shadowOf(manage).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void addressesAreAddedWithTheRegionPickerEditedMadeDefaultAndDeleted() {
        String uid = newUser().getUid();
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        ListView list = manage.findViewById(R.id.lv_address);
        click(manage.findViewById(R.id.tv_add_address));
        AddAddressActivity add = next(AddAddressActivity.class);
        type(add, R.id.et_username, "张三");
        type(add, R.id.et_phone, "13912345678");
        type(add, R.id.et_address, "人民路8号");
        ListView regions = regions(add);
        pick(regions, "河南省");
        pick(regions, "漯河市");
        pick(regions, "源汇区");
        // Frames run again only after the district, the last level, has filled the region field.
        ShadowChoreographer.setPaused(false);
        assertEquals("河南省漯河市源汇区", text(add, R.id.et_region));
        save(manage, add);
        // The reload is asynchronous, hence the wait; the row joins region and detail address with
        // no separator.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("河南省漯河市源汇区人民路8号", text(row(list, 0), R.id.tv_address));

        click(row(list, 0).findViewById(R.id.tv_edit));
        AddAddressActivity edit = next(AddAddressActivity.class);
        // The edit form loads the saved address asynchronously, and typing before the name appears
        // could be overwritten by that load.
        waitUntil(() -> text(edit, R.id.et_username).equals("张三"));
        type(edit, R.id.et_address, "黄河路9号");
        save(manage, edit);
        waitUntil(() -> text(row(list, 0), R.id.tv_address).equals("河南省漯河市源汇区黄河路9号"));

        // A second, non-default address is added directly on the back end; a fresh list screen is
        // built so that it loads both.
        addAddress(uid, "李四", "0");
        AddressManageActivity reopened = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        ListView again = reopened.findViewById(R.id.lv_address);
        waitUntil(() -> again.getAdapter().getCount() == 2);
        click(row(again, 1).findViewById(R.id.tv_edit));
        AddAddressActivity other = next(AddAddressActivity.class);
        waitUntil(() -> text(other, R.id.et_username).equals("李四"));
        click(other.findViewById(R.id.ll_set_default));
        save(reopened, other);
        // Only one default: once row 1 shows its default tag, row 0 must have lost it.
        waitUntil(() -> row(again, 1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.tv_default).getVisibility());

        // Deleting row 0 must leave one address both on screen and in the back end's list.
        click(row(again, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> again.getAdapter().getCount() == 1);
        assertEquals("李四", text(row(again, 0), R.id.tv_consigner));
        assertEquals(1, GsonUtil.jsonToList(post("Member.GetAddressList", "uid", uid).getInfoData(), AddressData.InfoBean.class).size());
    }

    @Test
    public void formRefusesEmptyFieldsAndABadPhoneAndReportsAFailedSave() {
        String uid = newUser().getUid();
        // Type 1 opens an empty form for a new address; the edit case below passes 0 together with
        // an id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", 1);
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // Checks stop at the first failing field, in a fixed order: name, phone present, phone
        // length, region, detail address; each step here fixes one and exposes the next.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_username, "王五");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused; the eleven-digit number below passes.
        type(form, R.id.et_phone, "1391234567");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请正确输入电话号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13912345678");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        ListView regions = regions(form);
        pick(regions, "北京市");
        // Province and city share one name; waiting for the one-entry city list keeps the second
        // pick from hitting the province entry again.
        waitUntil(() -> regions.getAdapter().getCount() == 1);
        pick(regions, "北京市");
        pick(regions, "朝阳区");
        // Province, city and district are joined in pick order, so the shared name appears twice.
        assertEquals("北京市北京市朝阳区", text(form, R.id.et_region));
        ShadowChoreographer.setPaused(false);
        click(form.findViewById(R.id.tv_save));
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());

        String id = addAddress(uid, "赵六", "1");
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", 0).putExtra("id", id);
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, editIntent).setup().get();
        waitUntil(() -> text(edit, R.id.et_username).equals("赵六"));
        // The address is deleted after the form has loaded it, so the save refers to an address
        // the back end no longer has.
        post("Member.DeleteAddressInfo", "uid", uid, "id", id);
        click(edit.findViewById(R.id.tv_save));
        // The back end's error appears as a toast, and the form neither reports success nor
        // closes.
        waitUntil(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("修改成功！") || edit.isFinishing());
    }
}
