// Stand-in for SmartTable (com.bin.david.form): a view that draws a list of beans as a grid, one column per
// @SmartColumn field (in id order, headed by its name), under the @SmartTable name as title.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pad;
    private final List<String> columns = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    private String title;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        pad = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setData(List<T> data) {
        columns.clear();
        rows.clear();
        title = null;
        if (data != null && !data.isEmpty()) {
            Class<?> type = data.get(0).getClass();
            com.bin.david.form.annotation.SmartTable table = type.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            title = table == null ? null : table.name();
            List<Field> fields = new ArrayList<>();
            for (Field f : type.getDeclaredFields()) {
                if (f.isAnnotationPresent(SmartColumn.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            Collections.sort(fields, (a, b) -> Integer.compare(a.getAnnotation(SmartColumn.class).id(), b.getAnnotation(SmartColumn.class).id()));
            for (Field f : fields) {
                columns.add(f.getAnnotation(SmartColumn.class).name());
            }
            for (T item : data) {
                String[] row = new String[fields.size()];
                for (int i = 0; i < row.length; i++) {
                    try {
                        Object value = fields.get(i).get(item);
                        row[i] = value == null ? "" : String.valueOf(value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                rows.add(row);
            }
        }
        requestLayout();
        invalidate();
    }

    private List<String[]> grid() {
        List<String[]> grid = new ArrayList<>();
        if (config.showXSequence) {
            String[] seq = new String[columns.size()];
            for (int i = 0; i < seq.length; i++) {
                seq[i] = String.valueOf((char) ('A' + i));
            }
            grid.add(seq);
        }
        grid.add(columns.toArray(new String[0]));
        grid.addAll(rows);
        if (config.showYSequence) {
            int first = config.showXSequence ? 2 : 1;
            for (int r = 0; r < grid.size(); r++) {
                String[] line = new String[grid.get(r).length + 1];
                line[0] = r < first ? "" : String.valueOf(r - first + 1);
                System.arraycopy(grid.get(r), 0, line, 1, line.length - 1);
                grid.set(r, line);
            }
        }
        return grid;
    }

    private boolean hasTitle() {
        return config.showTableTitle && title != null && !title.isEmpty();
    }

    private float[] widths(List<String[]> grid) {
        float[] widths = new float[grid.get(0).length];
        float total = 0;
        for (int c = 0; c < widths.length; c++) {
            for (String[] line : grid) {
                widths[c] = Math.max(widths[c], paint.measureText(line[c]) + 2 * pad);
            }
            total += widths[c];
        }
        if (total < config.minTableWidth && widths.length > 0) {
            float extra = (config.minTableWidth - total) / widths.length;
            for (int c = 0; c < widths.length; c++) {
                widths[c] += extra;
            }
        }
        return widths;
    }

    private int rowHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.descent - fm.ascent) + 2 * pad;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        List<String[]> grid = grid();
        float width = 0;
        for (float w : widths(grid)) {
            width += w;
        }
        int lines = grid.size() + (hasTitle() ? 1 : 0);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize(lines * rowHeight(), heightMeasureSpec));
    }

    /**
     * This stub draws the whole grid once from the view's origin, with no scrolling or zooming,
     * while the library's table can be dragged and optionally zoomed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        List<String[]> grid = grid();
        float[] widths = widths(grid);
        float tableWidth = 0;
        for (float w : widths) {
            tableWidth += w;
        }
        int h = rowHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textOffset = (h - fm.descent - fm.ascent) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        float y = 0;
        if (hasTitle()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(title, tableWidth / 2, textOffset, paint);
            y += h;
        }
        for (String[] line : grid) {
            float x = 0;
            for (int c = 0; c < line.length; c++) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(x, y, x + widths[c], y + h, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(line[c], x + widths[c] / 2, y + textOffset, paint);
                x += widths[c];
            }
            y += h;
        }
    }
}
