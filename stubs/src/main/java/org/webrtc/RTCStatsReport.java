// Stand-in for WebRTC's org.webrtc.RTCStatsReport: the report a client's stats request delivers.
// The stand-in engine carries no media, so a report holds no figures.
package org.webrtc;

public class RTCStatsReport {
}
