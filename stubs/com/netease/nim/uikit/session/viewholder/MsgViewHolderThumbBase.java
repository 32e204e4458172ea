// Stand-in for the NetEase IM UI kit (not served): base of picture rows; here only the size a
// picture thumbnail may have.
package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    /** Half the screen width, in pixels. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
