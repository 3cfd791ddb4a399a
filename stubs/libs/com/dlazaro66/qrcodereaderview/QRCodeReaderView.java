// Stand-in for QRCodeReaderView 1.x (com.dlazaro66.qrcodereaderview), the shape the app uses
// (getCameraManager, cameraNotFound, QRCodeNotFoundOnCamImage). The camera is a device this machine
// does not have: the view is an empty SurfaceView, and the text of a code comes from a run or a test
// through decode(text), which hands it to OnQRCodeReadListener.onQRCodeRead while the preview runs
// (null text: QRCodeNotFoundOnCamImage). No image is captured or decoded; cameraNotFound is never
// called.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {
    private final CameraManager cameraManager = new CameraManager();
    private OnQRCodeReadListener listener;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        this.listener = onQRCodeReadListener;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Stand-in only: a frame of the camera that shows a code with this text (null: no code). */
    public void decode(String text) {
        if (listener == null || !cameraManager.isPreviewing()) {
            return;
        }
        if (text == null) {
            listener.QRCodeNotFoundOnCamImage();
        } else {
            listener.onQRCodeRead(text, new PointF[0]);
        }
    }

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void cameraNotFound();

        void QRCodeNotFoundOnCamImage();
    }

    /** The preview switch of the stand-in camera. */
    public static class CameraManager {
        private boolean previewing;

        public void startPreview() {
            previewing = true;
        }

        public void stopPreview() {
            previewing = false;
        }

        public boolean isPreviewing() {
            return previewing;
        }
    }
}
