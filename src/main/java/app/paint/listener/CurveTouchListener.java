/*
 * Edits a BreakingPanel's tone curve graph by touch. A press either picks the nearest control
 * point or inserts a new one, a drag moves the picked point between its neighbours, and a release
 * sends the red, green and blue curves to the native tone preview. The selected index, the pending
 * delete runnable and the press position live on the panel's CurveEditor and carry state across
 * the down, move and up events.
 */
package app.paint.listener;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.api.state.tonecurve.Channel;
import app.api.state.tonecurve.CurveChannel;
import app.api.state.tonecurve.CurveEditor;
import app.cloud.listener.BreakingPanelHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

/**
 * BreakingPanelのトーンカーブのグラフに対するタッチ操作を処理するクラス<br>
 */
public class CurveTouchListener implements View.OnTouchListener {

    /**
     * Panel owning the graph view, the CurveEditor and the listener notified after a release.
     */
    public final BreakingPanel panel;

    /**
     * CurveTouchListenerを作成する<br>
     * 
     * @param panel このListenerをさすBreakingPanel
     */
    public CurveTouchListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // The channel roles are fixed: next is R, prev is G and current is B. They set the R, G, B
        // order used both when copying points and in the preview call.
        Channel currentChannel, prevChannel, nextChannel;
        currentChannel = Channel.B;
        prevChannel = Channel.G;
        nextChannel = Channel.R;
        float x = event.getX();
        float y = event.getY();

        // コントロールポイントの描画エリアのサイズをピクセル単位で取得する
        int w = panel.toneCurveGraph.getGraphContentWidth();
        int h = panel.toneCurveGraph.getGraphContentHeight();

        // BreakingPanelの描画エリアからコントロールポイントの描画エリアの開始した位置を算出する
        float left = panel.toneCurveGraph.getGraphContentLeft();
        float top = panel.toneCurveGraph.getGraphContentTop();

        // グラフエリアからのタッチイベントのオフセットを算出
        x = x - view.getLeft() - left;
        y = y - view.getTop() - top;

        // タッチ位置をトーンカーブ内に換算した座標に換算する
        Point touchedPoint = new Point(
                (int) ((x / w) * 255),
                (int) ((1.0f - (y / h)) * 255)
        );

        switch (event.getAction()) {
            // タッチされた時のイベント処理
            case MotionEvent.ACTION_DOWN: {
                CurveEditor curveEditor = panel.toneCurveManager;
                // Distances are squared, so the 650 threshold below is about 25.5 curve units.
                double minDistance = 255 * 255;
                int minDistanceIndex = -1;

                double distance;
                CurveChannel currentCurve = curveEditor.getCurrentChannel();
                Point[] points = currentCurve.getPoints();
                Point point;
                for (int i = 0; i < points.length; i++) {
                    point = points[i];
                    // Points at x 0 or 255 are the fixed ends and are never picked.
                    if (point.x == 0 || point.x == 255) {
                        continue;
                    }
                    distance = Math.pow((touchedPoint.x - point.x), 2)
                            + Math.pow((touchedPoint.y - point.y), 2);
                    if (distance < minDistance) {
                        minDistance = distance;
                        minDistanceIndex = i;
                    }
                }
                // With no pickable point, or with the nearest one beyond the threshold, the press
                // adds a new point instead of selecting one.
                if (minDistanceIndex < 0 || minDistance > 650) {
                    
                    // 新しい点を作って追加
                    touchedPoint = curveEditor.clampPoint(touchedPoint);
                    // The new point goes before the first point with a larger x, keeping the list
                    // sorted by x. If no point is larger, nothing is added.
                    for (int i = 0; i < points.length; i++) {
                        // 新しく点を追加する場合
                        if (points[i].x > touchedPoint.x) {
                            // Two points may not share an x, since moves depend on strict ordering
                            // between neighbours.
                            if (i > 0 && points[i - 1].x == touchedPoint.x) {
                                // 同じx座標のものが既にあるので、新しく作れない
                                break;
                            }
                            currentCurve.points.add(i, touchedPoint);
                            currentCurve.active = true;
                            curveEditor.selectedIndex = i;
                            curveEditor.refreshGraph();
                            break;
                        }
                    }
                    
                    
                } else {
                    // 既に点があるので、選択中にして一秒後に消去方向のアクション関数を仕掛けておく
                    curveEditor.selectedIndex=
                            minDistanceIndex;
                    
                    // Holding still for 1000 ms runs the editor's delete runnable on the selected
                    // point, and a move beyond 10 units or a release cancels it. tempPoint records
                    // the press position for that distance check.
                    curveEditor.handler.postDelayed(
                            curveEditor.deleteRunnable, 1000);
                    curveEditor.tempPoint = touchedPoint;
                }
                break;
            }
            // タッチしたままカーソル移動を行っている時のイベント処理
            case MotionEvent.ACTION_MOVE: {
                // 選択中の点の位置が移動可能な範囲(左隣の点〜右隣の点までの間)に入っているか判定する
                CurveEditor curveEditor = panel.toneCurveManager;
                CurveChannel currentChannel1 = curveEditor.getCurrentChannel();
                Point[] points = currentChannel1.getPoints();
                // Nothing moves when no point is selected, e.g. after a press that added nothing.
                if (curveEditor.selectedIndex >= 0 &&
                        curveEditor.selectedIndex < points.length) {
                    // A squared distance over 100 means a drag of more than 10 curve units, which
                    // turns the hold into a move and cancels the pending delete.
                    if (Math.pow((touchedPoint.x - curveEditor.tempPoint.x), 2)
                            + Math.pow((touchedPoint.y - curveEditor.tempPoint.y), 2) > (10 * 10)) {
                        curveEditor.handler
                                .removeCallbacks(
                                        curveEditor.deleteRunnable);
                    }
                    Point clampedPoint = curveEditor.clampPoint(touchedPoint);
                    // The clamped x must stay strictly between the left and right neighbours' x.
                    // Otherwise this move event is ignored and the point keeps its last position.
                    if (curveEditor.selectedIndex > 0
                            && clampedPoint.x <= points[
                            curveEditor.selectedIndex - 1].x) {
                        // 左隣の点を超えて移動させるのは許可しない
                        break;
                    }
                    if (curveEditor.selectedIndex + 1 < points.length
                            && points[curveEditor.selectedIndex + 1].x
                            <= clampedPoint.x) {
                        // 右隣の点を超えて移動させるのは許可しない
                        break;
                    }

                    touchedPoint = curveEditor
                            .clampPoint(touchedPoint);
                    // 選択されたグラフのコントロールポイントを移動させる
                    currentChannel1.points.set(
                            curveEditor.selectedIndex, touchedPoint);

                    // In the common channel, each colour channel receives the edited points and is
                    // marked inactive.
                    if (curveEditor.currentChannel == Channel.COMMON) {
                        Channel[] targetChannels = {
                                nextChannel,
                                prevChannel,
                                currentChannel
                        };
                        for (int i = 0; i < 3; i++) {
                            Channel currentChannel2 =
                                    targetChannels[i];
                            curveEditor.channelMap
                                    .get(currentChannel2)
                                    .setPoints(currentChannel1.getPoints());
                            curveEditor.channelMap
                                            .get(currentChannel2).active
                                    = false;
                        }
                    }
                    //  グラフを再描画
                    curveEditor.refreshGraph();
                }
                break;
            }
            // タッチが終わった時のイベント処理
            case MotionEvent.ACTION_UP: {
                // トーンカーブの選択を解除
                // コントロールポイントのドラッグが終わった時点のトーンカーブの数値配列を取得する
                CurveEditor curveEditor = panel.toneCurveManager;
                // Release cancels any pending delete and clears the selection before the preview
                // is built.
                curveEditor.handler
                        .removeCallbacks(
                                curveEditor.deleteRunnable);
                curveEditor.selectedIndex = -1;
                // Curve values are passed in R, G, B order.
                PaintActivity.nFilterTonePreview(
                        panel.toneCurveManager.getCurveValues(
                                nextChannel),
                        panel.toneCurveManager.getCurveValues(
                                prevChannel),
                        panel.toneCurveManager.getCurveValues(
                                currentChannel)
                );

                // 変化が生じたことを通知する
                if (panel.listener != null) {
                    ((BreakingPanelHandler) panel.listener).refreshCanvas();
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling also
        // receives it.
        return false;
    }
}
