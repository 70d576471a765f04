package app.paint.listener;

import android.graphics.Color;
import android.graphics.Point;

import app.api.state.tonecurve.Channel;
import app.api.state.tonecurve.CurveListener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

/**
 * Draws the tone curve editor's channels on the panel's graph: each channel's curve as a line in
 * its colour, and the control points of the channel being edited as dots. Channels other than
 * the edited one are drawn faint.
 */
public class ToneCurveGraphListener implements CurveListener {

    public final BreakingPanel fragment;

    public ToneCurveGraphListener(BreakingPanel fragment) {
        this.fragment = fragment;
    }

    public final int channelColor(Channel channel) {
        switch (channel) {
            case R:
                return Color.RED;
            case G:
                return Color.GREEN;
            case B:
                return Color.BLUE;
            default:
                return Color.WHITE;
        }
    }

    /**
     * Adds one channel to the graph: curvePoints as its line, controlPoints (empty for the
     * channels not being edited) as dots.
     */
    public void onUpdatePoint(Channel channel, Point[] controlPoints, Point[] curvePoints) {
        GraphView graph = fragment.toneCurveGraph;
        int color = channelColor(channel);
        // The channels not being edited come without control points.
        if (controlPoints.length == 0) {
            color = Color.argb(96, Color.red(color), Color.green(color), Color.blue(color));
        }

        DataPoint[] line = new DataPoint[curvePoints.length];
        for (int i = 0; i < curvePoints.length; i++) {
            line[i] = new DataPoint(curvePoints[i].x, curvePoints[i].y);
        }
        LineGraphSeries<DataPoint> lineSeries = new LineGraphSeries<>(line);
        lineSeries.setColor(color);
        graph.addSeries(lineSeries);

        if (controlPoints.length > 0) {
            DataPoint[] dots = new DataPoint[controlPoints.length];
            for (int i = 0; i < controlPoints.length; i++) {
                dots[i] = new DataPoint(controlPoints[i].x, controlPoints[i].y);
            }
            PointsGraphSeries<DataPoint> pointSeries = new PointsGraphSeries<>(dots);
            pointSeries.setColor(color);
            pointSeries.setSize(8);
            graph.addSeries(pointSeries);
        }
    }
}
