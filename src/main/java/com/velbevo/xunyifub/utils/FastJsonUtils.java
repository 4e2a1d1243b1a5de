package com.velbevo.xunyifub.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * requestData bodies and reply beans through fastjson; a text that does not parse gives null.
 */
public class FastJsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> getList(String jsonArray, Class<T> cls) {
        try {
            return JSON.parseArray(jsonArray, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
