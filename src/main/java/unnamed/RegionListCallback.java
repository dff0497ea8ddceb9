/*
 * On code 2000, rebuilds the activity's region data as a nested map from province name to city
 * name to an array of county names. It then turns the whole response into JSON with Gson and hands
 * that to loadDictionaryByTypeInstance.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.CityInfo;
import com.solrono.doctor.bean.dictionary.CountyInfo;
import com.solrono.doctor.bean.dictionary.ProvinceInfo;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

//地区字典请求结果处理：省 -> 市 -> 区县名称
public class RegionListCallback implements Response.Listener<RegionInfoResultBean> {
    final BaseInfoActivity activity;

    public RegionListCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(RegionInfoResultBean response) {
        handleRegionResult(response);
    }

    public void handleRegionResult(RegionInfoResultBean response) {
        if (2000 == response.code) {
            // A fresh map replaces any earlier region data; LinkedHashMap keeps the server's
            // order, and a repeated province or city name overwrites the earlier entry.
            activity.setRegionData(new LinkedHashMap<String, LinkedHashMap<String, String[]>>());
            new LinkedHashMap<String, String[]>();
            ProvinceInfo province;
            for (int i = 0, size = response.data.size(); i < size; i++) {
                province = response.data.get(i);
                CityInfo city;
                LinkedHashMap<String, String[]> countyMap = new LinkedHashMap<String, String[]>();
                for (int j = 0; j < province.city.size(); j++) {
                    city = province.city.get(j);
                    // For example, a city with counties A and B maps to {"A", "B"}, and a city
                    // with no counties maps to an empty array.
                    CountyInfo[] countyInfos = city.county.toArray(new CountyInfo[city.county.size()]);
                    String[] countyNames = new String[countyInfos.length];
                    for (int k = 0; k < countyInfos.length; k++) {
                        countyNames[k] = countyInfos[k].name;
                    }
                    countyMap.put(city.name, countyNames);
                }
                activity.getRegionData().put(province.name, countyMap);
            }
            // The JSON is built from the full response, not from the nested map.
            Gson jsonParser = new Gson();
            activity.loadDictionaryByTypeInstance(jsonParser.toJson(response));
        }
    }
}
