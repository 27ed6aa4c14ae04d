/*
 * Describes withdrawal rules. InfoBean holds capital and direct_money amounts and one WithDraw,
 * which carries description lines, an open flag, a money string and start and end times. WithDraw
 * is Parcelable, so it can be written to a Parcel and rebuilt through CREATOR, with its five
 * fields in a fixed order.
 */
package com.ixrelin.taotaoshop.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PartnerWithDrawExplainData {
    public static class WithDraw implements Parcelable {
        private List<String> desc;
        private String end_time;
        private String is_open;
        private String money;
        private String start_time;

        public List<String> getDesc() {
            return desc;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getMoney() {
            return money;
        }

        public String getStart_time() {
            return start_time;
        }

        /**
         * Reads the string list first, then end_time, is_open, money and start_time, mirroring
         * writeToParcel exactly. A field added to one method must be added at the same position in
         * the other, or every later field shifts.
         */
        protected WithDraw(Parcel in) {
            // createStringArrayList pairs with writeStringList below; a different list read would
            // misalign every field that follows.
            desc = in.createStringArrayList();
            end_time = in.readString();
            is_open = in.readString();
            money = in.readString();
            start_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(desc);
            dest.writeString(end_time);
            dest.writeString(is_open);
            dest.writeString(money);
            dest.writeString(start_time);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android rebuilds WithDraw through this static CREATOR field, which delegates to the
         * parcel constructor and allocates typed arrays for newArray.
         */
        public static final Creator<WithDraw> CREATOR = new Creator<WithDraw>() {
            @Override
            public WithDraw createFromParcel(Parcel in) {
                return new WithDraw(in);
            }

            @Override
            public WithDraw[] newArray(int size) {
                return new WithDraw[size];
            }
        };
    }

    public static class InfoBean {
        private String capital;
        private String direct_money;
        /**
         * InfoBean itself does not implement Parcelable; only this nested WithDraw can be
         * parcelled.
         */
        private WithDraw withDraw;

        public String getCapital() {
            return capital;
        }

        public String getDirect_money() {
            return direct_money;
        }

        public WithDraw getWithDraw() {
            return withDraw;
        }
    }
}
