/*
 * Holds a list of City entries, each a plain record of four strings: a name, an id, an initial and
 * a pinyin form. The outer object only stores and returns the list reference it is given, and
 * nothing here sorts, filters or copies it.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

/**
 * 城市列表
 */
public class Citys {

    private List<City> Citys;


    public List<City> getCitys() {
        return Citys;
    }

    public void setCitys(List<City> Citys) {
        this.Citys = Citys;
    }



    /**
     * Static nested, so a City can be built without an outer Citys instance. Each field stays null
     * until its setter runs.
     */
    public static class City{
        private String Name;
        private String cityId;
        private String initial;
        private String CityPinYin;

        public String getCityPinYin() {
            return CityPinYin;
        }

        public void setCityPinYin(String cityPinYin) {
            CityPinYin = cityPinYin;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String CityId) {
            this.cityId = CityId;
        }
    }


}
