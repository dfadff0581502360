// Stand-in for MPAndroidChart 2.x's LineChart (library not served by any registry): keeps its LineData and axes and draws plain lines, dots, values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
    private final float density;
    private LineData data;
    private String description = "Description";
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        text.setColor(Color.DKGRAY);
        text.setTextSize(10 * density);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** No animation in the stand-in: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (300 * density), widthMeasureSpec);
        int h = resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        List<String> xVals = data.getXVals();
        List<ILineDataSet> sets = data.getDataSets();

        float left = 44 * density, top = 12 * density;
        float right = getWidth() - 12 * density, bottom = getHeight() - 40 * density;
        if (right <= left || bottom <= top) return;

        // value range: the left axis' own range if set, else the data's
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        int maxX = Math.max(xVals.size() - 1, 1);
        for (ILineDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                maxX = Math.max(maxX, e.getXIndex());
            }
        }
        // With no custom min or max, the range spans exactly the data's lowest to highest value
        // here, without the extra space that MPAndroidChart's YAxis adds above and below the data
        // by default.
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (axisLeft.hasCustomMin()) min = axisLeft.getAxisMinValue();
        if (axisLeft.hasCustomMax()) max = axisLeft.getAxisMaxValue();
        if (max <= min) max = min + 1;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // y labels and horizontal grid
        int count = axisLeft.getLabelCount();
        // Labels and grid come from the left axis only; the right axis contributes just its line,
        // whereas MPAndroidChart also labels the right axis unless it is turned off.
        text.setTextAlign(Paint.Align.RIGHT);
        text.setColor(Color.DKGRAY);
        for (int i = 0; i <= count; i++) {
            float v = min + (max - min) * i / count;
            float y = bottom - (bottom - top) * i / count;
            if (axisLeft.isDrawGridLinesEnabled()) {
                line(canvas, left, y, right, y, axisLeft.getGridColor(), axisLeft.getGridLineWidth());
            }
            ValueFormatter f = axisLeft.getValueFormatter();
            String label = f != null ? f.getFormattedValue(v, null, 0, null) : defaultFormat.format(v);
            canvas.drawText(label, left - 4 * density, y + 4 * density, text);
        }

        // x labels and vertical grid
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= maxX; i++) {
            float x = xPos(i, maxX, left, right);
            if (xAxis.isDrawGridLinesEnabled()) {
                line(canvas, x, top, x, bottom, xAxis.getGridColor(), xAxis.getGridLineWidth());
            }
            if (i < xVals.size() && xVals.get(i) != null) {
                canvas.drawText(xVals.get(i), x, bottom + 14 * density, text);
            }
        }

        if (axisLeft.isDrawAxisLineEnabled()) line(canvas, left, top, left, bottom, axisLeft.getAxisLineColor(), 1);
        if (axisRight.isDrawAxisLineEnabled()) line(canvas, right, top, right, bottom, axisRight.getAxisLineColor(), 1);
        if (xAxis.isDrawAxisLineEnabled()) line(canvas, left, bottom, right, bottom, xAxis.getAxisLineColor(), 1);

        // lines, dots and values
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPos(e.getXIndex(), maxX, left, right);
                float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);

            text.setTextSize(set.getValueTextSize() * density);
            text.setColor(Color.DKGRAY);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPos(e.getXIndex(), maxX, left, right);
                float y = bottom - (bottom - top) * (e.getVal() - min) / (max - min);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                // Values are drawn for every entry here, whereas MPAndroidChart stops drawing them
                // once the data has more entries than the chart's maximum visible count, which
                // defaults to 100.
                if (set.isDrawValuesEnabled()) {
                    ValueFormatter f = set.getValueFormatter();
                    String label = f != null ? f.getFormattedValue(e.getVal(), e, s, null) : defaultFormat.format(e.getVal());
                    canvas.drawText(label, x, y - (set.getCircleRadius() + 3) * density, text);
                }
            }
            text.setTextSize(10 * density);
        }

        // legend: one colour key per data set, under the x labels
        float lx = left;
        float ly = getHeight() - 10 * density;
        text.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : sets) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(lx, ly - 8 * density, lx + 8 * density, ly, paint);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, lx + 11 * density, ly, text);
            lx += 11 * density + text.measureText(label) + 12 * density;
        }
        if (description != null && description.length() > 0) {
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, ly, text);
        }
    }

    private static float xPos(int index, int maxX, float left, float right) {
        float inset = (right - left) * 0.04f;
        return left + inset + (right - left - 2 * inset) * index / (float) maxX;
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * density);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
