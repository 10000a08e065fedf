package com.lantevik.app.water.widget;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.lantevik.app.water.util.LogUtils;

/**
 * Hardware Rendering Thread.
 */
public class RenderThread extends Thread implements TextureView.SurfaceTextureListener {

    /**
     * The render thread draws FormView frames onto a TextureView's SurfaceTexture. It is the
     * view's SurfaceTextureListener, so the texture's lifecycle drives when it waits, draws and
     * stops.
     */
    public static final String TAG = RenderThread.class.getSimpleName();

    private Object mLock = new Object();        // guards mSurfaceTexture, mDone, mDrawing

    private volatile SurfaceTexture mSurfaceTexture;

    private boolean mDrawing;
    /**
     * Setting pause ends the inner draw loop. The outer loop then waits until there is a texture
     * and pause is cleared, and builds a new Surface from it.
     */
    private volatile boolean mDone = false, pause;

    private int mWidth, mHeight;

    private final FormView mFormView;

    public RenderThread(FormView formView) {
        mFormView = formView;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void run() {
        Surface surface = null;
        SurfaceTexture surfaceTexture = null;

        // Latch the SurfaceTexture when it becomes available.  We have to wait for
        // the TextureView to create it.
        while (!mDone) {
            // Wait till we have a SurfaceTexture.
            synchronized (mLock) {
                // Woken by notify from onSurfaceTextureAvailable, halt or setThreadPause. Rechecks
                // the conditions because the wake may not be for a new texture.
                while (!mDone && (mSurfaceTexture == null || pause)) {
                    try {
                        LogUtils.d(TAG, "waiting...");
                        mLock.wait();
                        LogUtils.d(TAG, "wake up..., surface = " + mSurfaceTexture);
                    } catch (InterruptedException ie) {
                        // shouldn't happen
                    }
                }
                if (mDone) {
                    LogUtils.d(TAG, "exit while>>>>>>>>>>>>>>>>>>>");
                    break;
                }
            }
            LogUtils.d(TAG, "Surface surface = null;");
            // Latch the SurfaceTexture when it becomes available.  If it's
            // recreated, mSurfaceTexture will change and surface will be
            // replaced.
            synchronized (mLock) {
                // onSurfaceTextureDestroyed can clear the texture between the two locked blocks.
                // In that case run() returns and the thread ends.
                if (mSurfaceTexture == null) {
                    LogUtils.d(TAG, "st null on entry");
                    break;
                } else {
                    surfaceTexture = mSurfaceTexture;
                    surface = new Surface(mSurfaceTexture);
                    mDrawing = true;
                    LogUtils.d(TAG, "surface = new Surface(mSurfaceTexture);");
                }
            }

            // One handlerDraw per pass, as fast as lockCanvas allows, until halted or paused.
            // No lock is held while drawing: lockCanvas can wait on the UI thread, which takes the
            // lock in the texture callbacks. A texture destroyed meanwhile is released below.
            while (!mDone && !pause && mSurfaceTexture == surfaceTexture) {
                Canvas canvas = lockCanvas(surface);
                if (canvas != null) {
                    try {
                        mFormView.handlerDraw(canvas, false);
                    } finally {
                        try {
                            // Runs in finally so a locked canvas is always posted, even if
                            // handlerDraw throws. A failed post leaves the draw loop for the outer
                            // loop.
                            surface.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } else {
                    LogUtils.d(TAG, "lockCanvas() failed!");
                    // A null canvas also returns to the outer loop, which builds a fresh Surface.
                    break;
                }
            }
            surface.release();
            surface = null;
            synchronized (mLock) {
                mDrawing = false;
                // Destroyed while drawing: the callback left the texture to this thread.
                if (mSurfaceTexture != surfaceTexture) {
                    surfaceTexture.release();
                }
            }
        }
    }

    private Canvas lockCanvas(Surface surface) {
        // A null dirty rect locks the whole surface.
        return surface.lockCanvas(null);
    }

    @TargetApi(23)
    private Canvas lockCanvasV23(Surface surface) {
        return surface.lockHardwareCanvas();
    }

    /**
     * Tells the thread to stop running.
     */
    public void halt() {
        LogUtils.d(TAG, "halt()");
        synchronized (mLock) {
            mDone = true;
            mLock.notify();
        }
    }

    /**
     *
     * @param pause - 暂停或恢复
     */
    public void setThreadPause(boolean pause) {
        LogUtils.d(TAG, "setThreadPause()");
        synchronized (mLock) {
            // Changed under the lock with notify, so a thread waiting for a texture rechecks its
            // conditions.
            this.pause = pause;
            mLock.notify();
        }
    }

    @Override   // will be called on UI thread（UI线程中调用）
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        LogUtils.d(TAG, "onSurfaceTextureAvailable()");
        mWidth = width;
        mHeight = height;
        synchronized (mLock) {
            // Set under the lock so the waiting thread sees it. Clearing pause lets the draw loop
            // start.
            mSurfaceTexture = st;
            LogUtils.d(TAG, "onSurfaceTextureAvailable(). ST = " + st.toString());
            setPause(false);
            mLock.notify();
        }
        LogUtils.d(this, "onSurfaceTextureAvailable,width:%d,height:%d", width, height);
    }

    @Override   // will be called on UI thread
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        LogUtils.d(TAG, "onSurfaceTextureSizeChanged()");
        mWidth = width;
        mHeight = height;
        LogUtils.d(this, "onSurfaceTextureSizeChanged,width:%d,height:%d", width, height);
    }

    @Override   // will be called on UI thread
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        LogUtils.d(TAG, "onSurfaceTextureDestroyed()");
        synchronized (mLock) {
            // Pause is set first so the draw loop stops. Clearing mSurfaceTexture makes the thread
            // wait for the next texture. While the thread draws on it, the thread releases it.
            setPause(true);
            mSurfaceTexture = null;
            return !mDrawing;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
