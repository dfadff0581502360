// Stand-in for MPAndroidChart 2.x's PieChart (library not served by any registry): keeps its PieData, draws plain slices, values and a legend, and reports tapped slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
    private final float density;
    private final RectF pieRect = new RectF();
    private PieData data;
    private String description = "Description";
    private boolean usePercentValues;
    private float offLeft, offTop, offRight, offBottom;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectedListener;
    private int highlighted = -1;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        text.setTextSize(10 * density);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
    }

    /** No drag rotation in the stand-in. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** The app sets no center text, so there is nothing to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** No drag rotation in the stand-in. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** No animation in the stand-in: the chart is simply redrawn. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** {@code null} or an empty array clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = (highs == null || highs.length == 0) ? -1 : highs[0].getXIndex();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (300 * density), widthMeasureSpec);
        int h = resolveSize((int) (220 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getVal();
        return sum;
    }

    private boolean legendRight() {
        return legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART;
    }

    private void layoutPie() {
        float l = offLeft * density, t = offTop * density;
        float r = getWidth() - offRight * density, b = getHeight() - offBottom * density;
        // A right-hand legend always reserves 30% of the view's width here, whereas MPAndroidChart
        // sizes that space from the legend's measured entries.
        if (legendRight()) r -= getWidth() * 0.3f;
        else b -= 24 * density;
        float size = Math.max(Math.min(r - l, b - t), 0);
        float cx = (l + r) / 2, cy = (t + b) / 2;
        pieRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            text.setColor(Color.DKGRAY);
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = total(set);
        layoutPie();
        float radius = pieRect.width() / 2;
        float cx = pieRect.centerX(), cy = pieRect.centerY();

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : 360f * e.getVal() / total;
            paint.setColor(set.getColor(i));
            RectF r = new RectF(pieRect);
            if (e.getXIndex() == highlighted) {
                // The highlighted slice is drawn past pieRect, so it can run outside the view.
                // MPAndroidChart instead shrinks the pie by the selection shift, which keeps a
                // shifted slice in view.
                float shift = set.getSelectionShift() * density;
                r.inset(-shift, -shift);
            }
            canvas.drawArc(r, angle + set.getSliceSpace() / 2, Math.max(sweep - set.getSliceSpace(), 0), true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // values in the middle of each slice
        text.setColor(data.getValueTextColor());
        text.setTextSize(data.getValueTextSize() * density);
        text.setTextAlign(Paint.Align.CENTER);
        ValueFormatter f = data.getValueFormatter();
        float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.65f;
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : 360f * e.getVal() / total;
            float value = usePercentValues && total != 0 ? e.getVal() / total * 100f : e.getVal();
            String label = f != null ? f.getFormattedValue(value, e, 0, null) : defaultFormat.format(value);
            double mid = Math.toRadians(angle + sweep / 2);
            canvas.drawText(label, cx + (float) Math.cos(mid) * labelRadius, cy + (float) Math.sin(mid) * labelRadius, text);
            angle += sweep;
        }

        // legend: colour key and slice name per entry
        text.setColor(Color.DKGRAY);
        text.setTextSize(10 * density);
        text.setTextAlign(Paint.Align.LEFT);
        float key = 8 * density;
        float lx = legendRight() ? pieRect.right + 16 * density : pieRect.left;
        float ly = legendRight() ? pieRect.top + 14 * density + legend.getYOffset() * density : getHeight() - 8 * density;
        for (int i = 0; i < set.getEntryCount(); i++) {
            int x = set.getEntryForIndex(i).getXIndex();
            String name = x >= 0 && x < data.getXVals().size() ? data.getXVals().get(x) : "";
            if (name == null) name = "";
            paint.setColor(set.getColor(i));
            canvas.drawRect(lx, ly - key, lx + key, ly, paint);
            canvas.drawText(name, lx + key + 4 * density, ly, text);
            if (legendRight()) {
                ly += 14 * density + legend.getYEntrySpace() * density;
            } else {
                lx += key + 4 * density + text.measureText(name) + legend.getXEntrySpace() * density;
            }
        }
        if (description != null && description.length() > 0) {
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null || data.getDataSet() == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PieDataSet set = data.getDataSet();
            layoutPie();
            float dx = event.getX() - pieRect.centerX(), dy = event.getY() - pieRect.centerY();
            double dist = Math.sqrt(dx * dx + dy * dy);
            float radius = pieRect.width() / 2;
            int hit = -1;
            if (dist <= radius && !(drawHole && dist < radius * holeRadius / 100f)) {
                float a = (float) Math.toDegrees(Math.atan2(dy, dx));
                float rel = ((a - rotationAngle) % 360 + 720) % 360;
                float total = total(set), angle = 0;
                for (int i = 0; i < set.getEntryCount() && total != 0; i++) {
                    angle += 360f * set.getEntryForIndex(i).getVal() / total;
                    if (rel <= angle) {
                        hit = i;
                        break;
                    }
                }
            }
            if (hit < 0 || set.getEntryForIndex(hit).getXIndex() == highlighted) {
                highlighted = -1;
                if (selectedListener != null) selectedListener.onNothingSelected();
            } else {
                Entry e = set.getEntryForIndex(hit);
                highlighted = e.getXIndex();
                if (selectedListener != null) selectedListener.onValueSelected(e, 0, new Highlight(e.getXIndex(), 0));
            }
            invalidate();
        }
        return true;
    }
}
