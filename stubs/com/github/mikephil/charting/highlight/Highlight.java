// Stand-in for MPAndroidChart's Highlight (library not served): the value a marker is shown for; the stand-in chart
// shows no marker, so it holds nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
