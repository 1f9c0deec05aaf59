// Stand-in for the Cocos engine's CocosActivity (the engine is not rebuilt here): a plain Activity
// whose content is an empty frame where the engine would draw the game.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CocosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
