/*
 * Draws an animated six-sector ring chart and reports taps on it. notifyDraw animates the field
 * percent from 0 to 360, which grows gray middle sectors, colored outer sectors, a shaded band and
 * a white centre disk. updataDraw stores six tested flags and animates percentType, which repaints
 * the middle sectors in lighter colors where a flag is set and labels each sector with its status.
 * Every onDraw recomputes centre, radii and rectangles through init() and then paints the layers
 * back to front, so later layers cover earlier ones. Both animations share one ValueAnimator, and
 * taps are reported only once percent equals 360.
 */
package com.talsavel.youzy.jg01.Widget.PieChat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @Description 环形图逻辑类
 */
public class PieChart extends View {
    /**
     * Kept so dp values can be converted to pixels in initVariable and during drawing.
     */
    private Context mContext;
    /**
     * White 2dp stroke drawn over every sector wedge to outline it.
     */
    private Paint mRingPaint;
    /**
     * Shared fill paint whose color is reset before each sector is drawn, so every use must set a
     * color first.
     */
    private Paint mCirclePaint;
    private Paint mPiePaint;
    /**
     * Translucent black fill swept out to mPieRadius2; the white band drawn just inside it leaves
     * it visible as a thin shaded rim.
     */
    private Paint mPiePaint1;
    private Paint mTextPaint;
    private Paint mTextTypePaint;
    private Paint mTextNamePaint;
    private PieChartListener pieChartListener;
    /**
     * Set by init() on every draw: mRingRadius bounds the outer sectors, mPieRadius is the full
     * centre-disk radius and the boundary between the two tap areas, and mPieRadius1 bounds the
     * middle sectors.
     */
    private float mRingRadius;
    private float mPieRadius;
    private float mPieRadius1;
    /**
     * mPieRadius2 bounds the shaded band and is the circle the sector names follow; mPieRadius3
     * bounds the white band, 3dp outside the middle sectors.
     */
    private float mPieRadius2, mPieRadius3;
    private float mTxtHeight, mTxtWidth, mTxtTypeHeight, mTxtNameHeight;
    private int mXCenter;
    private int mYCenter;
    /**
     * Squares of side twice each radius, centred on the view, rebuilt by init() each draw.
     */
    private RectF oval1, oval2, oval3, oval4, oval5;
    private ValueAnimator valueAnimator;
    private long animatorDuration;
    /**
     * Animated sweeps in degrees, 0 to 360: percent drives the first animation and percentType the
     * second.
     */
    float percent,percentType;
    /**
     * Fill for middle sectors that are drawn without their tested color.
     */
    private static final int arccolors = 0xffD3D3D3;
    /**
     * Indexed by sector number; outer sectors take their fill from colors, and tested middle
     * sectors take theirs from colors1.
     */
    private static final int[] colors = {0xCC67C0DA, 0xCCEF9E75, 0xCCBB8AC7
            , 0xCC7CCEAE, 0xCC9BCA61, 0xCC75A9DD, 0xFF8B658B};
    private static final int[] colors1 = {0xFFA8E1F2, 0xFFFFCBB1, 0xFFDDBEE5
            , 0XFFB5EAD6, 0XFFC9E8A4, 0XFFB1D2F4, 0XCC8B658B};
    /**
     * One flag per sector index, copied in by updataDraw and read on every draw.
     */
    private boolean[] isTested = new boolean[]{false, false, false, false, false, false};
    float oldPercent = 0;

    public PieChart(Context context) {
        super(context);
        mContext = context;
        initVariable();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initVariable();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initVariable();
    }

    public void setonClickValueListener(PieChartListener pieChartListener) {
        this.pieChartListener = pieChartListener;
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(0);
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.WHITE);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dip2px(mContext, 2));
        mPiePaint = new Paint();
        mPiePaint.setAntiAlias(true);
        mPiePaint.setColor(Color.WHITE);
        mPiePaint.setStrokeWidth(0);

        mPiePaint1 = new Paint();
        mPiePaint1.setAntiAlias(true);
        mPiePaint1.setColor(0x16000000);
        mPiePaint1.setStrokeWidth(0);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setARGB(0xFF, 0xFF, 0x00, 0x00);
        mTextPaint.setTextSize(dip2px(mContext, 22));

        mTextTypePaint = new Paint();
        mTextTypePaint.setAntiAlias(true);
        mTextTypePaint.setStyle(Paint.Style.FILL);
        mTextTypePaint.setColor(0xFF666666);
        mTextTypePaint.setTextSize(dip2px(mContext, 11));

        mTextNamePaint = new Paint();
        mTextNamePaint.setAntiAlias(true);
        mTextNamePaint.setStyle(Paint.Style.FILL);
        mTextNamePaint.setColor(Color.WHITE);
        mTextNamePaint.setTextSize(dip2px(mContext, 15));
        // Line height as descent minus ascent, rounded up; initText uses these heights to place
        // text around a point.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
        Paint.FontMetrics fm1 = mTextTypePaint.getFontMetrics();
        mTxtTypeHeight = (int) Math.ceil(fm1.descent - fm1.ascent);

        Paint.FontMetrics fm2 = mTextNamePaint.getFontMetrics();
        mTxtNameHeight = (int) Math.ceil(fm2.descent - fm2.ascent);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed every frame, so the chart follows any change of the view's size.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        init();
        // Splits the sweep into the sector it has reached and the degrees within that sector. For
        // example, 150 gives type 2 and degree 30, while a boundary value such as 120 stays in the
        // lower sector as type 1 with a full 60.
        int type = 0;
        float degree = percent;
        if (percent <= 60 ) {
            type = 0;
            degree = percent-0;
        } else if (percent <= 120 && percent>60) {
            type = 1;
            degree = percent-60;
        } else if (percent <= 180 && percent>120) {
            type = 2;
            degree = percent-120;
        } else if (percent <= 240 && percent>180) {
            type = 3;
            degree = percent-180;
        } else if (percent <= 300 && percent>240) {
            type = 4;
            degree = percent-240;
        } else if (percent <= 360 && percent>300) {
            type = 5;
            degree = percent-300;
        }

        // Layer order is outer sectors, shaded band, white band, gray middle sectors, colored
        // middle sectors, then centre disk; each layer hides the inner part of the layers before
        // it.
        typeArc(canvas, type, degree);
        // The bands sweep clockwise from 0, while the outer sectors sweep counterclockwise from
        // 360.
        canvas.drawArc(oval4, 0, percent, true, mPiePaint1);
        canvas.drawArc(oval5, 0, percent, true, mPiePaint);

        // First pass with istype false: every reached middle sector is painted gray and given the
        // untested label.
        typeMiddleArc(canvas, type, degree,false);

        // Same split as above, applied to percentType.
        int typen = 0;
        float degreen = percentType;
        if (percentType <= 60 ) {
            typen = 0;
            degreen = percentType-0;
        } else if (percentType <= 120 && percentType>60) {
            typen = 1;
            degreen = percentType-60;
        } else if (percentType <= 180 && percentType>120) {
            typen = 2;
            degreen = percentType-120;
        } else if (percentType <= 240 && percentType>180) {
            typen = 3;
            degreen = percentType-180;
        } else if (percentType <= 300 && percentType>240) {
            typen = 4;
            degreen = percentType-240;
        } else if (percentType <= 360 && percentType>300) {
            typen = 5;
            degreen = percentType-300;
        }
        // Second pass over the gray sectors, colored where isTested is set. Until updataDraw runs,
        // percentType is 0, so this is a zero sweep with no labels.
        typeMiddleArc(canvas, typen, degreen,true);

        // Drawn last so the disk and its centre text sit above the middle sectors.
        middleArc(canvas,percent);
    }


    /**
     * Draws middle sectors 0 through type on oval3, clockwise, with sector j starting at j*60: a
     * full 60 degrees for earlier sectors and degree for the current one. Each completed sector
     * gets its labels through initText. Colored fill needs both istype and isTested[j]; otherwise
     * the fill is gray.
     */
    private void typeMiddleArc(Canvas canvas, int type, float degree,boolean istype) {
        for (int j = 0; j <= type; j++) {
            if (j == type) {
                if (isTested[j] && istype) {
                    mCirclePaint.setColor(colors1[j]);
                } else {
                    mCirclePaint.setColor(arccolors);
                }
                // Fill first, then the white outline on the same wedge.
                canvas.drawArc(oval3, 0 + (j * 60), degree, true, mCirclePaint);
                canvas.drawArc(oval3, 0 + (j * 60), degree, true, mRingPaint);
            } else {
                if (isTested[j] && istype) {
                    mCirclePaint.setColor(colors1[j]);
                } else {
                    mCirclePaint.setColor(arccolors);
                }
                canvas.drawArc(oval3, 0 + (j * 60), 60, true, mCirclePaint);
                canvas.drawArc(oval3, 0 + (j * 60), 60, true, mRingPaint);
                initText(canvas, j,istype);
            }

        // Checked on each loop pass, so sector 5 is labelled only once the sweep reaches the full
        // 360.
        if (type == 5 && degree == 60) {
            initText(canvas, 5,istype);
        }
        }
    }

    /**
     * The disk radius grows linearly with the sweep; at 180 degrees it is half of mPieRadius. The
     * parameter shadows the field of the same name.
     */
    private void middleArc(Canvas canvas, float percent) {
        float mRadius =  mPieRadius*percent / 360;
        RectF ovalm = new RectF();
        ovalm.left = mXCenter -  mRadius;
        ovalm.top = mYCenter -  mRadius;
        ovalm.right = mXCenter -  mRadius  + 2 * mRadius;
        ovalm.bottom = mYCenter -  mRadius  + 2 * mRadius;
        canvas.drawArc(ovalm, 0, 360, true, mPiePaint);
        // Redraws the centre text and sector 5 labels above the disk. Tested status is used once
        // percentType is complete; otherwise the untested label is drawn.
        if(percentType == 360){
            initText(canvas,5,true);
        }else if(percent == 360){
            initText(canvas,5,false);
        }
    }


    /**
     * Draws the labels for sector index type: centre text when type is 5, a status label at the
     * middle of the middle sector, and the sector name along the band.
     */
    private void initText(Canvas canvas, int type,boolean istype) {
        String txt = "学业";
        String txt1 = "测评";
        String textTypeYc = "已测";
        String textTypewc = "未测";
        if (type == 5) {
            // Two lines centred horizontally; the first baseline is at the centre minus a quarter
            // of the text height plus 5, and the second is one text height lower.
            mTxtWidth = mTextPaint.measureText(txt, 0, txt.length());
            canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4 - (mTxtHeight / 2f - 5), mTextPaint);
            mTxtWidth = mTextPaint.measureText(txt1, 0, txt1.length());
            canvas.drawText(txt1, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4 + (mTxtHeight / 2f + 5), mTextPaint);
        }
        // Measured once and used for both status labels.
        mTxtWidth = mTextTypePaint.measureText(textTypeYc, 0, textTypeYc.length());
        // Halfway between the disk edge at mPieRadius and a point 5dp inside mPieRadius1.
        double textRadius = mPieRadius + (mPieRadius1 - dip2px(mContext, 5) - mPieRadius) / 2;
        // Sector k's midpoint lies at 30 + 60k degrees clockwise, and screen y points down. Sector
        // 0 at 30 degrees therefore uses (+x, +y), sector 1 at 90 uses (0, +r), and sector 4 at
        // 270 uses (0, -r).
        double textY = Math.sin(Math.PI / 6) * textRadius;
        double textX = Math.cos(Math.PI / 6) * textRadius;
        if (istype) {
            switch (type) {
                case 0:
                    if (!isTested[0]) {
                        textTypeYc = textTypewc;
                    }
                    // Adding half the label height lowers the baseline, so the text sits roughly
                    // centred on the computed point.
                    canvas.drawText(textTypeYc, mXCenter + (float) textX - mTxtWidth / 2, mYCenter + (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 1:
                    if (!isTested[1]) {
                        textTypeYc = textTypewc;
                    }
                    canvas.drawText(textTypeYc, mXCenter - mTxtWidth / 2, mYCenter + (float) textRadius + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 2:
                    if (!isTested[2]) {
                        textTypeYc = textTypewc;
                    }
                    canvas.drawText(textTypeYc, mXCenter - (float) textX - mTxtWidth / 2, mYCenter + (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 3:
                    if (!isTested[3]) {
                        textTypeYc = textTypewc;
                    }
                    canvas.drawText(textTypeYc, mXCenter - (float) textX - mTxtWidth / 2, mYCenter - (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 4:
                    if (!isTested[4]) {
                        textTypeYc = textTypewc;
                    }
                    canvas.drawText(textTypeYc, mXCenter - mTxtWidth / 2, mYCenter - (float) textRadius + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 5:
                    if (!isTested[5]) {
                        textTypeYc = textTypewc;
                    }
                    canvas.drawText(textTypeYc, mXCenter + (float) textX - mTxtWidth / 2, mYCenter - (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
            }
        } else {
            // With istype false, the untested label is drawn whatever the flags say.
            switch (type) {
                case 0:
                    canvas.drawText(textTypewc, mXCenter + (float) textX - mTxtWidth / 2, mYCenter + (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 1:
                    canvas.drawText(textTypewc, mXCenter - mTxtWidth / 2, mYCenter + (float) textRadius + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 2:
                    canvas.drawText(textTypewc, mXCenter - (float) textX - mTxtWidth / 2, mYCenter + (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 3:
                    canvas.drawText(textTypewc, mXCenter - (float) textX - mTxtWidth / 2, mYCenter - (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 4:
                    canvas.drawText(textTypewc, mXCenter - mTxtWidth / 2, mYCenter - (float) textRadius + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
                case 5:
                    canvas.drawText(textTypewc, mXCenter + (float) textX - mTxtWidth / 2, mYCenter - (float) textY + mTxtTypeHeight / 2, mTextTypePaint);
                    break;
            }
        }
        Path circlePath = new Path();

        circlePath.addCircle(mXCenter, mYCenter, mPieRadius2, Path.Direction.CCW);
        String[] string = new String[]{"教育环境", "心理健康", "自我认知", "学习能力", "学习状态", "职业性格"};
        // All six names have four characters, so this one measurement is used to centre each of
        // them.
        mTxtWidth = mTextNamePaint.measureText(string[0], 0, string[0].length());
        // 1.0471976 is pi/3, so arc is the length of a 60-degree arc on this circle; a radius of
        // 184 gives about 192.7.
        float arc = 1.0471976f * mPieRadius2;
        float hoff = (arc - mTxtWidth) / 2;
        // Uses the same 5 - index reversal that typeArc uses for colors. Moving type*arc along the
        // path steps one 60-degree arc per index, and hoff centres the name inside that arc.
        String s = string[5 - type];
        // Half the gap between mPieRadius2 and 5dp inside mRingRadius; together with half the name
        // height, it offsets the text from the path into the band.
        float f = (mRingRadius - dip2px(mContext, 5) - mPieRadius2) / 2;
        canvas.drawTextOnPath(s, circlePath, hoff + (type * arc), mTxtNameHeight / 2 + f, mTextNamePaint);
    }

    /**
     * Draws outer sectors 0 through type on oval1, sector j starting at 360 - 60j with a negative
     * sweep; j=1, for example, covers 300 down to 240. Since 360 - 60j - 60 = 60(5 - j), outer
     * sector j spans the same angles as middle sector 5 - j, and its color colors[5 - j] uses that
     * same index.
     */
    private void typeArc(Canvas canvas, int type, float degree) {
        for (int j = 0; j <= type; j++) {
            if (j == type) {
                mCirclePaint.setColor(colors[(5 - j)]);
                canvas.drawArc(oval1, 360 - (j * 60) + 0, -degree, true, mCirclePaint);
                canvas.drawArc(oval1, 360 - (j * 60) + 0, -degree, true, mRingPaint);
            } else {
                mCirclePaint.setColor(colors[(5 - j)]);
                canvas.drawArc(oval1, 360 - (j * 60) + 0, -60, true, mCirclePaint);
                canvas.drawArc(oval1, 360 - (j * 60) + 0, -60, true, mRingPaint);
            }
        }
    }

    /**
     * 初始化布局参数
     */
    public void init() {
        // Uses the smaller half-dimension c so the chart fits the view. The base radius is c - c/6
        // with integer division, mPieRadius is base/3 + 5dp and mPieRadius1 is (base/3)*2. A
        // 600x800 view gives c=300, base 250 and base/3 = 83; at density 2 that makes mPieRadius
        // 93, mPieRadius1 166, mPieRadius3 172 and mPieRadius2 184.
        if (mXCenter > mYCenter) {
            mRingRadius = mYCenter - mYCenter / 6;
            mPieRadius = ((mYCenter - mYCenter / 6) / 3) + dip2px(mContext, 5);
            mPieRadius1 = ((mYCenter - mYCenter / 6) / 3) * 2;
            mPieRadius2 = mPieRadius1 + (float) dip2px(mContext, 9);
            mPieRadius3 = mPieRadius1 + (float) dip2px(mContext, 3);
        } else {
            mRingRadius = mXCenter - mXCenter / 6;
            mPieRadius = ((mXCenter - mXCenter / 6) / 3) + dip2px(mContext, 5);
            mPieRadius1 = ((mXCenter - mXCenter / 6) / 3) * 2;
            mPieRadius2 = mPieRadius1 + (float) dip2px(mContext, 9);
            mPieRadius3 = mPieRadius1 + (float) dip2px(mContext, 3);
        }
        // Each right and bottom edge is left or top plus 2r, which puts it at centre plus r.
        oval1 = new RectF();
        oval1.left = mXCenter - mRingRadius;
        oval1.top = mYCenter - mRingRadius;
        oval1.right = mRingRadius * 2 + (mXCenter - mRingRadius);
        oval1.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);

        oval2 = new RectF();
        oval2.left = mXCenter - mPieRadius;
        oval2.top = mYCenter - mPieRadius;
        oval2.right = mPieRadius * 2 + (mXCenter - mPieRadius);
        oval2.bottom = mPieRadius * 2 + (mYCenter - mPieRadius);

        oval3 = new RectF();
        oval3.left = mXCenter - mPieRadius1;
        oval3.top = mYCenter - mPieRadius1;
        oval3.right = mPieRadius1 * 2 + (mXCenter - mPieRadius1);
        oval3.bottom = mPieRadius1 * 2 + (mYCenter - mPieRadius1);

        oval4 = new RectF();
        oval4.left = mXCenter - mPieRadius2;
        oval4.top = mYCenter - mPieRadius2;
        oval4.right = mPieRadius2 * 2 + (mXCenter - mPieRadius2);
        oval4.bottom = mPieRadius2 * 2 + (mYCenter - mPieRadius2);

        oval5 = new RectF();
        oval5.left = mXCenter - mPieRadius3;
        oval5.top = mYCenter - mPieRadius3;
        oval5.right = mPieRadius3 * 2 + (mXCenter - mPieRadius3);
        oval5.bottom = mPieRadius3 * 2 + (mYCenter - mPieRadius3);

    }

    /**
     * 启动动画
     */
    public void notifyDraw() {
        // Starts the one-second sweep of percent from 0 to 360.
        setAnimator(360);

    }

    /**
     * tested must be non-null and hold at most six entries; slots beyond its length keep their
     * earlier flags. Ends any running sweep, then animates percentType.
     */
    public void updataDraw(boolean[] tested) {
        for (int i = 0; i < tested.length; i++) {
            isTested[i] = tested[i];
        }
        setAnimatortype(360);
    }

    private void setAnimator(float percent) {
        // end() jumps the running animation to its final value, so calling updataDraw mid-sweep
        // snaps percent to 360 before the second animation starts.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.end();
        }
        animatorDuration = 1000;
        valueAnimator = ValueAnimator.ofFloat(0f, percent).setDuration(animatorDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the value and schedules a redraw; onDraw then reads the field.
                PieChart.this.percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Inside the listener, percent resolves to the method parameter, so oldPercent
                // receives the target value.
                oldPercent = percent;
            }
        });
        valueAnimator.start();
    }

    private void setAnimatortype(float percent) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.end();
        }
        animatorDuration = 1000;
        valueAnimator = ValueAnimator.ofFloat(0f, percent).setDuration(animatorDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PieChart.this.percentType = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                oldPercent = percent;
            }
        });
        valueAnimator.start();
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 5dp at
     * density 2.75 gives 14.25, so 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px, rounded the same way.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected; the return value still comes from the View's default
        // handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                doOnSpecialTypeClick(event);
                break;
        }
        return super.onTouchEvent(event);
    }

    private void doOnSpecialTypeClick(MotionEvent event) {
        // Compares squared distances, so no square root is needed. The ring between mPieRadius and
        // mRingRadius covers both the middle and outer sectors. The listener must be set once the
        // sweep is complete, or these calls fail, and a touch exactly on mPieRadius triggers
        // nothing.
        if (percent == 360) {
            float eventX = event.getX();
            float eventY = event.getY();
            double distance = Math.pow(eventX - mXCenter, 2) + Math.pow(eventY - mYCenter, 2);
            if (distance < Math.pow(mRingRadius, 2) && distance > Math.pow(mPieRadius, 2)) {
                pieChartListener.onOuterCircleArea(getPageIndex(getAngleForPoint(eventX, eventY)));
            }
            if (distance < Math.pow(mPieRadius, 2)) {
                pieChartListener.onMiddleCircle();
            }
        }
    }

    /*
     * 根据点的角度获取对应区域序号
     */
    public int getPageIndex(float angle) {
        // Maps a clockwise angle to sector floor(angle/60), so 150 gives 2; exact multiples of 60
        // from 60 through 360 return -1.
        return (angle < 60) ? 0 : ((angle > 60 && angle < 120) ? 1 : ((angle > 120
                && angle < 180) ? 2 : ((angle > 180 && angle < 240) ? 3
                : ((angle > 240 && angle < 300) ? 4 : ((angle > 300 && angle < 360) ? 5
                : -1)))));
    }

    /*
     * 获取点和圆心的夹角
     */
    public float getAngleForPoint(float x, float y) {
        double tx = x - mXCenter;
        double ty = y - mYCenter;
        double length = Math.sqrt(tx * tx + ty * ty);
        // acos(ty/length) is the angle from the downward axis, between 0 and 180. It is mirrored
        // to 360 - a on the right half and then turned by 90, giving a clockwise angle from the
        // positive x axis in (0, 360]. Directly below gives 0, then 90; directly right gives 90,
        // then 270, then 360; equal positive tx and ty give 45, 315, 405, then 45. At the exact
        // centre, length is 0 and the result is NaN.
        double r = Math.acos(ty / length);
        float angle = (float) Math.toDegrees(r);
        if (x > mXCenter) {
            angle = 360 - angle;
        }
        angle = angle + 90;
        if (angle > 360) {
            angle = angle - 360;
        }
        return angle;
    }
}
