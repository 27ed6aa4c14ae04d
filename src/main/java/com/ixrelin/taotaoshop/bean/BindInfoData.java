/*
 * Models bound wxpay and alipay accounts together with a list of bank codes. InfoBean holds an
 * AccountBankBean and a list of BankCodeBean code/name pairs. AccountBankBean nests a balance
 * string and two account beans: the wxpay one has real name, account number, bank code and bank
 * name, the alipay one only real name and account number. Nothing here creates the nested objects,
 * so callers should null-check each level before reading deeper.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class BindInfoData {
    public static class InfoBean {
        private AccountBankBean account_bank;
        private List<BankCodeBean> bank_code;

        public AccountBankBean getAccount_bank() {
            return account_bank;
        }

        public List<BankCodeBean> getBank_code() {
            return bank_code;
        }

        public static class AccountBankBean {
            private String balance;
            private WxpayAccountBean wxpay_account;
            private AlipayAccountBean alipay_account;

            public String getBalance() {
                return balance;
            }

            public WxpayAccountBean getWxpay_account() {
                return wxpay_account;
            }

            public AlipayAccountBean getAlipay_account() {
                return alipay_account;
            }

            public static class WxpayAccountBean {
                private String realname;
                private String account_number;
                private String bank_code;
                private String bank_name;

                public String getRealname() {
                    return realname;
                }

                public String getAccount_number() {
                    return account_number;
                }

                public String getBank_code() {
                    return bank_code;
                }

                public String getBank_name() {
                    return bank_name;
                }
            }

            public static class AlipayAccountBean {
                private String realname;
                private String account_number;

                public String getRealname() {
                    return realname;
                }

                public String getAccount_number() {
                    return account_number;
                }
            }
        }

        /**
         * Has the same code and name fields as BankNameCode but is a separate, read-only type;
         * moving data between them means copying field by field.
         */
        public static class BankCodeBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
