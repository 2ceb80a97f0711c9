/* Stand-in for JianXiCamera of mabeijianxi's small-video-record2 (not served by any registry): keeps the
 * video cache folder (made when missing, as the library does) and the debug switch; nothing records here. */
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {

    private static String videoCachePath;
    private static boolean debug;

    public static void setVideoCachePath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoCachePath = path;
    }

    public static void initialize(boolean isDebug, String logPath) {
        debug = isDebug;
    }
}
