// Stand-in for cocos2d-x's activity: a plain Activity, the engine not being here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
