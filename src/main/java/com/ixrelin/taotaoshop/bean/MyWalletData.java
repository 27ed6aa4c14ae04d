/*
 * Models wallet data. InfoBean holds totals, a double enable, flags, one NewRecharge and a list of
 * MyRecharge records. MyRecharge implements Parcelable, so a record can be packed into a Parcel
 * and rebuilt through CREATOR, for example to pass it between Android components. Its parcel
 * constructor and writeToParcel must handle the seven fields in the same order.
 */
package com.ixrelin.taotaoshop.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MyWalletData {
    public static class MyRecharge implements Parcelable {
        private String amount;
        private String cert_img_qiniu;
        private String deposit_type;
        private String id;
        private String rate;
        private String remark;
        private int withdraw_status;

        public String getAmount() {
            return amount;
        }

        public String getCert_img_qiniu() {
            return cert_img_qiniu;
        }

        public String getDeposit_type() {
            return deposit_type;
        }

        public String getId() {
            return id;
        }

        public String getRate() {
            return rate;
        }

        public String getRemark() {
            return remark;
        }

        public int getWithdraw_status() {
            return withdraw_status;
        }

        /**
         * Reads six strings and then one int, in exactly the order writeToParcel wrote them.
         * Swapping two reads would silently put, say, rate's value into id. A new field must be
         * added at the same position in both methods.
         */
        protected MyRecharge(Parcel in) {
            amount = in.readString();
            cert_img_qiniu = in.readString();
            deposit_type = in.readString();
            id = in.readString();
            rate = in.readString();
            remark = in.readString();
            withdraw_status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here defines the parcel layout that the constructor above relies on.
            dest.writeString(amount);
            dest.writeString(cert_img_qiniu);
            dest.writeString(deposit_type);
            dest.writeString(id);
            dest.writeString(rate);
            dest.writeString(remark);
            dest.writeInt(withdraw_status);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static field named CREATOR to rebuild instances. createFromParcel
         * calls the parcel constructor, and newArray allocates a typed array of nulls.
         */
        public static final Creator<MyRecharge> CREATOR = new Creator<MyRecharge>() {
            @Override
            public MyRecharge createFromParcel(Parcel in) {
                return new MyRecharge(in);
            }

            @Override
            public MyRecharge[] newArray(int size) {
                return new MyRecharge[size];
            }
        };
    }

    public static class InfoBean {
        /**
         * enable is the only double here and defaults to 0.0 when unset, unlike the string fields,
         * which default to null.
         */
        private double enable;
        private String has_recharge;
        private String kefu;
        private List<MyRecharge> my_recharge;
        private NewRecharge new_recharge;
        private String total_amount;
        private String total_rebate;

        public double getEnable() {
            return enable;
        }

        public String getHas_recharge() {
            return has_recharge;
        }

        public String getKefu() {
            return kefu;
        }

        public List<MyRecharge> getMy_recharge() {
            return my_recharge;
        }

        public NewRecharge getNew_recharge() {
            return new_recharge;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_rebate() {
            return total_rebate;
        }
    }

    public static class NewRecharge {
        private String add_time;
        private String user_tel;

        public String getAdd_time() {
            return add_time;
        }

        public String getUser_tel() {
            return user_tel;
        }
    }
}
