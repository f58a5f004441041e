/*
 * Turns an object into JSON by reading its own fields through reflection.
 */
package com.dalrevex.sdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Returns {"data": bean}, the bean written as an object of its fields.
	 */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		return new JSONObject().put("data", toJson(bean));
	}

	/**
	 * A JSON value stays as it is; any other object becomes an object of its non-static fields, null
	 * fields left out.
	 */
	private static Object toJson(Object value) throws JSONException {
		// wrap returns null for an object it cannot map to JSON, such as an info bean, and that
		// object is then read field by field.
		Object json = JSONObject.wrap(value);
		if (json != null) {
			return json;
		}
		JSONObject fields = new JSONObject();
		// Only fields declared in this class are read, not inherited ones. For example, amount
		// "1200" and channelId 1039 with a null order id give {"amount":"1200","channelId":1039}.
		for (Field field : value.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			try {
				Object fieldValue = field.get(value);
				if (fieldValue != null) {
					fields.put(field.getName(), toJson(fieldValue));
				}
			} catch (IllegalAccessException e) {
				// The exception is rethrown as a JSONException so that PluginHelper.post handles a
				// single exception type.
				throw new JSONException(e.toString());
			}
		}
		return fields;
	}
}
