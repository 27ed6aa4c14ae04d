/*
 * Row type for a SmartTable grid: only fields carrying @SmartColumn become columns, ordered by
 * their id, while id, time, profit and scale travel on the object without a column. Values are put
 * in through setters, and the table reads the column fields reflectively.
 */
package com.ixrelin.taotaoshop.bean;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "收益率表")
public class ProfitTime {
    private String id;
    private String time;
    /**
     * profit and scale are primitive doubles, so they read 0.0 rather than null until set.
     */
    private double profit;
    private double scale;
    /**
     * The five column fields have setters but no getters; any one left unset is null in its cell.
     */
    @SmartColumn(id = 1, name = "期限（月）")
    private String name1;
    @SmartColumn(id = 2, name = "首月收益率（%）")
    private String name2;
    @SmartColumn(id = 3, name = "次月收益")
    private String name3;
    @SmartColumn(id = 4, name = "充值上限")
    private String name4;
    @SmartColumn(id = 5, name = "第三档收益率（%）")
    private String name5;

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }
}
