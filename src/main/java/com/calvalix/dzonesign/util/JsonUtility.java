/*
 * Thin wrappers around fastjson that log parse exceptions and return null or an empty result
 * instead of throwing.
 */
package com.calvalix.dzonesign.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 集成fastjson
 */
public class JsonUtility
{
    /**
     * String 转 T
     *
     * @param str
     * @param mClass
     * @return
     */
    public static <T> T parseObject(String str, Class<T> mClass)
    {
        T returnObject = null;
        try
        {
            // Null or empty input returns null without calling fastjson, and any parse exception
            // also yields null.
            if (str != null && str.length() > 0)
            {
                returnObject = JSON.parseObject(str, mClass);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnObject;
    }

    /**
     * String转ArrayList<T>
     *
     * @param str
     * @param mClass
     * @return
     */
    public static <T> ArrayList<T> parseArray(String str, Class<T> mClass)
    {
        ArrayList<T> returnArray = null;
        try
        {
            // The list is created before parsing, so the caller always gets a list, empty for
            // null, empty or unparseable input.
            returnArray = new ArrayList<>();
            if (str != null && str.length() > 0)
            {
                returnArray.addAll(JSON.parseArray(str, mClass));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnArray;
    }


    /**
     * Object转Json
     *
     * @param object
     * @return
     */
    public static <T> String toJson(Object object)
    {
        // Delegates directly to fastjson with its default serialization settings.
        return JSON.toJSONString(object);
    }

}
