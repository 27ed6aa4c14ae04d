/*
 * Walks a new user through accepting the agreement, activating with a code and registering a
 * subordinate, checking results on screen and by querying partner.UserCenter directly. center and
 * capital parse that response into PartnerUserCenterData.InfoBean, and PartnerMoneyTest reuses
 * capital to read the balance after a withdrawal.
 */
package com.ixrelin.taotaoshop.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerUserCenterData;
import com.ixrelin.taotaoshop.partner.tree.MyTeamTreeActivity;
import com.ixrelin.taotaoshop.partner.tree.TreeNodeWrap;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PartnerJoinTest extends PartnerBase {

    /**
     * Posts partner.UserCenter for the given uid and maps its info data with Gson; the result is
     * server state at call time, so callers poll it inside waitUntil when a change is still
     * pending.
     */
    static PartnerUserCenterData.InfoBean center(String uid) {
        return GsonUtil.GsonToBean(post("partner.UserCenter", "uid", uid).getInfoData(), PartnerUserCenterData.InfoBean.class);
    }

    static String capital(String uid) {
        return center(uid).getCapital();
    }

    @Test
    public void agreeThenActivateWithACodeAndSeeTheRecord() {
        newUser();
        RenChouActivity agreement = Robolectric.buildActivity(RenChouActivity.class).setup().get();
        waitUntil(() -> html(agreement, R.id.webViewProtocol).contains("合伙人协议"));
        // With the agree box unchecked the button must start nothing, so the started-activity
        // queue is still empty.
        tap(agreement.findViewById(R.id.btnRenChou));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) agreement.findViewById(R.id.checkboxAgree)).setChecked(true);
        tap(agreement.findViewById(R.id.btnRenChou));
        RenChouJiHuoMaActivity activate = next(RenChouJiHuoMaActivity.class);
        EditText code = activate.findViewById(R.id.editTextJiHuoMa);
        // An empty code is refused locally with a toast; the two codes that follow go to the
        // server, the first answered as invalid and the second accepted.
        tap(activate.findViewById(R.id.btnRenChou));
        assertTrue(toasted("激活码不能为空!"));
        code.setText("TT0000X9");
        tap(activate.findViewById(R.id.btnRenChou));
        waitUntil(() -> toasted("激活码无效"));
        code.setText("TT2024A1");
        tap(activate.findViewById(R.id.btnRenChou));
        waitUntil(activate::isFinishing);
        // Partner status becomes "1" after the accepted code; the record screen then lists that
        // code with an amount of 10000.00.
        assertEquals("1", center(uid()).getPartner_status());

        IdentifyChipsRecordActivity records = Robolectric.buildActivity(IdentifyChipsRecordActivity.class).setup().get();
        waitUntil(() -> screenText(records).contains("激活码: TT2024A1"));
        assertTrue(screenText(records).contains("认筹金额: 10000.00"));
    }

    @Test
    public void registerASubordinateThenSeeTheTeamAndShareCode() {
        // The first user's phone number is kept; the screens then run after the second newUser
        // call, and that first number is entered as the subordinate.
        String lowTel = newUser().getUser_tel();
        newUser();
        RegisteredSubordinateActivity register = Robolectric.buildActivity(RegisteredSubordinateActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.editTextSubId);
        // Seven digits fail the local phone format check; the eleven-digit number passes it but is
        // not registered on the server.
        phone.setText("1380000");
        tap(register.findViewById(R.id.btnAddSub));
        assertTrue(toasted("请输入正确的手机号!"));
        phone.setText("19900000000");
        tap(register.findViewById(R.id.btnAddSub));
        waitUntil(() -> toasted("该手机号未注册"));
        phone.setText(lowTel);
        tap(register.findViewById(R.id.btnAddSub));
        waitUntil(register::isFinishing);

        MyTeamTreeActivity team = Robolectric.buildActivity(MyTeamTreeActivity.class).setup().get();
        ListView nodes = team.findViewById(R.id.lvNode);
        // One node is expected under the new chief; populateItems makes the ListView create its
        // row views so getChildAt(0) is not null.
        waitUntil(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() == 1);
        shadowOf(nodes).populateItems();
        // The tree labels the subordinate as "u" followed by the phone number.
        assertTrue(screenText(team).contains("u" + lowTel));
        CheckBox check = nodes.getChildAt(0).findViewById(R.id.id_treeNode_check);
        // Tapping the row's checkbox must mark the adapter's TreeNodeWrap as checked, not only the
        // widget.
        tap(check);
        assertTrue(((TreeNodeWrap) nodes.getAdapter().getItem(0)).isChecked());

        PartnerShareActivity share = Robolectric.buildActivity(PartnerShareActivity.class).setup().get();
        // The share code image is loaded asynchronously; a drawable appearing is the only check
        // made.
        waitUntil(() -> ((ImageView) share.findViewById(R.id.ivPartnerCode)).getDrawable() != null);
    }
}
