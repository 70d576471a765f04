/*
 * Evaluates a cubic Hermite curve through x-sorted control points, at a fraction of the whole
 * point list, and keeps the result's x inside the chosen segment. It needs at least two points.
 * The small helpers scale and add points to build the polynomial.
 */
package app.api.state.tonecurve;

import android.graphics.Point;
import android.graphics.PointF;

public class CurveInterpolator {
	//エルミート補間（接線は前後の点の差の半分）。xは区間内に制限します
	public PointF interpolate(Point[] points, float fraction) {
		final int n = points.length;
		// The fraction picks a segment by index: with 3 points, 0.75 gives position 1.5, so
		// segment 1 with f 0.5.
		final float position = (n - 1) * fraction;
		int index = (int) position;
		float f = position - index;
		if (index >= n - 1) {
			//終端は最後の区間の末尾として扱う
			index = n - 2;
			f = 1.0f;
		}
		Point pm1 = points[index];
		Point pm2 = points[index + 1];
		PointF p1 = null;
		PointF p2 = null;
		if (index > 0) {
			Point pm0 = points[index - 1];
			p1 = new PointF((pm2.x - pm0.x) * 0.5f, (pm2.y - pm0.y) * 0.5f);
		} else {
			p1 = new PointF((pm2.x - pm1.x) * 0.5f, (pm2.y - pm1.y) * 0.5f);
		}
		if (index < n - 2) {
			Point pm3 = points[index + 2];
			p2 = new PointF((pm3.x - pm1.x) * 0.5f, (pm3.y - pm1.y) * 0.5f);
		} else {
			p2 = new PointF((pm2.x - pm1.x) * 0.5f, (pm2.y - pm1.y) * 0.5f);
		}

		// a, b, c and d are the power-basis Hermite coefficients, so f=0 yields pm1 and f=1 yields
		// pm2.
		PointF a = sumPoints(
				scalePoint(pm1, 2),
				scalePoint(pm2, -2),
				p1,
				p2);
		PointF b = sumPoints(
				scalePoint(pm1, -3),
				scalePoint(pm2, 3),
				scalePointF(p1, -2),
				scalePointF(p2, -1));
		PointF c = p1;
		PointF d = new PointF(pm1.x, pm1.y);

		PointF result = sumPoints(
				scalePointF(a, f * f * f),
				scalePointF(b, f * f),
				scalePointF(c, f),
				d);
		// Only x is clamped to the segment; y is left as computed and can fall outside the
		// segment's y range.
		PointF ret = new PointF(
				Math.min(
						Math.max(pm1.x, result.x)
						, pm2.x)
				, result.y);
		return ret;
	}
	public final PointF scalePoint(Point point, float val){
		return new PointF(point.x * val, point.y * val);
	}
	public final PointF scalePointF(PointF point, float val){
		return new PointF(point.x * val, point.y * val);
	}
	public final PointF sumPoints(PointF... points){
		PointF result = new PointF(0,0);
		for(PointF temp : points){
			result.offset(temp.x, temp.y);
		}
		return result;
	}
}
