/*
 * Holds an ID card number, real name and status in InfoBean and implements Parcelable so Android
 * can pass it between components. writeToParcel and the Parcel constructor are a matched pair, and
 * CREATOR connects that constructor to the framework.
 */
package com.ixrelin.taotaoshop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletCheckInfoData {
    public static class InfoBean implements Parcelable {
        private String idcard_no;
        private String real_name;
        private String status;

        public InfoBean() {
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public void setIdcard_no(String idcard_no) {
            this.idcard_no = idcard_no;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (idcard_no, real_name,
         * status). A new field must take the same slot in both methods, or values land in the
         * wrong fields.
         */
        protected InfoBean(Parcel in) {
            idcard_no = in.readString();
            real_name = in.readString();
            status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(idcard_no);
            dest.writeString(real_name);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by name to rebuild objects and arrays from a
         * Parcel.
         */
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
