/*
 * Receives a link intent, converts its data URI with LinkParser, opens the resulting target
 * through LinkNavigator or logs a failure, and then finishes at once so the bridge never stays on
 * screen.
 */
package com.norrato.func.link;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.util.Logger;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

public class BridgeActivity extends BaseActivity implements SceneRestorable {
    private static final String TAG = "BridgeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        Logger.debug(TAG, uri);

        Uri parse = LinkParser.parse(uri);
        if (parse != null) {
            LinkNavigator.navigate(this, parse.toString());
        } else {
            Log.e(TAG, "Bridge解析参数失败:" + uri);
        }

        finish();
    }


    @Override
    public void onReturnSceneData(Scene scene) {
        // Scene data restored by the link library is only logged here.
        Logger.info(TAG, scene.toString());
    }
}
