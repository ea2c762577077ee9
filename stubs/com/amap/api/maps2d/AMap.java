// Stand-in for AMap's map controller: keeps the camera and the markers (icon views on the MapView),
// reports marker clicks and camera changes to the listeners set, and keeps my location from the LocationSource.
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
	private LocationSource locationSource;
	private Location myLocation;
	private InfoWindowAdapter infoWindowAdapter;
	private OnMarkerClickListener markerClickListener;
	private OnCameraChangeListener cameraChangeListener;
	private Marker infoWindowMarker;
	private View infoWindow;

	AMap(MapView view) {
		this.view = view;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Location getMyLocation() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	// the stand-in draws no location dot
	public void setMyLocationStyle(MyLocationStyle style) {}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public void setMyLocationEnabled(boolean enabled) {
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.activate(location -> myLocation = location);
		} else {
			locationSource.deactivate();
		}
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	// the camera moves at once; the listener hears of it once the current work on the main thread is done, as after a redraw
	public void moveCamera(CameraUpdate update) {
		final CameraPosition position = camera = update.apply(camera);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (cameraChangeListener != null) {
				cameraChangeListener.onCameraChange(position);
				cameraChangeListener.onCameraChangeFinish(position);
			}
		});
	}

	/**
	 * This jumps at once like moveCamera, unlike AMap, which animates the camera over time.
	 */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		ImageView icon = new ImageView(view.getContext());
		final Marker marker = new Marker(this, icon, options.getPosition());
		if (options.getIcon() != null) {
			marker.setIcon(options.getIcon());
		}
		icon.setOnClickListener(v -> {
			if (markerClickListener != null) {
				// The boolean from onMarkerClick is ignored here; in AMap, returning false also
				// shows the info window and centres the map on the marker.
				markerClickListener.onMarkerClick(marker);
			}
		});
		// Every marker icon sits at the centre of the MapView whatever its position, unlike AMap,
		// which draws each marker at its coordinates.
		view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return marker;
	}

	public void invalidate() {
		view.invalidate();
	}

	public void showInfoWindow(Marker marker) {
		hideInfoWindow();
		if (infoWindowAdapter == null) {
			return;
		}
		infoWindow = infoWindowAdapter.getInfoWindow(marker);
		if (infoWindow == null) {
			infoWindow = infoWindowAdapter.getInfoContents(marker);
		}
		if (infoWindow != null) {
			infoWindowMarker = marker;
			view.addView(infoWindow);
		}
	}

	public void removeMarker(Marker marker, View icon) {
		view.removeView(icon);
		if (infoWindowMarker == marker) {
			hideInfoWindow();
		}
	}

	private void hideInfoWindow() {
		if (infoWindow != null) {
			view.removeView(infoWindow);
		}
		infoWindow = null;
		infoWindowMarker = null;
	}
}
