/*
 * Holds one bank card record of five strings and makes it Parcelable so it can be passed between
 * Android components. The parcel constructor and writeToParcel handle the fields in the same order
 * (bank_name, bank_no, id, open_bank, real_name), because a Parcel is read back by position.
 * Reordering one side without the other shifts every later value into the wrong field.
 */
package com.ixrelin.taotaoshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardRecordData {
    public static class InfoBean implements Parcelable {
        private String bank_name;
        private String bank_no;
        private String id;
        private String open_bank;
        private String real_name;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getId() {
            return id;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getReal_name() {
            return real_name;
        }

        /**
         * The only constructor, so instances come from a Parcel through CREATOR; each readString
         * takes the next value that writeToParcel wrote.
         */
        protected InfoBean(Parcel in) {
            bank_name = in.readString();
            bank_no = in.readString();
            id = in.readString();
            open_bank = in.readString();
            real_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bank_name);
            dest.writeString(bank_no);
            dest.writeString(id);
            dest.writeString(open_bank);
            dest.writeString(real_name);
        }

        /**
         * Zero means the parcel contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
