/*
 * Reads device facts through the file system and shell commands: whether a su binary exists,
 * selected system properties parsed from getprop output, free space from StatFs, and a directory's
 * usage from du. The two command methods share one pattern: start a process, read the first error
 * line, parse standard output line by line with a regex, then close both readers and destroy the
 * process in finally. Failures in the command methods are logged through TrackerLog and reported
 * as null, a partly filled map or -1 rather than thrown; getFreeSpace catches nothing, so StatFs
 * errors reach the caller.
 */
package com.zendenor.tracker.util;

import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidSysUtil {
    private static final String TAG="zlstscTracker_AndroidSysUtil";
    /**Android版本的属性名**/
    private static final String PROPERTY_ANDROID_VERSION = "ro.build.version.release";

    /**modem版本信息的属性名**/
    private static final String PROPERTY_BUILD_MODEM_VERSION = "gsm.version.baseband";

    /**build id的属性名**/
    private static final String PROPERTY_BUILD_ID = "ro.build.id";

    /**build incremental的属性名**/
    private static final String PROPERTY_BUILD_INCREMENTAL = "ro.build.version.incremental";

    /**build tag的属性名**/
    private static final String PROPERTY_BUILD_TAG = "ro.build.tags";

    /**ICS信息分支的属性名**/
    private static final String PROPERTY_zhaopin_BRANCH = "ro.zhaopin.release.branch";

    /**ICS发布版本的属性名**/
    private static final String PROPERTY_zhaopin_RELEASE = "ro.zhaopin.release.tag";

    /**设备的序列号**/
    private static final String PROPERTY_SERIALNO = "ro.serialno";

    private static final String ROOT_PATH_1    = "/system/bin/su";
    private static final String ROOT_PATH_2    = "/system/xbin/su";

    /**
     * Returns true when either su path exists; if the existence check throws, the result stays
     * false.
     */
    public static boolean isRoot(){
        boolean bResult = false;
        try{
            if((!new File(ROOT_PATH_1).exists())&&(!new File(ROOT_PATH_2).exists())){
                bResult = false;
            }else{
                bResult = true;
            }
        }catch (Exception e){
        }
        return bResult;
    }

    /**
     * 通过fetch属性，获取ro.build.version.release，gsm.version.baseband，ro.build.id，
     * ro.zhaopin.release.branch，ro.serialno的值
     * 如果getprop输出错误信息，返回null
     */
    public static Map<String,String> getProps() {
        // A TreeMap keeps entries sorted by property name; keys are the PROPERTY_ constants, not
        // the raw output lines.
        Map<String,String> properties = new TreeMap<String, String>();
        Process ps = null;
        BufferedReader inread = null;
        BufferedReader inreadErr = null;
        String line = null;
        try {
            String command = "getprop";

            ps = Runtime.getRuntime().exec(command);

            inread = new BufferedReader(new InputStreamReader(ps.getInputStream(), "utf-8"));
            inreadErr = new BufferedReader(new InputStreamReader(ps.getErrorStream(), "utf-8"));

            // readLine on the error stream blocks until getprop writes an error line or closes
            // that stream, so standard output is read only afterwards; any error text makes the
            // method return null instead of a map.
            String inreadErrVal = inreadErr.readLine();
            if(inreadErrVal != null){
                TrackerLog.error(TAG, "",inreadErrVal);
                return null;
            }else {
                // Each getprop line looks like "[name]: [value]"; for "[ro.build.id]: [ABC1]"
                // group 2 is "ABC1". Both groups need at least one character, so a property with
                // an empty value "[]" does not match and is left out.
                Pattern pattern = Pattern.compile("\\[(.+?)\\]: \\[(.+?)\\]");
                Matcher matcher;
                while ((line = inread.readLine()) != null) {
                    // Lines are chosen by substring, so any property whose name contains one of
                    // these keys also matches and a later such line overwrites the earlier value;
                    // only the first matching branch runs, so a line is stored under at most one
                    // key.
                    if (line.indexOf(PROPERTY_ANDROID_VERSION) > -1) {
                        matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            properties.put(PROPERTY_ANDROID_VERSION, matcher.group(2));
                        }
                    } else if (line.indexOf(PROPERTY_BUILD_MODEM_VERSION) > -1) {
                        matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            properties.put(PROPERTY_BUILD_MODEM_VERSION, matcher.group(2));
                        }
                    } else if (line.indexOf(PROPERTY_BUILD_ID) > -1) {
                        matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            properties.put(PROPERTY_BUILD_ID, matcher.group(2));
                        }
                    } else if (line.indexOf(PROPERTY_zhaopin_BRANCH) > -1) {
                        matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            properties.put(PROPERTY_zhaopin_BRANCH, matcher.group(2));
                        }
                    } else if (line.indexOf(PROPERTY_SERIALNO) > -1) {
                        matcher = pattern.matcher(line);
                        if (matcher.find()) {
                            properties.put(PROPERTY_SERIALNO, matcher.group(2));
                        }
                    }
                }
            }

        } catch (Exception e) {
            // After an exception the properties parsed so far are still returned.
            TrackerLog.error(TAG, "","Get System info failed", e);
        }finally {
            if(inread != null){
                try {
                    inread.close();
                }catch (Exception e){}
            }

            if(inreadErr != null){
                try {
                    inreadErr.close();
                }catch (Exception e){}
            }
            if(ps != null){
                ps.destroy();
            }
        }
            return properties;
    }

    public static int getFreeSpace(String path){
        int capacity = 0;
        int free = 0;

        final StatFs statFs = new StatFs(path);
        long totalBlocks = statFs.getBlockCount();
        long bSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();

        capacity = (int)(totalBlocks * bSize / 1024 / 1024);
        // Available blocks times block size in whole MiB, truncated: 1000 blocks of 4096 bytes are
        // 4,096,000 bytes, which gives 3.
        free = (int)(availableBlocks * bSize / 1024 / 1024);
        return free;
    }

    public static int getUsedSize(String dirPath){
        Process ps = null;
        BufferedReader inread = null;
        BufferedReader inreadErr = null;
        String line = null;
        // Stays -1 when du prints an error, no output line matches, or an exception occurs.
        int size = -1;
        try {
            // The path is joined into the command string unquoted; exec splits the string on
            // whitespace, so a path containing spaces becomes several arguments.
            String command = "/system/bin/du -s "+dirPath;

            ps = Runtime.getRuntime().exec(command);

            inread = new BufferedReader(new InputStreamReader(ps.getInputStream(), "utf-8"));
            inreadErr = new BufferedReader(new InputStreamReader(ps.getErrorStream(), "utf-8"));

            String inreadErrVal = inreadErr.readLine();
            if(inreadErrVal != null){
                TrackerLog.error(TAG, "",inreadErrVal);
            }else {
                // Captures the leading number before the first whitespace of a du line; if several
                // lines match, the last one wins. It is divided by 2048 with integer division, so
                // 5000 becomes 2.
                Pattern pattern = Pattern.compile("^(\\d+?)\\s");
                Matcher matcher;
                while ((line = inread.readLine()) != null) {
                    matcher = pattern.matcher(line);
                    if(matcher.find()){
                        size = Integer.parseInt(matcher.group(1))/2048;
                    }
                }
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, "","Get folder used failed", e);
        }finally {
            if(inread != null){
                try {
                    inread.close();
                }catch (Exception e){}
            }

            if(inreadErr != null){
                try {
                    inreadErr.close();
                }catch (Exception e){}
            }
            if(ps != null){
                ps.destroy();
            }
        }
        return size;
    }

}
