/*
 * Fills one row of the partner team list for each PartnerTeamData.Team. BaseQuickAdapter calls
 * convert with a recycled holder, and convert writes the name, the phone number, a label for the
 * partner status and the avatar image.
 */
package com.ixrelin.taotaoshop.partner;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PartnerTeamData;
import com.ixrelin.taotaoshop.view.CircleImageView;

import java.util.List;

public class PartnerTeamAdapter extends BaseQuickAdapter<PartnerTeamData.Team, BaseViewHolder> {
    /**
     * The layout passed in must contain every id that convert looks up.
     */
    public PartnerTeamAdapter(int layoutResId, List<PartnerTeamData.Team> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerTeamData.Team item) {
        TextView superBtnNickNamePartnerTeam = helper.getView(R.id.tvNickNamePartnerTeam);
        superBtnNickNamePartnerTeam.setText(item.getUser_name());


        TextView tvStatus = helper.getView(R.id.tvStatus);
        // Maps "-1" to frozen, "0" to not activated and "1" to activated. Any other value sets
        // nothing, so a recycled row keeps its earlier label, and a null status throws a
        // NullPointerException.
        switch (item.getPartner_status()) {
            case "-1":
                tvStatus.setText("已冻结");
                break;
            case "0":
                tvStatus.setText("未激活");
                break;
            case "1":
                tvStatus.setText("已激活");
                break;
        }

        TextView superBtnTelPartnerTeam = helper.getView(R.id.tvTelPartnerTeam);
        superBtnTelPartnerTeam.setText(item.getUser_tel());

        CircleImageView ivPartnerTeam = helper.getView(R.id.ivPartnerTeam);
        // The stored head image path is relative and is appended to the site root by plain string
        // concatenation.
        Glide.with(ivPartnerTeam).load("https://app.mall.example/" + item.getUser_headimg()).into(ivPartnerTeam);
    }
}
