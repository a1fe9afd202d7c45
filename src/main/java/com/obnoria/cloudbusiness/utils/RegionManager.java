package com.obnoria.cloudbusiness.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obnoria.cloudbusiness.app.AppApplication;
import com.obnoria.cloudbusiness.app.common.RegionBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 省市区数据：从 assets/region.json 读取一次，之后所有选择器共用。
 * The file holds the provinces as a JSON array of RegionBean.DynamicBean
 * ({"code", "name", "city": [{"code", "name", "district": [{"code", "name"}]}]}), or an object
 * whose first array member is that list. The province, city and district lists keep the file's
 * order, so picker indexes map straight back to them. A missing or broken file gives empty lists.
 */
public class RegionManager {

    private static final String ASSET_NAME = "region.json";
    private static volatile RegionManager sInstance;

    private final List<RegionBean.DynamicBean> mProvinces;
    private final List<List<RegionBean.DynamicBean.CityBean>> mCities = new ArrayList<>();
    private final List<List<List<RegionBean.DynamicBean.CityBean.DistrictBean>>> mDistricts = new ArrayList<>();

    private RegionManager(List<RegionBean.DynamicBean> provinces) {
        mProvinces = provinces;
        for (RegionBean.DynamicBean province : provinces) {
            List<RegionBean.DynamicBean.CityBean> cities = citiesOf(province);
            mCities.add(cities);
            List<List<RegionBean.DynamicBean.CityBean.DistrictBean>> districts = new ArrayList<>();
            for (RegionBean.DynamicBean.CityBean city : cities) {
                districts.add(districtsOf(city));
            }
            mDistricts.add(districts);
        }
    }

    public static RegionManager getInstance() {
        if (sInstance == null) {
            synchronized (RegionManager.class) {
                if (sInstance == null) {
                    sInstance = new RegionManager(load(AppApplication.getInstance()));
                }
            }
        }
        return sInstance;
    }

    /**
     * All provinces.
     */
    public List<RegionBean.DynamicBean> getProvinceList() {
        return mProvinces;
    }

    /**
     * For the three-level picker: the cities of each province, by province index.
     */
    public List<List<RegionBean.DynamicBean.CityBean>> getCityList() {
        return mCities;
    }

    /**
     * For the three-level picker: the districts of each city, by province then city index.
     */
    public List<List<List<RegionBean.DynamicBean.CityBean.DistrictBean>>> getDistrictList() {
        return mDistricts;
    }

    /**
     * The cities of the province at provinceIndex; empty for an index out of range.
     */
    public List<RegionBean.DynamicBean.CityBean> getCityListByIndex(int provinceIndex) {
        if (provinceIndex < 0 || provinceIndex >= mCities.size()) {
            return Collections.emptyList();
        }
        return mCities.get(provinceIndex);
    }

    /**
     * The districts of city cityIndex in province provinceIndex; empty for indexes out of range.
     */
    public List<RegionBean.DynamicBean.CityBean.DistrictBean> getDistrictByIndex(int provinceIndex, int cityIndex) {
        if (provinceIndex < 0 || provinceIndex >= mDistricts.size()) {
            return Collections.emptyList();
        }
        List<List<RegionBean.DynamicBean.CityBean.DistrictBean>> districts = mDistricts.get(provinceIndex);
        if (cityIndex < 0 || cityIndex >= districts.size()) {
            return Collections.emptyList();
        }
        return districts.get(cityIndex);
    }

    /**
     * The name for a region code at level 1 (province), 2 (city) or 3 (district); "" when the code
     * is empty or unknown.
     */
    public String codeToString(int level, String code) {
        if (code == null || code.isEmpty()) {
            return "";
        }
        for (int p = 0; p < mProvinces.size(); p++) {
            RegionBean.DynamicBean province = mProvinces.get(p);
            if (level == 1) {
                if (code.equals(province.getCode())) {
                    return nameOf(province.getName());
                }
                continue;
            }
            for (RegionBean.DynamicBean.CityBean city : mCities.get(p)) {
                if (level == 2) {
                    if (code.equals(city.getCode())) {
                        return nameOf(city.getName());
                    }
                    continue;
                }
                for (RegionBean.DynamicBean.CityBean.DistrictBean district : districtsOf(city)) {
                    if (code.equals(district.getCode())) {
                        return nameOf(district.getName());
                    }
                }
            }
        }
        return "";
    }

    private static String nameOf(String name) {
        return name == null ? "" : name;
    }

    private static List<RegionBean.DynamicBean.CityBean> citiesOf(RegionBean.DynamicBean province) {
        List<RegionBean.DynamicBean.CityBean> cities = province.getCity();
        return cities == null ? new ArrayList<RegionBean.DynamicBean.CityBean>() : cities;
    }

    private static List<RegionBean.DynamicBean.CityBean.DistrictBean> districtsOf(RegionBean.DynamicBean.CityBean city) {
        List<RegionBean.DynamicBean.CityBean.DistrictBean> districts = city.getDistrict();
        return districts == null ? new ArrayList<RegionBean.DynamicBean.CityBean.DistrictBean>() : districts;
    }

    private static List<RegionBean.DynamicBean> load(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }
        Reader reader = null;
        try {
            InputStream in = context.getAssets().open(ASSET_NAME);
            reader = new InputStreamReader(in, Charset.forName("UTF-8"));
            JsonElement root = new JsonParser().parse(reader);
            JsonArray array = null;
            if (root.isJsonArray()) {
                array = root.getAsJsonArray();
            } else if (root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    if (entry.getValue().isJsonArray()) {
                        array = entry.getValue().getAsJsonArray();
                        break;
                    }
                }
            }
            if (array == null) {
                return new ArrayList<>();
            }
            List<RegionBean.DynamicBean> provinces = new Gson().fromJson(array,
                    new TypeToken<List<RegionBean.DynamicBean>>() {
                    }.getType());
            return provinces == null ? new ArrayList<RegionBean.DynamicBean>() : provinces;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
