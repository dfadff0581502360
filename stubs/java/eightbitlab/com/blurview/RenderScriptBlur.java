// Stand-in for BlurView 1.3.x's RenderScriptBlur (library not served by any registry): accepted by blurAlgorithm(); no RenderScript is used.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context, boolean canModifyBitmap) {
    }
}
