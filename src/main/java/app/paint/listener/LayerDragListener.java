/*
 * Moves a layer when a row of the layer palette's drag-sort list is dropped at a new position.
 * Adapter positions become native layer ids, with an adjustment for upward drags. A single or
 * multi-layer native move then runs, depending on the palette's multi-select toggle. On success
 * the layer list and canvas are refreshed; on an error code below -1 a toast is shown and nothing
 * is refreshed.
 */
package app.paint.listener;

import android.widget.Toast;

import app.api.state.LayerItem;
import app.cloud.listener.LayerPaletteHandler;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.LayerPalette;
import com.mobeta.android.dslv.DragSortListView;
import com.simpledraw.tool.R;

/**
 * LayerPaletteのDragListenerとして設定するためのクラス<br>
 * 
 */
public class LayerDragListener implements DragSortListView.DropListener {

    public final LayerPalette palette;

    public LayerDragListener(LayerPalette palette) {
        this.palette = palette;
    }
    @Override
    public void drop(
            int from, int to) {
        
        // A drop back on the same row changes nothing, so no native call or refresh is made.
        if(from == to) {
            // 現在位置と移動先が同じ場合は何もしない
            return;
        }
        LayerItem targetLayer = null;
        LayerItem distLayer = null;
        int targetLayerId;
        int distLayerId;
        boolean moveInsideTargetLayer = false;

        targetLayer =
                palette.adapter
                        .getItem(from);
        distLayer =
                palette.adapter
                        .getItem(to);

        targetLayerId = targetLayer.layerId;
        distLayerId = distLayer.layerId;
        
        // Dragging upward (from greater than to) targets the row above the drop position; e.g.
        // from 3 to 1 uses the id of row 0. Dragging downward uses the drop row's own id.
        if (from - to > 0) {
            // Dropping at row 0 leaves no row above, so the top row's id plus one is used and
            // moveInsideTargetLayer is set to true.
            if (to == 0) {
                // 一番上のレイヤーより上に移動する場合
                distLayerId += 1;
                moveInsideTargetLayer = true;
            } else {
                // 一つ上のレイヤーのレイヤーIDを渡す
                distLayerId =
                        ((LayerItem) palette.adapter.getItem(
                                to - 1))
                                .layerId;
            }
        }

        // In multi-select mode the dragged layer is added to the selection first, so the multi
        // move includes it.
        if (palette.mToggleButtonMulti.isChecked()) {
            // 複数選択時のドラッグ操作に対する対応
            boolean layerSelected = false;
            // ドラッグ対象のレイヤーが選択されているか否かをチェックする
            int[] selectedLayers = PaintActivity
                    .nGetSelectedLayers();
            for (int selectedLayer : selectedLayers) {
                if (selectedLayer == targetLayer.layerId) {
                    layerSelected = true;
                    break;
                }
            }

            // もし選択されていない場合は自動的に選択対象とする
            if (!layerSelected) {
                PaintActivity
                .nAddSelectedLayer(
                        ((LayerItem) palette.adapter
                                .getItem(from)).layerId);
            }

            // Only the dragged and destination ids are passed; the set of layers moved comes from
            // the native selection.
            int errorCode = PaintActivity.nLayerMoveMulti(
                    targetLayerId,
                    distLayerId,
                    moveInsideTargetLayer);

            // エラーが出た場合は、移動できないことをフィードバック
            if (errorCode < -1) {
                // Codes of -1 or higher fall through to the refresh; only values below -1 reach
                // this toast and return early.
                Toast.makeText(palette.getContext(),
                        R.string.message_error_layer_drag,
                        Toast.LENGTH_LONG).show();
                return;
            }

        } else {

            int errorCode = PaintActivity.nLayerMoveSingle(
                    targetLayerId,
                    distLayerId,
                    moveInsideTargetLayer);

            // エラーが出た場合は、移動できないことをフィードバック
            if (errorCode < -1) {
                Toast.makeText(palette.getContext(),
                        R.string.message_error_layer_drag,
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        // レイヤーリスト更新
        palette.refreshLayers();

        // 表示更新
        ((LayerPaletteHandler) palette.listener)
                .updateCanvas();
    }
}
