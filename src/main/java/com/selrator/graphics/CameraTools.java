package com.selrator.graphics;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.selrator.math.XM;
import com.selrator.ui.Control;

/**
 * Static helper for the game camera (camera 0). "Zoom" is the viewport width in world units; the
 * viewport height is always width * aspectRatio.
 */
public class CameraTools
{
	private static class data
	{
		private static OrthographicCamera camera;		// game camera.
		private static Vector2 levelMax;				// default value for level max position.
		private static Vector2 levelMin;				// default value for level min position.
		/**
		 * Compared against viewportWidth. [0] is the smallest width allowed, [1] is the width set
		 * by resetView, [2] is the largest allowed.
		 */
		private static float[] zoom = new float[]{4f, 12f, 16f};	// min,mid,max zoom values
		/**
		 * 720/1280 = 0.5625. A zoom of 12 gives a 12 x 6.75 view.
		 */
		private static float aspectRatio = 720f/1280;	// height modifier
		private static Vector2 cameraDrag = new Vector2();// when dragging camera it saves the camera position.
		private static Vector2 levelCenter = new Vector2();
		private static Vector2 cameraMin = new Vector2();
		private static Vector2 cameraMax = new Vector2();
	}

	public static void init()
	{
		data.levelMin = new Vector2(-3f, -4f);
		data.levelMax = new Vector2(13f, 10.5f);
		// With these bounds the center is ((13 + -3)/2, (10.5 + -4)/2) = (5, 3.25).
		data.levelCenter.set((data.levelMax.x + data.levelMin.x) / 2, (data.levelMax.y + data.levelMin.y) / 2);

		// Camera 0 must already exist, so Graphics.init adds the cameras before calling this.
		setCamera(Graphics.GfxD.cameras.get(0));
		resetView();
	}

	public static void gameLoop()
	{
		limitCamera();
	}

	/** Camera drag.
	 * @param start {@code true} to store the camera position at the start of dragging.	*/
	public static void dragCamera(Boolean start)
	{
		// A null Boolean throws when unboxed here.
		if(start)
		{
			data.cameraDrag.set(getPos());
		}

		// The new position is the drag-start position plus the drag delta. Without an earlier call
		// with start true, cameraDrag holds (0,0) or the last drag start.
		setPos(XM.add(data.cameraDrag, Control.dragDelta(1)));
		limitCamera();
	}

	/** Clamp camera zoom and keep the view inside the level bounds. */
	private static void limitCamera()
	{
		// Zoom is clamped first so that getMinMax measures the clamped viewport.
		if(getZoom() > data.zoom[2])
		{
			setZoom(data.zoom[2]);
		}

		if(getZoom() < data.zoom[0])
		{
			setZoom(data.zoom[0]);
		}

		getMinMax();

		// Each violated edge is snapped flush to the level edge. The max checks run last and win
		// if the view is wider than the level. The max zoom of 16 equals the level width of 16.
		if(data.cameraMin.x < data.levelMin.x)
		{
			data.camera.position.x = data.levelMin.x + (getZoom() / 2);
		}

		if(data.cameraMin.y < data.levelMin.y)
		{
			// Half height is zoom/2 * aspectRatio, the same ratio setZoom uses.
			data.camera.position.y = data.levelMin.y + (getZoom() / 2) * data.aspectRatio;
		}

		if(data.cameraMax.x > data.levelMax.x)
		{
			data.camera.position.x = data.levelMax.x - (getZoom() / 2);
		}

		if(data.cameraMax.y > data.levelMax.y)
		{
			data.camera.position.y = data.levelMax.y - (getZoom() / 2) * data.aspectRatio;
		}

	}

	public static void resetView()
	{
		// Recomputed so that changes to levelMin/levelMax after init are honoured.
		data.levelCenter.set((data.levelMax.x + data.levelMin.x) / 2, (data.levelMax.y + data.levelMin.y) / 2);

		setPos(data.levelCenter);
		setZoom(data.zoom[1]);
	}

	// set camera center position
	public static void setPos(float x, float y)
	{
		data.camera.position.set(x, y, 0);
	}

	// set camera center position
	public static void setPos(Vector2 pos)
	{
		setPos(pos.x, pos.y);
	}

	// get camera center position
	public static Vector2 getPos()
	{
		// Returns a new vector, so callers can hold it without it tracking the camera.
		return new Vector2(data.camera.position.x, data.camera.position.y);
	}

	/**
	 * Width is set to zoom and height is derived from it. 16 gives 16 x 9.
	 */
	public static void setZoom(float zoom)
	{
		data.camera.viewportWidth = zoom;
		data.camera.viewportHeight = data.aspectRatio * zoom;
	}

	// compute the camera's min/max view corners
	private static void getMinMax()
	{
		data.cameraMin.set(data.camera.position.x - data.camera.viewportWidth / 2, data.camera.position.y - data.camera.viewportHeight / 2);
		data.cameraMax.set(data.camera.position.x + data.camera.viewportWidth / 2, data.camera.position.y + data.camera.viewportHeight / 2);
	}

	// used in init only.
	private static void setCamera(OrthographicCamera camera)
	{
		data.camera = camera;
	}

	/**
	 * A larger value shows more of the level, so it is zoomed out.
	 */
	public static float getZoom()
	{
		return data.camera.viewportWidth;
	}
}
