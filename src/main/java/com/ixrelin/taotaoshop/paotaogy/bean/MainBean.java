/*
 * Holds a parsed response whose result combines profile strings (image URL, role name, nick name,
 * user number), a totalManureCount, a garden id, an equipment list, a land list and a store. Two
 * equipment lists sit at different depths and use different element types: ResultBean's pairs an
 * equipment number with a position, while StoreBean's pairs it with a count. Every nested type is
 * static, so each can be created without an outer instance.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class MainBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String imageUrl;
        private String roleName;
        private String nickName;
        private double totalManureCount;
        private String userNo;
        private int gardenId;
        /**
         * Each entry places an equipment number at a position; StoreBean's list of the same JSON
         * name holds counts instead.
         */
        private List<EquipmentsBean> equipments;
        private List<LandsBean> lands;
        private StoreBean store;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getNickName() {
            return nickName;
        }

        public double getTotalManureCount() {
            return totalManureCount;
        }

        public String getUserNo() {
            return userNo;
        }

        public int getGardenId() {
            return gardenId;
        }

        public List<EquipmentsBean> getEquipments() {
            return equipments;
        }

        public List<LandsBean> getLands() {
            return lands;
        }

        public StoreBean getStore() {
            return store;
        }

        public static class StoreBean {
            private int id;
            /**
             * manure, peachCount and seed are doubles, so fractional amounts come through
             * unrounded.
             */
            private double manure;
            private double peachCount;
            private double seed;
            private List<EquipmentsBeanX> equipments;

            public int getId() {
                return id;
            }

            public double getManure() {
                return manure;
            }

            public double getPeachCount() {
                return peachCount;
            }

            public double getSeed() {
                return seed;
            }

            public List<EquipmentsBeanX> getEquipments() {
                return equipments;
            }

            /**
             * The X suffix keeps this type apart from EquipmentsBean; both are read from lists
             * named equipments, one inside store and one directly in result.
             */
            public static class EquipmentsBeanX {
                private int equipment;
                private int count;

                public int getEquipment() {
                    return equipment;
                }

                public int getCount() {
                    return count;
                }
            }
        }

        public static class EquipmentsBean {
            private int equipment;
            private int position;

            public int getEquipment() {
                return equipment;
            }

            public int getPosition() {
                return position;
            }
        }

        public static class LandsBean {
            /**
             * id and landNo are separate fields, so a land's number need not match its id.
             */
            private int id;
            private int landNo;
            private double currentCount;

            public int getId() {
                return id;
            }

            public int getLandNo() {
                return landNo;
            }

            public double getCurrentCount() {
                return currentCount;
            }
        }
    }
}
