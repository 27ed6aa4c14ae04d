// Stand-in for SmartTable (com.bin.david.form): TableConfig. This table sizes itself to its whole content and
// never scrolls inside, so its sequences and count row always stay in place whatever the fixed flags say.
package com.bin.david.form.core;

public class TableConfig {
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int minTableWidth;

    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setMinTableWidth(int width) {
        minTableWidth = width;
        return this;
    }

    public TableConfig setFixedXSequence(boolean fixed) {
        return this;
    }

    public TableConfig setFixedYSequence(boolean fixed) {
        return this;
    }

    public TableConfig setFixedCountRow(boolean fixed) {
        return this;
    }
}
