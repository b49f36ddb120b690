// Stand-in for the GroMore SDK: callbacks of the "not interested" menu of an ad.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {

    void onShow();

    void onSelected(int position, String name);

    void onCancel();

    void onRefuse();
}
