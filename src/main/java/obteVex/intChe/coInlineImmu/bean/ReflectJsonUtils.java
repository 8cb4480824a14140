/*
 * Turns an object into a flat JSON object string by reflection. toJson lists the class's declared
 * field names and calls, for each one, a public no-argument method whose name is built from that
 * field name. It keeps only the results that are non-empty strings. If anything fails along the
 * way, the result stays the empty object.
 */
package obteVex.intChe.coInlineImmu.bean;

import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.report.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.codec.StringDecoders;

import org.json.JSONObject;

/**
 * 反射JSON工具类，用于将Java对象转换为JSON字符串
 * 该类通过反射机制获取对象的字段值，并将其转换为JSONObject的格式返回
 */
public class ReflectJsonUtils {
	private static final String TAG = StringDecoders.decodeTrailing(new byte[] {
	}, new byte[] {
	}, (byte)-102);

	/**
	 * 获取对象的指定属性值
	 * 根据属性名获取对应getter方法并调用，返回属性值
	 * 
	 * @param attr 属性名称
	 * @param obj 目标对象
	 * @return 属性值，如果获取失败则返回null
	 */
	private static Object invokeGetter(String attr, Object obj) {
		try {
			// The method name is a decoded prefix followed by the field name with its first letter
			// upper-cased, so field uid is looked up as that prefix plus Uid; if no such public
			// method exists, the lookup throws and null comes back.
			String method = attr.substring(0, 1).toUpperCase();
			method = StringDecoders.decodeTrailing(new byte[] {
			}, new byte[] {
			}, (byte)-102) + method + attr.substring(1);
			Method m = obj.getClass().getMethod(method);
			return m.invoke(obj);
		} catch (Exception e) {
			LogManager.logWarn(TAG, e.getMessage());
			System.out.println(StringDecoders.decodeTrailing(new byte[] {
			}, new byte[] {
			}, (byte)-102));
		}
		return null;
	}

	/**
	 * 获取实例对象的所有字段名称
	 * 
	 * @param obj 目标对象
	 * @return 字段名称数组，如果获取失败则返回空值
	 */
	private static String[] getFieldNames(Object obj) {
		try {
			// Lists only fields declared on the object's own class, not inherited ones, and static
			// fields are included; for DeviceInfoBean, serialVersionUID has no matching method, so
			// its value is null and it is left out.
			Field[] attrs = obj.getClass().getDeclaredFields();
			String[] attrNames = new String[attrs.length];
			for (int i = 0; i < attrs.length; i++) {
				attrNames[i] = attrs[i].getName();
			}
			return attrNames;
		} catch (SecurityException e) {
			LogManager.logWarn(TAG, e.getMessage());
			System.out.println(e.toString());
		}
		return null;
	}

	/**
	 * 将对象转换为JSON字符串
	 * 通过反射机制获取对象属性值，构建JSONObject并返回字符串
	 * 
	 * @param obj 目标对象
	 * @return JSON格式字符串
	 */
	public static String toJson(Object obj) {
		JSONObject jsonObject = new JSONObject();
		String result = "";
		try {
			// Set before the loop so that a later throw, including a null field list, still
			// returns the empty object's text rather than an empty string.
			result = jsonObject.toString();
			String[] attrs = getFieldNames(obj);
			for (int j = 0; j < attrs.length; j++) {
				String v = (String) invokeGetter(attrs[j], obj);
				if (!TextUtils.isEmpty(v))
					jsonObject.put(attrs[j], v);
			}
			result = jsonObject.toString();
		} catch (Exception e) {
			LogManager.logWarn(TAG, e.getMessage());
		}
		return result;
	}
}
