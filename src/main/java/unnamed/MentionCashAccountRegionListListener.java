/*
 * Converts a region response into a nested lookup for the account info screen: each province name
 * maps to a map from city name to that city's array of county names. On code 2000 it replaces the
 * activity's region map and fills it. It then serialises the whole response back to JSON with Gson
 * and hands that string to the activity. Other codes leave the existing map untouched.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.CityInfo;
import com.solrono.doctor.bean.dictionary.CountyInfo;
import com.solrono.doctor.bean.dictionary.ProvinceInfo;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

import java.util.LinkedHashMap;

public class MentionCashAccountRegionListListener implements Response.Listener {
   MentionCashAccountInfoActivity activity;

   public MentionCashAccountRegionListListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      loadRegions((RegionInfoResultBean)response);
   }

   public void loadRegions(RegionInfoResultBean resultBean) {
      if(2000 == resultBean.code) {
         ProvinceInfo provinceInfo;
         CityInfo cityInfo;
         CountyInfo[] countyInfos;
         String[] countyNames;
         LinkedHashMap<String, String[]> cityMap;
         // A fresh map is installed before the loop, so no province from an earlier response
         // remains. LinkedHashMap keeps the provinces and cities in the order the server sent
         // them.
         MentionCashAccountInfoActivity.setRegionMap(activity, new LinkedHashMap());
         new LinkedHashMap<>();
         int provinceCount = resultBean.data.size();
         int countyCount;
         for(int i=0; i<provinceCount; i++) {
            provinceInfo = resultBean.data.get(i);
            cityMap = new LinkedHashMap<>();
            for(int j=0; j<provinceInfo.city.size(); j++) {
               cityInfo = provinceInfo.city.get(j);
               // For example, a city with counties A and B gets the array [A, B], and a city with
               // no counties gets an empty array.
               countyInfos = cityInfo.county.toArray(new CountyInfo[cityInfo.county.size()]);
               countyNames = new String[countyInfos.length];
               countyCount = countyInfos.length;
               for(int k=0; k<countyCount; k++) {
                  countyNames[k] = countyInfos[k].name;
               }
               // If a city name repeats within one province, the later entry replaces the earlier
               // one; a repeated province name is handled the same way by the put below.
               cityMap.put(cityInfo.name, countyNames);
            }
            MentionCashAccountInfoActivity.getRegionMap(activity).put(provinceInfo.name, cityMap);
         }
         Gson parser = new Gson();
         MentionCashAccountInfoActivity.accessLoadRegions(activity, parser.toJson(resultBean));
      }
   }
}
