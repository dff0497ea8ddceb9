/*
 * Turns the region response for BaseInfoNextActivity into a nested map of province name to city
 * name to county names, then passes the whole response as JSON to loadRegionInfo. LinkedHashMaps
 * keep each level in server order.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.CityInfo;
import com.solrono.doctor.bean.dictionary.CountyInfo;
import com.solrono.doctor.bean.dictionary.ProvinceInfo;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

import java.util.LinkedHashMap;

public class RegionInfoListener implements Response.Listener
{
    final BaseInfoNextActivity activity;

    public RegionInfoListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleRegionInfo((RegionInfoResultBean) object);
    }

    public void handleRegionInfo(RegionInfoResultBean result)
    {
        // Only code 2000 replaces the region map; a new empty map is set before filling, so
        // earlier entries never survive a successful reply.
        if (2000 == result.code)
        {
            BaseInfoNextActivity.setRegionMap(activity, new LinkedHashMap<String, LinkedHashMap<String, String[]>>());
            LinkedHashMap<String, String[]> tempMap = new LinkedHashMap<>();
            for (int i = 0, size = result.data.size(); i < size; i++)
            {
                ProvinceInfo pi = result.data.get(i);
                Logger.verbose("TAG", "pi.name=" + pi.name);
                //循环市级
                LinkedHashMap<String, String[]> cityMap = new LinkedHashMap<>();
                for (int j = 0; j < pi.city.size(); j++)
                {
                    CityInfo ci = pi.city.get(j);
                    //循环区级
                    CountyInfo[] countys = new CountyInfo[ci.county.size()];
                    // The counties are copied to an array and their names taken in order; a city
                    // with no counties gets an empty array.
                    countys = ci.county.toArray(countys);
                    String[] stringArr = new String[countys.length];
                    for (int j2 = 0; j2 < countys.length; j2++)
                    {
                        stringArr[j2] = countys[j2].name;
                        Logger.verbose("TAG", "stringArr[j2]=" + stringArr[j2]);
                    }
                    Logger.verbose("TAG", "ci.name=" + ci.name);
                    // A province P with city C holding counties X and Y becomes {P: {C: [X, Y]}};
                    // a repeated city name in one province replaces the earlier entry.
                    cityMap.put(ci.name, stringArr);
                }
                BaseInfoNextActivity.getRegionMap(activity).put(pi.name, cityMap);
            }
            Gson converter = new Gson();
            BaseInfoNextActivity.loadRegionInfo(activity, converter.toJson(result));
        }

    }
}
