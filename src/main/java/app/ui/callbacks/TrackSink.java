package app.ui.callbacks;

import com.seldevex.datasource.vo.TrackLine;

/** Takes the track lines to draw, one at a time. Written from its caller, app.map.track.AddTrackLinesContinuation. */
public interface TrackSink {
    void addLine(TrackLine line);
}
