/*
 * Holds one channel's control points and turns them into one point per integer x. The points are
 * sorted by x and sampled twice per x step through the interpolator. Each x then gets its own
 * control point, or else a linear blend of the two nearest samples. reset seeds a diagonal from
 * (0,0) to (size,size).
 */
package app.api.state.tonecurve;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class CurveChannel {
	/**
	 * Upper end of the default diagonal; CurveEditor passes 255.
	 */
	public int size;
	public CurveInterpolator interpolator;
	public ArrayList<Point> points;
	public boolean active;

	public CurveChannel(CurveInterpolator interpolator, int size) {
		this.interpolator = interpolator;
		this.size = size;
		active = false;
		reset();
	}

	/**
	 * Needs at least two points. With the default (0,0),(255,255), x runs 0..254: x=0 emits the
	 * control point, 1..254 are blended, and (255,255) is appended last, giving 256 points.
	 */
	public Point[] getInterpolatedPoints(){
		Point[] ordered = points.toArray(new Point[0]);
		Arrays.sort(ordered, new Comparator<Point>() {
			@Override
			public int compare(Point lhs, Point rhs) {
				return lhs.x - rhs.x;
			}
		});
		ArrayList<Point> resultPoints = new ArrayList();
		ArrayList<PointF> curvePoints = new ArrayList();

		int startX = ordered[0].x;
		int endX = ordered[ordered.length - 1].x;
		//補間曲線作成
		for(int x = startX; x < endX; x++){
			// The fraction is spread over control-point indices, not over x, so the sampled x
			// values do not equal x and must be searched below.
			float fraction = (x - startX) / (float)(endX - startX);
			float resolution = 1; //補完曲線の分解能
			PointF tempPoint = interpolator.interpolate(ordered, fraction);
			curvePoints.add(tempPoint);
			// Takes a second sample half an x step further on, so the search below has a close
			// neighbour to blend with.
			tempPoint = interpolator.interpolate(ordered,
					1 / (float)resolution * 0.5f / (endX - startX) + fraction);
			curvePoints.add(tempPoint);
		}

		//直線と曲線の値取り出し
		int sideSamplePoint = 0;
		int curveIndex = 0;
		for(int x = startX; x < endX; x++){
			float curveX = x;
			if(x == ordered[sideSamplePoint].x){
				resultPoints.add(ordered[sideSamplePoint]);
				sideSamplePoint = sideSamplePoint < ordered.length - 1 ?
						sideSamplePoint + 1 : sideSamplePoint;
			}else{
				// Moves to the first sample whose x is past the current x, stopping at the last
				// sample.
				while(curveX >= curvePoints.get(curveIndex).x &&
						curveIndex < curvePoints.size() - 1){ //グラフ座標のxでの比較
					curveIndex++;
				}
				PointF low = curvePoints.get(Math.max(curveIndex - 1, 0));
				PointF high = curvePoints.get(curveIndex);
				//線形補間
				float mixFraction = 0;
				if(high.x - low.x > 0){
					mixFraction = (curveX - low.x) / (high.x - low.x);
				}
				int sampleY = Math.round((1 - mixFraction) * low.y + mixFraction * high.y);
				Point tempPoint = new Point(x, sampleY);
				resultPoints.add(tempPoint);
			}
		}
		resultPoints.add(ordered[ordered.length - 1]); //お尻
		return resultPoints.toArray(new Point[0]);
}

	public void reset(){
		points = new ArrayList();
		points.add(new Point(0, 0));
		points.add(new Point(size, size));
	}
	public Point[] getPoints(){
		return points.toArray(new Point[0]);
	}
	public void setPoints(Point[] points) {
		this.points.clear();
		this.points.addAll(Arrays.asList(points));
	}
}
