/*
 * Serialises the value to a Gson tree and walks it recursively. It builds bracketed keys and
 * writes each leaf as a string into the caller's map, overwriting any existing keys.
 */
package com.melreno.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

/**
 * 把列表/对象展开成表单字段放进参数 map：列表为 key[i]，对象字段为 key[field]，
 * 列表中的对象为 key[i][field]。null 值不发送。
 */
public class ApiParamsConverter {

    private static final Gson GSON = new Gson();

    public static void listToFormInjectMap(List<?> list, String key, Map<String, Object> target) {
        if (list != null) {
            inject(GSON.toJsonTree(list), key, target);
        }
    }

    public static void objToFormInjectMap(Object bean, String key, Map<String, Object> target) {
        if (bean != null) {
            inject(GSON.toJsonTree(bean), key, target);
        }
    }

    private static void inject(JsonElement element, String key, Map<String, Object> target) {
        // For example, key "items" with [{name:"a", age:3}] yields items[0][name]="a" and
        // items[0][age]="3".
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                inject(element.getAsJsonArray().get(i), key + "[" + i + "]", target);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                inject(field.getValue(), key + "[" + field.getKey() + "]", target);
            }
        } else if (element.isJsonPrimitive()) {
            // Numbers and booleans become their text. JSON null elements match no branch, so a
            // list ["x", null, "y"] produces only key[0] and key[2].
            target.put(key, element.getAsString());
        }
    }
}
