/*
 * Static helpers that fetch the system vibrator from a context and start either a single timed
 * vibration or a patterned one. Each start method stores the fetched vibrator in one shared static
 * field, and vibrateStop cancels through that field. So stopping has an effect only after a start
 * method has run at least once.
 */
package com.example.admin.blinddatedemo.scan;

import android.content.Context;
import android.os.Vibrator;

public class RxVibrateTool {

    private static Vibrator vibrator;

    /**
     * 一次性震动
     * @param context
     * @param milliseconds
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        //获取系统震动服务//震动milliseconds毫秒
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * repeat is an index into pattern at which looping restarts; -1 plays it once.
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // 震动数组pattern，从下标repeat处开始重复（-1为不重复）   复杂震动
        vibrator.vibrate(pattern, repeat);
    }
    //暂停震动
    public static void vibrateStop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
