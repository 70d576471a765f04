/*
 * Owns four curve channels that share one interpolator, tracks which one is being edited, and
 * redraws the tone curve graph through the listener. Each redraw clears the graph series and sends
 * the other active channels as background curves. It then sends the current channel's points and
 * curve. getCurveValues turns a channel's curve into a 256-entry lookup table and uses the common
 * curve for any inactive channel.
 */
package app.api.state.tonecurve;

import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Handler;

import app.paint.listener.ToneCurveGraphListener;
import app.paint.listener.DeleteClickListener;

import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Map;

public class CurveEditor {
	public CurveListener listener;
	public Map<Channel, CurveChannel> channelMap;
	public Channel currentChannel = Channel.COMMON;
	public int selectedIndex = 0;
	/**
	 * Created along with the editor, so it binds to the looper of the thread that constructs it.
	 */
	public Handler handler = new Handler();

	public CurveEditor(CurveInterpolator interpolator, CurveListener listener) {
		this.listener = listener;
		channelMap = new HashMap();
		channelMap.put(Channel.COMMON, new CurveChannel(interpolator, 255));
		channelMap.put(Channel.R, new CurveChannel(interpolator, 255));
		channelMap.put(Channel.G, new CurveChannel(interpolator, 255));
		channelMap.put(Channel.B, new CurveChannel(interpolator, 255));
		// Redraws at once, so the listener must already be a ToneCurveGraphListener whose fragment
		// holds the graph.
		resetChannels();
	}

	//選択中の点の削除確認ダイアログを表示
	public Runnable deleteRunnable = new Runnable() {
		@Override
		public void run() {
			ToneCurveGraphListener graphListener = (ToneCurveGraphListener) listener;
			// Reads selectedIndex when the runnable runs, not when it was built, and passes that
			// index to the delete button's listener.
			int index = selectedIndex;
			new AlertDialog.Builder(graphListener.fragment.getContext())
					.setMessage(graphListener.fragment.getContext().getResources().getString(R.string.message_delete_curve_point))
					.setPositiveButton(graphListener.fragment.getContext().getResources().getString(R.string.delete), new DeleteClickListener(graphListener, index))
					.setNegativeButton(graphListener.fragment.getContext().getResources().getString(R.string.cancel), null).show();
		}
	};

	public void resetChannels(){
		for(CurveChannel channel : channelMap.values()){
			channel.reset();
			channel.active = false;
		}
		channelMap.get(Channel.COMMON).active = true;
		refreshGraph();
	}
	public final CurveChannel getCurrentChannel() {
		return channelMap.get(currentChannel);
	}
	public Point tempPoint = new Point(0, 0);

	/**
	 * Limits both coordinates to 0..255, e.g. (-4, 300) becomes (0, 255).
	 */
	public final Point clampPoint(Point point){
		return new Point(Math.min(Math.max(0, point.x), 255),
				Math.min(Math.max(0, point.y), 255));
	}

	public final void refreshGraph(){
	   	((ToneCurveGraphListener)listener).fragment.toneCurveGraph.getSeries().clear();
		//グラフ表示条件(共通レイヤーか選択チャンネル以外の表示)
	    ((ToneCurveGraphListener)listener).fragment.toneCurveGraph.onDataChanged(false, false);
		boolean commonIsBackground = false;
		int immoveableCount = 0;
		for(Channel channel : channelMap.keySet()){
			if(channelMap.get(channel).active){
				immoveableCount++;
			}
		}
		// When all four channels are active, the common curve is left out of the background; with
		// fewer active, it is drawn.
		if(immoveableCount < 4){
			commonIsBackground = true;
		}
		for(Channel channel : channelMap.keySet()){
			// Skips inactive channels and the excluded common one. Any other channel that is not
			// current is sent with an empty control-point array, so only its curve is shown.
			final CurveChannel tempChannel = channelMap.get(channel);
			//指定外チャンネルは操作しない
			if(!tempChannel.active ||
				(channel == Channel.COMMON && !commonIsBackground)){
				continue;
			}
			//指定CH以外は固定（レイヤー操作からは除外）
			if(channel != currentChannel){
				((ToneCurveGraphListener)listener).onUpdatePoint(channel, new Point[0],
					tempChannel.getInterpolatedPoints());
			}
		}
		((ToneCurveGraphListener)listener).onUpdatePoint(currentChannel, getCurrentChannel().getPoints(),
				getCurrentChannel().getInterpolatedPoints());
	}

	public int[] getCurveValues(Channel channel) {
		//アクティブでないCHの詳細指定は共通CH参照
		if(!channelMap.get(channel).active){
			channel = Channel.COMMON;
		}
		// Example: the default diagonal yields one point per x lying on y = x, so result[i] is i
		// for every i.
		Point[] points = channelMap.get(channel).getInterpolatedPoints();
		int[] result = new int[256];
		// j only moves forward across the x-sorted points, so the whole table is filled in one
		// pass.
		int j = 0;
		for(int i = 0; i < result.length; i++) {
			// The table always has 256 entries, indexed by x; x values outside the curve take the nearest end point's y.
			while(j < points.length - 1 && points[j + 1].x <= i) {
				j++;
			}
			result[i] = points.length > 0 ? points[j].y : 0;
		}
		return result;
	}
}
