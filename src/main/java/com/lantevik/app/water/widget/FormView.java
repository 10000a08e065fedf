/*
 * Draws a pannable, zoomable grid on a TextureView: the column count comes from xTitleTexts, the
 * row count from yTitleTexts, the first row and column can serve as title bands, and each Cell is
 * painted as a colored, optionally labeled rectangle at its x/y grid position. A RenderThread is
 * created and started in init and registered as the surface texture listener. reFreshDataView
 * pauses or resumes it, and destroy halts it. handlerDraw paints the grid and then the freehand
 * strokes onto a given canvas. onTouchEvent either pans and pinch-zooms the matrix that drawForm
 * installs on the canvas, or, in draw mode, records strokes into mPaths, which touch handling and
 * drawing both lock. createBitmap reuses the same drawing with a separate ViewConfig to render a
 * fixed-size image on a new thread, and the title and cell setters pass their new lists to the
 * OnDataChangeListener.
 */
package com.lantevik.app.water.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewParent;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 报表视图
 */
public class FormView extends TextureView {

    public final static String TAG = FormView.class.getSimpleName();
    private final static String LOG_TAG = FormView.class.getSimpleName();

    /**
     * Fixed pixel size of the image createBitmap produces, whatever the view's own size.
     */
    private static final float SAVE_IMG_W = 1080f;
    private static final float SAVE_IMG_H = 1920f;

    /**
     * Live layout settings used by handlerDraw(Canvas, boolean); filled from XML attributes in
     * init and recomputed by updateTitleAndCellSize when autoSize is on.
     */
    private ViewConfig mViewConfig = new ViewConfig();

    private float mBorderSize = 0;
    /**
     * Half the border width, used by drawCellColor to inset fills; computed only in init from the
     * XML value.
     */
    private float mBorderSizeHalf = 0;
    private int mBorderColor = Color.BLACK;
    private int mTextColor = Color.GREEN;
    private float mTextSize;
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * Display size in pixels, read once in init; autoSize divides this, not the measured view
     * size, among the cells.
     */
    private int mScreenW, mScreenH;
    private boolean mShowColTitle;
    private boolean mShowRowTitle;

    /**
     * Stored by setScale(float) but read only in init, where it is still 1, giving a 10 px pen.
     */
    private float mScale = 1;

    /**
     * Fill for title bands and for cells on row or column 0; the default 0 is fully transparent in
     * ARGB.
     */
    private int mTitleBg = 0;

    private boolean drawModel = false;

    /**
     * Counts fingers down. ACTION_DOWN sets it to 1, each extra pointer adds one, each lifted
     * extra pointer subtracts one, and ACTION_UP or ACTION_CANCEL reset it to 0. Pinch zoom runs
     * only at 2 or more.
     */
    int touchMode;

    /**
     * drawForm uses this flag for the left column, which shows yTitleTexts, not for the top row.
     */
    public boolean isShowColTitle() {
        return mShowColTitle;
    }

    public void setShowColTitle(boolean mShowColTitle) {
        this.mShowColTitle = mShowColTitle;
    }

    /**
     * drawForm uses this flag for the top row, which shows xTitleTexts.
     */
    public boolean isShowRowTitle() {
        return mShowRowTitle;
    }

    public void setShowRowTitle(boolean mShowRowTitle) {
        this.mShowRowTitle = mShowRowTitle;
    }

    /**
     * 画笔
     */
    Paint borderPaint, textPaint;

    RenderThread renderThread;

    /**
     * 画矩形画笔
     */
    private Paint cellPaint;

    /**
     * 铅笔大小
     */
    private float pathSize = 10;
    private float currentX;
    private float currentY;

    private Paint drawPaint;

    //x轴标题
    private List<Title> xTitleTexts = Collections.synchronizedList(Collections.<Title>emptyList());

    //y轴标题
    private List<Title> yTitleTexts = Collections.synchronizedList(Collections.<Title>emptyList());

    //表格数据
    private List<Cell> cells = Collections.synchronizedList(Collections.<Cell>emptyList());

    /**
     * The synchronized wrapper locks on the list itself, which is why onTouchEvent and handlerDraw
     * synchronize on mPaths when they change a path or iterate.
     */
    private List<Path> mPaths = Collections.synchronizedList(new ArrayList<Path>());

    /**
     * 坐标转化矩阵
     */
    final Matrix matrix = new Matrix();

    public FormView(Context context) {
        super(context);
        init(context, null);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public boolean isDrawModel() {
        return drawModel;
    }

    /**
     * Each subscription renders a fresh bitmap with the current titles, cells and strokes, then
     * emits it once and completes.
     */
    public Observable<Bitmap> createBitmap() {

        return Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {

                // A fresh config leaves autoSize and titleAsCell false, so the first row and
                // column take the title dimension. Border, colors and title visibility still come
                // from this view's fields.
                ViewConfig viewConfig = new ViewConfig();
                int x = xTitleTexts.size();
                int y = yTitleTexts.size();

                viewConfig.titleHeight = viewConfig.titleWidth = getResources().getDimension(R.dimen.cell_title_size);

                // One column is the title band and the rest share what is left: 5 x titles and a
                // 60 px title size give (1080 - 60) / 4 = 255 px per column.
                viewConfig.cellWidth = (SAVE_IMG_W - viewConfig.titleWidth) / (x - 1);
                viewConfig.cellHeight = (SAVE_IMG_H - viewConfig.titleHeight) / (y - 1);
                viewConfig.skipTitleCount = getResources().getInteger(R.integer.default_skip_title_count);

                Bitmap bitmap = Bitmap.createBitmap((int) SAVE_IMG_W, (int) SAVE_IMG_H, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Starts from transparent pixels so any area not drawn on stays see-through in the
                // image.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // Passing true skips the pan/zoom matrix, so the table is drawn from the origin;
                // strokes keep their recorded screen coordinates.
                handlerDraw(canvas, viewConfig, true);

                emitter.onNext(bitmap);
                emitter.onComplete();

            }

        }).subscribeOn(Schedulers.newThread());
    }


    /**
     * @param drawModel 是否为画板模式
     */
    public void setDrawModel(boolean drawModel) {
        this.drawModel = drawModel;
    }

    /**
     * Walks up the ancestors until getParent returns null, so every enclosing container, not just
     * the direct parent, stops or resumes intercepting.
     */
    private void requestDisallowInterceptTouchEvent(ViewParent viewParent, boolean disallowIntercept) {

        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
            requestDisallowInterceptTouchEvent(viewParent.getParent(), disallowIntercept);
        }

    }


    /**
     * Only stores the value; textPaint, which drawCellText uses, was configured in init.
     */
    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    /**
     * drawForm reads this field to decide whether to draw borders, while borderPaint's stroke
     * width and mBorderSizeHalf keep their init values.
     */
    public void setBorderSize(float mBorderSize) {
        this.mBorderSize = mBorderSize;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    public float getCellHeight() {
        return mViewConfig.cellHeight;
    }

    /**
     * With autoSize on, the next updateTitleAndCellSize overwrites this.
     */
    public void setCellHeight(float cellHeight) {
        this.mViewConfig.cellHeight = cellHeight;
    }

    public float getCellWidth() {
        return mViewConfig.cellWidth;
    }

    /**
     * 设置单元格宽度
     */
    public void setCellWidth(int cellWidth) {
        this.mViewConfig.cellWidth = cellWidth;
    }

    public OnDataChangeListener getOnDataChangeListener() {
        return mOnDataChangeListener;
    }

    /**
     * 设置数据监听
     */
    public void setOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
        this.mOnDataChangeListener = mOnDataChangeListener;
    }

    /**
     * 设置标题
     * {@link OnDataChangeListener#onChangeTitle(List, List)}
     *
     * @param yTexts 行标题内容  数量为rows
     * @param xTexts 列标题内容   数量columns
     */
    public void setTitle(List<Title> yTexts, List<Title> xTexts, boolean showTitle) {
        // Null lists become empty ones so the size-based loops run zero times.
        yTexts = yTexts == null ? Collections.<Title>emptyList() : yTexts;
        xTexts = xTexts == null ? Collections.<Title>emptyList() : xTexts;

        // synchronizedList wraps the caller's list without copying it, so later changes by the
        // caller show up in the next draw.
        List<Title> yTemp = Collections.synchronizedList(yTexts);
        List<Title> xTemp = Collections.synchronizedList(xTexts);

        this.xTitleTexts = xTemp;
        this.yTitleTexts = yTemp;
        this.mShowColTitle = showTitle;
        // One flag controls both the top title row and the left title column.
        this.mShowRowTitle = showTitle;

        // Cell sizes are recomputed only when autoSize is on; unlike setTitleAndCells, no layout
        // pass is requested.
        updateTitleAndCellSize();

        // The listener receives column titles first, the reverse of this method's parameter order.
        if (mOnDataChangeListener != null)
            this.mOnDataChangeListener.onChangeTitle(xTemp, yTemp);
    }

    /**
     * 是否刷新重绘
     */
    public void reFreshDataView(boolean isStopFresh) {
        try {
            // Any exception from the render thread call is discarded.
            renderThread.setThreadPause(isStopFresh);
        } catch (Exception ignored) {
        }
    }

    public List<Cell> getCells() {
        // Returns the live wrapped list, so changes to it reach the next draw.
        return cells;
    }

    /**
     * 更新标题和单元格
     * {@link OnDataChangeListener#onChangeTitle(List, List)}
     * {@link OnDataChangeListener#onChangeCells(List)}
     *
     * @param yTexts    行标题内容  数量为rows
     * @param xTexts    列标题内容   数量columns
     * @param cellLists 表格内容
     */
    public void setTitleAndCells(List<Title> yTexts, List<Title> xTexts, List<Cell> cellLists, boolean showTitle) {

        // Unlike setTitle, null arguments are not replaced with empty lists here.
        List<Title> yTemp = Collections.synchronizedList(yTexts);
        List<Title> xTemp = Collections.synchronizedList(xTexts);
        List<Cell> cellTemp = Collections.synchronizedList(cellLists);

        xTitleTexts = xTemp;
        yTitleTexts = yTemp;
        cells = cellTemp;
        this.mShowColTitle = showTitle;
        this.mShowRowTitle = showTitle;

        updateTitleAndCellSize();

        requestLayout();

        // Titles are reported before cells, with columns first.
        if (mOnDataChangeListener != null) {
            this.mOnDataChangeListener.onChangeTitle(xTemp, yTemp);
            this.mOnDataChangeListener.onChangeCells(cellTemp);
        }

    }

    private void updateTitleAndCellSize() {

        // With autoSize off, cellWidth and cellHeight keep their XML or setter values.
        if (mViewConfig.autoSize) {

            // Without titleAsCell the first title sits in the fixed title band, so only the
            // remaining titles share the space.
            int x = xTitleTexts.size() - (mViewConfig.titleAsCell ? 0 : 1);
            int y = yTitleTexts.size() - (mViewConfig.titleAsCell ? 0 : 1);

            // Sizes come from the display size, not the view size. For example, 1080 px wide with
            // 5 x titles and titleAsCell false gives (1080 - titleWidth) / 4.
            mViewConfig.cellWidth = (mScreenW - (mViewConfig.titleAsCell ? 0 : mViewConfig.titleWidth)) / x;
            mViewConfig.cellHeight = (mScreenH - (mViewConfig.titleAsCell ? 0 : mViewConfig.titleHeight)) / y;
        }
    }

    /**
     * 设置表格数据
     * {@link OnDataChangeListener#onChangeCells(List)}
     *
     * @param cellLists 表格内容
     */
    public void setCells(List<Cell> cellLists) {

        // Replaces only the cells; sizes and titles are untouched, and drawForm picks up the new
        // list on its next pass.
        List<Cell> cellTemp = Collections.synchronizedList(cellLists);

        this.cells = cellTemp;

        if (mOnDataChangeListener != null)
            this.mOnDataChangeListener.onChangeCells(cellTemp);

    }

    public interface onCreateBitmapListener {
        void onSuccess(Bitmap bitmap);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOpaque(false);

        // The thread starts here, before the view is attached, and is registered below as the
        // surface texture listener; destroy halts it.
        renderThread = new RenderThread(this);
        renderThread.start();

        mScreenW = context.getResources().getDisplayMetrics().widthPixels;
        mScreenH = context.getResources().getDisplayMetrics().heightPixels;
        this.setSurfaceTextureListener(renderThread);

        drawPaint = new Paint();
        // 关闭抗锯齿
        drawPaint.setAntiAlias(false);
        // mScale is still 1 at this point, so the pen is 10 px wide.
        drawPaint.setStrokeWidth(pathSize * mScale);
        // 设置为空心
        drawPaint.setStyle(Paint.Style.STROKE);

        drawPaint.setColor(Color.BLACK);

        // Without attributes, as from the one-argument constructor, cell and title sizes stay 0,
        // autoSize is off, both title flags are false and the text size is 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormView);

            boolean showTitle = ta.getBoolean(R.styleable.FormView_showTitle, true);
            mViewConfig.autoSize = ta.getBoolean(R.styleable.FormView_autoSize, false);
            mViewConfig.titleAsCell = ta.getBoolean(R.styleable.FormView_titleAsCell, false);
            mViewConfig.skipTitleCount = ta.getInteger(R.styleable.FormView_skipTitleCount, 0);
            // The defaults are raw pixels: 100 x 50 px when the attribute is absent.
            mViewConfig.cellWidth = ta.getDimensionPixelSize(R.styleable.FormView_cellWidth, 100);
            mViewConfig.cellHeight = ta.getDimensionPixelSize(R.styleable.FormView_cellHeight, 50);


            // With titleAsCell the title band is an ordinary cell, so the title sizes stay 0.
            if (!mViewConfig.titleAsCell) {
                mViewConfig.titleWidth = ta.getDimensionPixelSize(R.styleable.FormView_titleWidth, 0);
                mViewConfig.titleHeight = ta.getDimensionPixelSize(R.styleable.FormView_titleHeight, 0);
            }

            mBorderColor = ta.getColor(R.styleable.FormView_borderColor, Color.BLACK);
            mBorderSize = ta.getDimensionPixelSize(R.styleable.FormView_borderSize, 0);
            // A stroke straddles the rectangle edge, so fills are inset by half of it to keep the
            // border visible.
            mBorderSizeHalf = mBorderSize / 2;

            mTextColor = ta.getColor(R.styleable.FormView_textColor, Color.GREEN);
            mTextSize = ta.getDimensionPixelSize(R.styleable.FormView_textSize, 10);
            mTitleBg = ta.getColor(R.styleable.FormView_titleBg, 0);

            mShowColTitle = showTitle;
            mShowRowTitle = showTitle;

            ta.recycle();
        }


        // With center alignment, drawCellText passes the rectangle's horizontal center as the text
        // x.
        textPaint = new Paint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(mBorderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderSize);//线宽

        // Fill-only paint whose color drawCellColor sets before every rectangle.
        cellPaint = new Paint();
        cellPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Halts the render thread; the view has no other path that starts a new one.
     */
    public void destroy() {

        if (renderThread != null) {
            renderThread.halt();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes each spec's size whatever its mode, so wrap_content gets the full available space
        // and the table's content size never affects measuring.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public float getCurrentX() {
        return currentX;
    }

    public void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    public DrawCallback getDrawCallback() {
        return drawCallback;
    }

    public void setDrawCallback(DrawCallback drawCallback) {
        // A null callback becomes a no-op, so onTouchEvent and revoke can call drawCallback
        // without a check.
        this.drawCallback = drawCallback != null ? drawCallback : new DrawCallback() {
            @Override
            public void onPathChange(FormView view, List<Path> list) {

            }
        };
    }

    /**
     * The default opens this view's context menu each time a stroke is started or undone.
     */
    private DrawCallback drawCallback = new DrawCallback() {
        @Override
        public void onPathChange(FormView view, List<Path> list) {

            showContextMenu();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // 禁止父布局拦截触摸事件
                touchMode = 1;
                // Ancestors are blocked for the whole gesture so drags pan or draw instead of
                // scrolling a parent; ACTION_UP or ACTION_CANCEL releases them.
                requestDisallowInterceptTouchEvent(getParent(), true);
                currentX = x;
                currentY = y;

                // Each touch in draw mode starts a new stroke at the touch point and notifies the
                // callback once; later moves extend this last path.
                if (drawModel) {
                    Path path = new Path();
                    path.moveTo(currentX, currentY);
                    mPaths.add(path);

                    drawCallback.onPathChange(this, mPaths);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                touchMode = 0;
                requestDisallowInterceptTouchEvent(getParent(), false);

                break;
            case MotionEvent.ACTION_POINTER_DOWN://多点触屏

                // Baseline for pinch zoom; ACTION_MOVE compares the current finger spacing against
                // it.
                oldDist = spacing(event);
                touchMode++;


                break;
            case MotionEvent.ACTION_POINTER_UP:

                touchMode--;
                // Moves the tracked point to a finger that stays down, so the next move does not
                // jump; lifting pointer 0 keeps pointer 1, any other lift keeps pointer 0.
                int keepIndex = event.getActionIndex() == 0 ? 1 : 0;
                currentX = event.getX(keepIndex);
                currentY = event.getY(keepIndex);

                break;
            case MotionEvent.ACTION_MOVE:

                if (drawModel) {

                    final float previousX = currentX;
                    final float previousY = currentY;

                    final float dx = Math.abs(x - previousX);
                    final float dy = Math.abs(y - previousY);

                    // 两点之间的距离大于等于3时，生成贝塞尔绘制曲线
                    if (dx >= 3 || dy >= 3) {
                        // The last path is the one started at ACTION_DOWN.
                        Path path = mPaths.get(mPaths.size() - 1);

                        // 设置贝塞尔曲线的操作点为起点和终点的一半
                        float cX = (x + previousX) / 2;
                        float cY = (y + previousY) / 2;

                        // 二次贝塞尔，实现平滑曲线；previousX, previousY为操作点，cX, cY为终点
                        synchronized (mPaths) {
                            // From a previous point (10, 10) and a new point (20, 14) the segment
                            // ends at (15, 12), where the next segment begins; the lock keeps
                            // handlerDraw from copying the path mid-update.
                            path.quadTo(previousX, previousY, cX, cY);
                        }

                        // The tracked point moves only when the threshold is met, so tiny moves
                        // accumulate until one lands 3 px from the last accepted point.
                        currentX = x;
                        currentY = y;

                    }

                } else {

                    // getX() without an index reads pointer 0, so panning follows the first
                    // finger.
                    final float dx = x - currentX;
                    final float dy = y - currentY;

                    // 两点之间的距离大于等于3时，平移
                    if (Math.abs(dx) >= 3 || Math.abs(dy) >= 3) {

                        // postTranslate applies after any scale already in the matrix, so a 10 px
                        // drag shifts the table 10 px on screen at any zoom.
                        matrix.postTranslate(dx, dy); // 写入平移

                        currentX = x;
                        currentY = y;

                    }

                    if (!drawModel) {

                        if (touchMode >= 2) {
                            double newDist = spacing(event);
                            // A 1 px dead band ignores tiny spacing changes; with oldDist 200 and
                            // newDist 220 the factor is 1.1, applied about the view center, and
                            // 220 becomes the new baseline.
                            if (newDist > oldDist + 1 || newDist < oldDist - 1) {

                                float scale = (float) (newDist / oldDist);
                                matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);

                                oldDist = newDist;
                            }

                        }

                    }

                }
                break;

        }
        // Every event is consumed, so this view keeps each gesture it receives.
        return true;
    }

    private double oldDist;

    /**
     * 计算出两个手指之间的距离（勾股定理）
     */
    private double spacing(MotionEvent event) {
        // Only pointers 0 and 1 count; a third finger is ignored.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }


    /**
     * Multiplies the existing matrix about the origin, so two calls with 2 give 4x; the pen width
     * set in init does not change.
     */
    public void setScale(float scale) {
        this.mScale = scale;
        LogUtils.d(LOG_TAG, scale + "", new Object[0]);
        matrix.postScale(scale, scale);
    }

    public boolean canRevoke() {
        return mPaths.size() > 0;
    }

    /**
     * Drops the most recent stroke and notifies the callback; with no strokes it does nothing.
     */
    public void revoke() {

        if (canRevoke()) {
            int i = mPaths.size() - 1;
            mPaths.remove(i);
            drawCallback.onPathChange(this, mPaths);
        }


    }

    public void setScale(int scWidth, int scHeight) {

        // Width is one cellWidth plus one border width per x title, without a separate title
        // width: 10 titles, 100 px cells and a 2 px border give 1020 px.
        float currentSW = xTitleTexts.size() * mViewConfig.cellWidth + mBorderSize * xTitleTexts.size();
        float currentSH = yTitleTexts.size() * mViewConfig.cellHeight + mBorderSize * yTitleTexts.size();

        float scale;

        // Uses the ratio for the side that overflows; when both sides fit or both overflow, the
        // smaller ratio keeps the whole table inside. Content of 1000 x 2000 into 1080 x 1920
        // overflows only in height, so scale = 1920 / 2000 = 0.96.
        if (currentSH > scHeight && currentSW <= scWidth) {// 按高度缩

            scale = scHeight / currentSH;

        } else if (currentSH <= scHeight && currentSW > scWidth) { //按宽度缩

            scale = scWidth / currentSW;

        } else {

            if (currentSH < scHeight && currentSW < scWidth) { // 放大
                scale = Math.min(scWidth / currentSW, scHeight / currentSH);
            } else {
                scale = Math.min(scWidth / currentSW, scHeight / currentSH);
            }

        }

        matrix.postScale(scale, scale);

        // X轴位移数 = (目标宽度 - 当前宽度 * 缩放后) / 2
        // Y轴位移数 = (目标高度 - 当前高度 * 缩放后) / 2

        float offsetX = (float) ((scWidth - currentSW * scale) / 2);
        // With that scale offsetX = (1080 - 960) / 2 = 60 and offsetY = 0; both steps
        // post-concatenate, so this centers the table only if the matrix held no earlier
        // transform.
        float offsetY = (float) ((scHeight - currentSH * scale) / 2);

        // 写入位移
        matrix.postTranslate(offsetX, offsetY);
    }


    /**
     * Being synchronized on the view, this cannot overlap the other overload. The save/restore
     * around drawForm limits its pan/zoom matrix to the table, so strokes drawn afterwards stay at
     * the coordinates onTouchEvent recorded.
     */
    public synchronized void handlerDraw(Canvas canvas, boolean isSaved) {
        if (yTitleTexts != null && xTitleTexts != null) {

            canvas.save();

            drawForm(canvas, mViewConfig, isSaved);

            canvas.restore();

        }

        synchronized (mPaths) {
            for (Path path : mPaths) {
                canvas.drawPath(new Path(path), drawPaint);
            }
        }

    }

    /**
     * Same steps with a caller-supplied config, as createBitmap uses.
     */
    public synchronized void handlerDraw(Canvas canvas, ViewConfig viewConfig, boolean isSaved) {
        if (yTitleTexts != null && xTitleTexts != null) {

            canvas.save();

            drawForm(canvas, viewConfig, isSaved);

            canvas.restore();

        }

        synchronized (mPaths) {
            for (Path path : mPaths) {
                canvas.drawPath(new Path(path), drawPaint);
            }
        }
    }

    /**
     * 绘制表格
     */
    private void drawForm(Canvas canvas, ViewConfig viewConfig, boolean isSaved) {

        // Each pass starts from transparent pixels, and the view is non-opaque, so empty areas
        // show what lies behind it.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (!isSaved) {
            // setMatrix replaces the canvas transform with the pan/zoom matrix; export passes
            // isSaved true and draws untransformed.
            canvas.setMatrix(matrix);
        }

        for (int row = 0; row < yTitleTexts.size(); row++) {

            for (int column = 0; column < xTitleTexts.size(); column++) {

                // Without titleAsCell column 0 is titleWidth wide and later columns are cellWidth:
                // with 60 and 100, column 0 spans 0 to 60 and column 2 spans 160 to 260. Rows
                // follow the same rule with titleHeight.
                float left = viewConfig.titleAsCell ? column * viewConfig.cellWidth : (column > 0) ? (column - 1) * viewConfig.cellWidth + viewConfig.titleWidth : 0;
                float top = viewConfig.titleAsCell ? row * viewConfig.cellHeight : (row > 0) ? (row - 1) * viewConfig.cellHeight + viewConfig.titleHeight : 0;
                float right = viewConfig.titleAsCell ? (column + 1) * viewConfig.cellWidth : viewConfig.titleWidth + column * viewConfig.cellWidth;
                float bottom = viewConfig.titleAsCell ? (row + 1) * viewConfig.cellHeight : viewConfig.titleHeight + row * viewConfig.cellHeight;

                // 画边框
                if (mBorderSize > 0) {
                    // The stroke is centered on the edges, so neighbouring cells share their
                    // border lines.
                    canvas.drawRect(left, top, right, bottom, borderPaint);
                }


                // 画表头背景
                if (mShowColTitle && mShowRowTitle && column == 0 && row == 0) {
                    drawCellColor(canvas, left, top, right, bottom, mTitleBg);
                } else {
                    if (mShowRowTitle && row == 0) {
                        drawCellColor(canvas, left, top, right, bottom, mTitleBg);
                    }
                    if (mShowColTitle && column == 0) {
                        drawCellColor(canvas, left, top, right, bottom, mTitleBg);
                    }
                }

            }

        }

        // 画文本
        for (int row = 0; row < yTitleTexts.size(); row++) {

            for (int column = 0; column < xTitleTexts.size(); column++) {

                float left = viewConfig.titleAsCell ? column * viewConfig.cellWidth : (column > 0) ? (column - 1) * viewConfig.cellWidth + viewConfig.titleWidth : 0;
                float top = viewConfig.titleAsCell ? row * viewConfig.cellHeight : (row > 0) ? (row - 1) * viewConfig.cellHeight + viewConfig.titleHeight : 0;
                float right = viewConfig.titleAsCell ? (column + 1) * viewConfig.cellWidth : viewConfig.titleWidth + column * viewConfig.cellWidth;
                float bottom = viewConfig.titleAsCell ? (row + 1) * viewConfig.cellHeight : viewConfig.titleHeight + row * viewConfig.cellHeight;

                // With skipTitleCount 3 only columns 0, 3, 6 and so on get a label; 0 labels every
                // column.
                if (mShowRowTitle && row == 0 && (viewConfig.skipTitleCount == 0 || column % viewConfig.skipTitleCount == 0) && xTitleTexts.size() > column) {

                    Title title = xTitleTexts.get(column);
                    if (title != null)
                        drawCellText(canvas, left, top, right, bottom, title.getText());
                }


                // Rows are skipped the same way; at the corner both xTitleTexts[0] and
                // yTitleTexts[0] are drawn into one rectangle when both flags are on.
                if (mShowColTitle && column == 0 && (viewConfig.skipTitleCount == 0 || row % viewConfig.skipTitleCount == 0)) {

                    Title title = yTitleTexts.get(row);
                    if (title != null)
                        drawCellText(canvas, left, top, right, bottom, title.getText());

                }

                // Fires once per pass at the last grid position, before the cell list is painted,
                // and not at all when either title list is empty.
                if (row == (yTitleTexts.size() - 1) && column == (xTitleTexts.size() - 1)) {
                    if (mOnDataChangeListener != null)
                        mOnDataChangeListener.changeCellsComplete();
                }

            }

        }


        // Reads the field once so a setCells call during the pass cannot switch lists partway
        // through.
        List<Cell> cellList = cells;
        for (int i = 0; i < cellList.size(); i++) {

            Cell cell = cellList.get(i);

            // Cells use the title grid: with titleWidth 60 and cellWidth 100, x = 3 spans 260 to
            // 360.
            float l = viewConfig.titleAsCell ? cell.x * viewConfig.cellWidth : (cell.x - 1) * viewConfig.cellWidth + viewConfig.titleWidth;
            float t = viewConfig.titleAsCell ? cell.y * viewConfig.cellHeight : (cell.y - 1) * viewConfig.cellHeight + viewConfig.titleHeight;
            float r = l + viewConfig.cellWidth;
            float b = t + viewConfig.cellHeight;

            // Cells on row or column 0 take the title background instead of their own color.
            int cellColor = cell.x != 0 && cell.y != 0 ? cell.getColor() : mTitleBg;

            // Cells are painted after the title text, so a cell on a title position covers that
            // label.
            drawCellColor(canvas, l, t, r, b, cellColor);

            if (cell.isDisplayText()) {
                drawCellText(canvas, l, t, r, b, cell.getText());
            }

        }

    }

    private void drawCellText(Canvas canvas, float left, float top, float right, float bottom, String text) {
        RectF RectF = new RectF(left, top, right, bottom);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        float topF = fontMetrics.top; // 基线到字体上边框的距离
        float bottomF = fontMetrics.bottom; // 基线到字体下边框的距离

        // Centers the glyph box vertically: with top -30 and bottom 8 the baseline sits 15 - 4 =
        // 11 px below the rectangle center, truncated to int.
        int baseLineY = (int) (RectF.centerY() - topF / 2 - bottomF / 2); // 基线中间点的y轴计算公式
        canvas.drawText(text, RectF.centerX(), baseLineY, textPaint);
    }

    private void drawCellColor(Canvas canvas, float l, float t, float r, float b, int cellColor) {

        cellPaint.setColor(cellColor);

        // The fill stops where the border stroke's inner half ends: a 4 px border shrinks each
        // side by 2 px.
        l = l + mBorderSizeHalf;
        t = t + mBorderSizeHalf;
        r = r - mBorderSizeHalf;
        b = b - mBorderSizeHalf;

        canvas.drawRect(l, t, r, b, cellPaint);
    }


    /**
     * 表格配置类
     */
    public static class ViewConfig {

        /**
         * 单元格宽度
         */
        public float cellWidth;
        /**
         * 单元格高度
         */
        public float cellHeight;

        /**
         * 是否自动适配宽高
         */
        public boolean autoSize;


        /**
         * 是否让标题充当单元格
         */
        public boolean titleAsCell;

        /**
         * 行标题宽度
         */
        public float titleWidth;


        /**
         * 行标题高度
         */
        public float titleHeight;


        /**
         * 标题跳过显示的数量 0 为不跳过
         */
        public int skipTitleCount;

    }

    /**
     * 画板监听
     */
    public interface DrawCallback {

        /**
         * Called after a stroke is added on ACTION_DOWN in draw mode and after revoke removes one,
         * always with the live mPaths list, but not on each move.
         */
        void onPathChange(FormView view, List<Path> paths);

    }

    /**
     * 数据变化监听
     */
    public interface OnDataChangeListener {

        /**
         * 表格数据变化监听
         */
        void onChangeCells(List<Cell> cells);

        /**
         * 标题数据变化监听
         *
         * @param xTitleText 列标题
         * @param yTitleText 行标题
         */
        void onChangeTitle(List<Title> xTitleText, List<Title> yTitleText);

        /**
         * 标题绘制完成时回调
         */
        void changeCellsComplete();
    }


}
