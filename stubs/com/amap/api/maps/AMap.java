package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's map: it keeps a camera, at AMap's default centre until moved, and tells its
 * listener on the main thread when the camera stops after a move.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428));
    private OnCameraChangeListener listener;

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target);
        if (listener != null) {
            listener.onCameraChange(camera);
        }
        cameraStopped();
    }

    void cameraStopped() {
        CameraPosition position = camera;
        handler.post(() -> {
            if (listener != null) {
                listener.onCameraChangeFinish(position);
            }
        });
    }
}
