/*
 * Pixel format values used by VideoFrame's getType, getBuffer and size.
 */
package com.lorratec;

public enum VideoType {
	UNKNOWN,
	I420,
	I444,
	I210,
	IYUV,
	RGB24,
	ARGB,
	RGB565,
	YUY2,
	YV12,
	NV12,
	UYVY,
	MJPEG,
	BGRA,
}
