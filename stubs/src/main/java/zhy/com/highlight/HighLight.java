// Stand-in for the "highlight" guide-overlay library, which no registry here serves: the types
// that the app's overlay callbacks and shapes extend.
package zhy.com.highlight;

import android.graphics.RectF;

public class HighLight {

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class ViewPosInfo {
        public RectF rectF;
    }
}
