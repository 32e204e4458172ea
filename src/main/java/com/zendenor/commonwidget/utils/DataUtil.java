/*
 * Process-wide store for basic data and user selections, plus loaders for the basic data JSON.
 * Selections live in static SparseArrays keyed by an int position, and the get methods create and
 * store an empty container on first access. Callers can therefore change what they receive, and
 * the change persists for later calls with the same position. The loaders read a raw resource or a
 * file into a string or, through Gson, into the static basicData that getJobTypeList and
 * getIndustryList read.
 */
package com.zendenor.commonwidget.utils;

import android.content.Context;
import android.os.Environment;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.model.BasicData;
import com.zendenor.commonwidget.model.ConditionData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DataUtil {

    public static final String RESULT_VALUE = "result_value";
    public static final String RESULT_DATA_LIST = "result_condition_data";

    public static final int DATA_UTIL_VERSION = 37;

    /**
     * Per-position selected items (choicedList) and per-position selections grouped by key
     * (choicedMap); both are static state shared by every caller.
     */
    public static SparseArray<ArrayList<ConditionData>> choicedList = new SparseArray<ArrayList<ConditionData>>();
    public static SparseArray<HashMap<String, ArrayList<ConditionData>>> choicedMap = new SparseArray<HashMap<String, ArrayList<ConditionData>>>();


    //筛选职位组里选中的职位
    public static SparseArray<ArrayList<ConditionData>> careerList = new SparseArray<ArrayList<ConditionData>>();
    //筛选行业组里选中的行业
    public static SparseArray<ArrayList<ConditionData>> industryParentList = new SparseArray<ArrayList<ConditionData>>();
    //筛选职位组里选中的一级职位
    public static SparseArray<ArrayList<ConditionData>> jobNameParentList = new SparseArray<ArrayList<ConditionData>>();
    //筛选职位组里选中的二级职位
    public static SparseArray<ArrayList<ConditionData>> jobNameGroupList = new SparseArray<ArrayList<ConditionData>>();

    /**
     * Starts as an empty BasicData, so its lists are null until loadBasicData with TYPE_C_DATA
     * replaces it; that load can also set it to null when reading or parsing fails.
     */
    public static BasicData basicData = new BasicData();
    /**
     * JSON file under the device data directory; when it exists it takes priority over the bundled
     * raw resource in the TYPE_C_DATA load.
     */
    public static String DEFAULT_DATABASE_DIR = Environment.getDataDirectory() + File.separator + "data" + File.separator + "com.zendenor.social"  + File.separator + "basedata3.json";


    /**
     * Replaces any stored list for position; the caller's list is stored by reference.
     */
    public static void putChoiceList(int position, ArrayList<ConditionData> dataList) {
        choicedList.put(position, dataList);
    }

    /**
     * Lazily stores an empty list for position, so the returned list is never null and additions
     * to it are kept.
     */
    public static ArrayList<ConditionData> getChoiceList(int position) {
        if (choicedList.get(position) == null) {
            choicedList.put(position, new ArrayList<ConditionData>());
        }
        return choicedList.get(position);
    }

    public static void putChoiceMap(int position, HashMap<String, ArrayList<ConditionData>> dataList) {
        choicedMap.put(position, dataList);
    }

    public static HashMap<String, ArrayList<ConditionData>> getChoiceMap(int position) {
        if (choicedMap.get(position) == null) {
            choicedMap.put(position, new HashMap<String, ArrayList<ConditionData>>());
        }
        return choicedMap.get(position);
    }

    /**
     * Clears only choicedList; choicedMap and the career lists are untouched.
     */
    public static void clearChoiceList() {
        choicedList.clear();
    }

    public static void putCareerList(int position, ArrayList<ConditionData> dataList) {
        careerList.put(position, dataList);
    }

    public static ArrayList<ConditionData> getCareerList(int position) {
        if (careerList.get(position) == null) {
            careerList.put(position, new ArrayList<ConditionData>());
        }
        return careerList.get(position);
    }


    public static void clearCareerList() {
        careerList.clear();
    }

    /**
     * Copies the list by a Java serialization round trip, so the result shares no objects with
     * src. Every ConditionData, and anything it references, must be Serializable or writeObject
     * throws NotSerializableException.
     */
    public static ArrayList<ConditionData> deepCopy(ArrayList<ConditionData> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        ArrayList<ConditionData> dest = (ArrayList<ConditionData>) in.readObject();
        return dest;
    }


    public static String loadBasicData(Context ctx) {
        // Returns the raw basedata_new resource as a string, or null when reading fails.
        return loadLocalBasicData(ctx.getResources().openRawResource(R.raw.basedata_new));
    }

    //从输入流中加载基础数据。

    public static String loadLocalBasicData(InputStream inputStream) {
        // Reads in 1024-byte chunks until read returns -1, then decodes the bytes with the
        // platform default charset; any exception leaves data null. The finally block closes the
        // stream again and ignores errors.
        String data = null;
        if (inputStream != null) {
            try {
                byte[] buffer = new byte[1024];
                int len = -1;
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                data = outStream.toString();
                outStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }

        return data;
    }

    /**
     * 加载基础数据。包含行业、职能
     *
     * @param context
     * @param dataType
     * @return
     */
    public static String loadBasicData(Context context, int dataType) {

        String jsonString = "";

        // TYPE_B_DATA returns the JSON text and leaves basicData alone. TYPE_C_DATA parses into
        // basicData and returns an empty string. Any other value returns an empty string with no
        // side effect.
        if (TYPE_B_DATA == dataType) {
            InputStream input = context.getResources().openRawResource(R.raw.basedata_new);
            jsonString = loadLocalBasicData(input);
        } else if (TYPE_C_DATA == dataType) {


            FileInputStream netInput = null;
            File file = new File(DEFAULT_DATABASE_DIR);
            if (file.exists()) {
                try {
                    netInput = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                }
            }
            // A missing or unopenable file at DEFAULT_DATABASE_DIR falls back to the bundled
            // basedata resource.
            if (netInput == null) {
                InputStream input = context.getResources().openRawResource(R.raw.basedata);
                basicData = loadLocalBasicData(input, BasicData.class);
            } else {
                basicData = loadLocalBasicData(netInput, BasicData.class);
            }
        }

        return jsonString;
    }

    /**
     * These constants overlap in value: INDUSTRY, TYPE_B_DATA and TYPE_INDUSTRY are all 3, and
     * JOBNAME, TYPE_C_DATA and TYPE_CAREER are all 2. An int holding one of them cannot be told
     * apart from the others.
     */
    public final static int INDUSTRY = 3;
    public final static int JOBNAME = 2;

    public final static int TYPE_C_DATA = 2;
    public final static int TYPE_B_DATA = 3;

    public static final int TYPE_INDUSTRY = 3;
    public static final int TYPE_INDUSTRY_PARENT_SELECTED = 4;
    public static final int TYPE_INDUSTRY_CHILD_SELECTED = 5;
    public static final int TYPE_CAREER_CHILD_SELECTED = 8;

    public static final int TYPE_CAREER = 2;
    public static final int TYPE_CAREER_PARENT_SELECTED = 6;
    public static final int TYPE_CAREER_GROUP_SELECTED = 7;


    public static final int CALLER_HR = 11;
    public static final int CALLER_APPLICANT = 12;


    public static ArrayList<BasicData.BasicDataItem> getJobTypeList() {
        // Returns an empty list only when basicData is null; a loaded object without a jobtype
        // field returns null.
        return basicData == null ? new ArrayList<BasicData.BasicDataItem>() : basicData.getJobtype();
    }

    public static ArrayList<BasicData.BasicDataItem> getIndustryList() {
        return basicData == null ? new ArrayList<BasicData.BasicDataItem>() : basicData.getIndustry();
    }


    /**
     * Same chunked read as the string loader, after which Gson maps the JSON onto objectClass;
     * read or parse errors are printed and null is returned.
     */
    public static <T> T loadLocalBasicData(InputStream inputStream, Class<T> objectClass) {
        T result = null;
        if (inputStream != null) {
            try {
                byte[] buffer = new byte[1024];
                int len = -1;
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                String dataJson = outStream.toString();
                outStream.close();
                inputStream.close();
                result = new Gson().fromJson(dataJson, objectClass);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

}
