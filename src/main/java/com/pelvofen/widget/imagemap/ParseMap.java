/*
 * Walks an XML resource with a pull parser and builds one PolyArea, in document order, for each
 * area start tag. The area method reads the attributes of the tag the parser is on. Any exception
 * ends the walk and is printed, and the areas read before it are still returned. The parser is
 * closed in every case.
 */
package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the areas of a picture from an xml resource:
 * &lt;map&gt;&lt;area id="1" name="头部" aname="head" coords="x1,y1,x2,y2,..."/&gt;&lt;/map&gt;
 * where coords is the polygon in the picture's coordinate space.
 */
public final class ParseMap {

	private ParseMap() {
	}

	public static ArrayList<PolyArea> parsePoly(Context context, int xmlRes) {
		ArrayList<PolyArea> list = new ArrayList<PolyArea>();
		XmlResourceParser parser = context.getResources().getXml(xmlRes);
		try {
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// Only area start tags count; the enclosing map tag and anything else are passed
				// over.
				if (event == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
					list.add(area(parser));
				}
				event = parser.next();
			}
		} catch (Exception e) {
			// A bad area, for example one without coords, stops the loop here, so later areas are
			// lost.
			e.printStackTrace();
		} finally {
			parser.close();
		}
		return list;
	}

	private static PolyArea area(XmlResourceParser parser) {
		// A missing id gives 0.
		int id = parser.getAttributeIntValue(null, "id", 0);
		String name = parser.getAttributeValue(null, "name");
		String aname = parser.getAttributeValue(null, "aname");
		String[] coords = parser.getAttributeValue(null, "coords").split(",");
		// An odd count drops the last number; 7 numbers give 3 points.
		int n = coords.length / 2;
		float[] xs = new float[n];
		float[] ys = new float[n];
		for (int i = 0; i < n; i++) {
			// trim allows spaces after the commas; text that is not a number throws
			// NumberFormatException.
			xs[i] = Float.parseFloat(coords[2 * i].trim());
			ys[i] = Float.parseFloat(coords[2 * i + 1].trim());
		}
		return new PolyArea(id, name, aname, xs, ys);
	}
}
