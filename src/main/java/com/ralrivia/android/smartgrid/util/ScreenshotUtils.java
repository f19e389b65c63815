package com.ralrivia.android.smartgrid.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateFormat;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 * Utility class for taking screenshots of a view or an activity.
 */
public class ScreenshotUtils {

    //region Constants
    private static final String TAG = ScreenshotUtils.class.getSimpleName();
    //endregion Constants

    //region Methods
    /**
     * Take the screenshot of the specified view.
     *
     * @param v The view to take the screenshot of.
     *
     * @return The Bitmap representation of the screen data.
     */
    public static Bitmap takescreenshot(View v) {
        // The drawing cache has to be enabled and built before getDrawingCache returns this view's
        // pixels.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);

        // Bitmap is a representation of the specified view pixel data.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());

        // The bitmap has already been taken from the cache, so switching caching off here returns
        // the view to its normal drawing state.
        v.setDrawingCacheEnabled(false);

        return b;
    }

    /**
     * Take the screenshot of the root view of the specified view.
     *
     * @param v The view whose root view is captured.
     *
     * @return The Bitmap representation of the screen data.
     */
    public static Bitmap takescreenshotOfRootView(View v) {
        // The root view spans the whole window that v belongs to, so the capture covers every view
        // drawn in that window, not just v.
        return takescreenshot(v.getRootView());
    }

    /**
     * Store the specified screenshot into the DCIM directory. A media scanner broadcast is sent so that the file
     * is picked up by other applications.
     *
     * @param a The Activity context.
     * @param bitmap The screenshot.
     * @param filename The name of the file to store in.
     *
     * @throws IOException When the file cannot be created or written.
     */
    public static void storeScreenshot(Activity a, Bitmap bitmap, String filename) throws IOException {
        // A null or empty name falls back to a timestamp-based name ending in ".png".
        if ( (filename == null) || filename.isEmpty()) {
            Date date = new Date();
            filename = DateFormat.format("yyyy-MM-dd_HH:mm:ss", date) + ".png";
        }

        String newLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" +
                filename;
        OutputStream fOut = null;
        File file = new File(newLocation);

        try {
            // An existing file is left untouched and nothing is written to it, but the scan
            // broadcast below is still sent for it.
            if (!file.exists()) {
                file.createNewFile();
                fOut = new FileOutputStream(file);

                // PNG is lossless, so the encoder ignores the quality value 90. A failed write
                // makes compress return false instead of throwing.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)) {
                    throw new IOException("Could not write " + file);
                }
                fOut.flush();
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            throw e;
        } catch (IOException e) {
            e.getMessage();
            throw e;
        } finally {
            // fOut stays null when the file already existed or the stream never opened, hence the
            // check before closing.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        // The scan is requested whenever the file exists, whether it was written just now or was
        // already there.
        if (file.exists()) {
            a.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Take the PixelCopy of a SurfaceView
     *
     * @param mSurfaceView
     */
    public Bitmap takePhoto(final SurfaceView mSurfaceView){
         /* Get a surface view bitmap programmatically */
        mSurfaceView.measure(
                View.MeasureSpec.makeMeasureSpec(mSurfaceView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mSurfaceView.getHeight(), View.MeasureSpec.EXACTLY));
        // Re-measures and lays out at the current size and position, so the width and height used
        // below reflect those bounds.
        mSurfaceView.layout((int) mSurfaceView.getX(), (int) mSurfaceView.getY(), (int) mSurfaceView.getX() + mSurfaceView.getMeasuredWidth(), (int) mSurfaceView.getY() + mSurfaceView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(mSurfaceView.getWidth(), mSurfaceView.getHeight(),
                Bitmap.Config.ARGB_8888);
        // PixelCopy delivers its result on the given Handler; this dedicated thread runs that
        // callback and is ended by quitSafely once the single copy reports back.
        HandlerThread mBackgroundThread = new HandlerThread("PixelCopier");
        mBackgroundThread.start();
        final CountDownLatch copyDone = new CountDownLatch(1);
        try {
            PixelCopy.request(mSurfaceView, bitmap, copyResult -> {
                   copyDone.countDown();
                   mBackgroundThread.quitSafely();
            }, new Handler(mBackgroundThread.getLooper()));
        } catch (RuntimeException e) {
            mBackgroundThread.quitSafely();
            throw e;
        }
        try {
            copyDone.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // PixelCopy fills this bitmap asynchronously, so its pixels are complete only after the
        // callback has run.
        return bitmap;
    }



    //endregion Methods
}
