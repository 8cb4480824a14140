package obteVex.intChe.coInlineImmu.data;

import android.content.Context;

import obteVex.intChe.coInlineImmu.resoHead;

/*
 * 本地数据: 键值保存在应用的 SharedPreferences 里
 * */
public class DataStore {

    public static void put(String key, String value) {
        Context context = resoHead.getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(DataStore.class.getName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
