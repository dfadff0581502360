// Stand-in for williamchart 2.x's HorizontalBarChartView (library not served by any registry): keeps its bar sets and draws plain horizontal bars with their labels.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.view.animation.Animation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChartView extends View {
    private final List<BarSet> sets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("###,###,##0.##");
    private final float density;
    private float barSpacing;
    private float borderSpacing;
    private boolean xAxis = true;
    private boolean yAxis = true;
    private AxisController.LabelPosition xLabels = AxisController.LabelPosition.OUTSIDE;

    public HorizontalBarChartView(Context context) {
        this(context, null);
    }

    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        text.setTextSize(11 * density);
        text.setColor(Color.DKGRAY);
    }

    public void addData(BarSet set) {
        sets.add(set);
        invalidate();
    }

    public void setBarSpacing(float spacingPx) {
        barSpacing = spacingPx;
    }

    public HorizontalBarChartView setBorderSpacing(float spacingPx) {
        borderSpacing = spacingPx;
        return this;
    }

    public HorizontalBarChartView setXAxis(boolean draw) {
        xAxis = draw;
        return this;
    }

    public HorizontalBarChartView setYAxis(boolean draw) {
        yAxis = draw;
        return this;
    }

    public HorizontalBarChartView setLabelsColor(int color) {
        text.setColor(color);
        return this;
    }

    /** {@code NONE} hides the value labels at the bars' ends. */
    public HorizontalBarChartView setXLabels(AxisController.LabelPosition position) {
        xLabels = position;
        return this;
    }

    /** Shows the chart; the stand-in draws at once instead of animating. */
    public void show(Animation animation) {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (300 * density), widthMeasureSpec);
        int h = resolveSize((int) (260 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sets.isEmpty()) return;
        // Only the first added set is drawn in this stub, while williamchart's bar charts draw
        // every set added to them.
        List<Bar> bars = sets.get(0).getBars();
        int n = bars.size();
        if (n == 0) return;
        float max = 0, labelWidth = 0;
        for (Bar b : bars) {
            max = Math.max(max, b.getValue());
            labelWidth = Math.max(labelWidth, text.measureText(b.getLabel() == null ? "" : b.getLabel()));
        }
        if (max <= 0) max = 1;
        float left = labelWidth + 8 * density + borderSpacing;
        float right = getWidth() - borderSpacing - (xLabels == AxisController.LabelPosition.NONE ? 0 : 40 * density);
        float top = borderSpacing, bottom = getHeight() - borderSpacing;
        float slot = (bottom - top) / n;
        float barHeight = Math.max(slot - barSpacing, 1);

        // bars from top to bottom in the order they were added, with their labels on the left
        text.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < n; i++) {
            Bar b = bars.get(i);
            float y = top + slot * i + (slot - barHeight) / 2;
            float w = (right - left) * b.getValue() / max;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(b.getColor());
            canvas.drawRect(left, y, left + w, y + barHeight, paint);
            float baseline = y + barHeight / 2 + text.getTextSize() / 3;
            canvas.drawText(b.getLabel() == null ? "" : b.getLabel(), left - 4 * density, baseline, text);
            if (xLabels != AxisController.LabelPosition.NONE) {
                text.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format.format(b.getValue()), left + w + 4 * density, baseline, text);
                text.setTextAlign(Paint.Align.RIGHT);
            }
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        if (yAxis) canvas.drawLine(left, top, left, bottom, paint);
        if (xAxis) canvas.drawLine(left, bottom, right, bottom, paint);
    }
}
