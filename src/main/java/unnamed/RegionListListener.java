/*
 * Turns the region reply into a three-level lookup on the add-hospital activity: province name to
 * city name to an array of county names. LinkedHashMap keeps the server's order at each level.
 * After that, the whole reply is converted to JSON and handed to the activity's region list
 * loader. Replies whose code is not 2000 are ignored.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.CityInfo;
import com.solrono.doctor.bean.dictionary.CountyInfo;
import com.solrono.doctor.bean.dictionary.ProvinceInfo;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.ui.activity.user.BelongHospitalAddActivity;

import java.util.LinkedHashMap;

public class RegionListListener implements Response.Listener<RegionInfoResultBean> {
    final BelongHospitalAddActivity activity;

    public RegionListListener(final BelongHospitalAddActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final RegionInfoResultBean regionInfoResultBean) {
        this.loadRegions(regionInfoResultBean);
    }

    public void loadRegions(final RegionInfoResultBean regionInfoResultBean) {
        if (2000 == regionInfoResultBean.code) {
            // A new outer map replaces any earlier one, so every reply rebuilds the lookup from
            // scratch.
            BelongHospitalAddActivity.setRegionMap(this.activity, new LinkedHashMap<Object, LinkedHashMap<Object, String[]>>());
            new LinkedHashMap();
            for (int size = regionInfoResultBean.data.size(), i = 0; i < size; ++i) {
                final ProvinceInfo provinceInfo = regionInfoResultBean.data.get(i);
                // This map holds one province's cities, keyed by city name.
                final LinkedHashMap<Object, String[]> value = new LinkedHashMap<Object, String[]>();
                for (int j = 0; j < provinceInfo.city.size(); ++j) {
                    final CityInfo cityInfo = provinceInfo.city.get(j);
                    // The county names are copied into a plain array in list order, for example
                    // counties A and B give the array [A, B]; a city with no counties gets an
                    // empty array.
                    final CountyInfo[] array = cityInfo.county.toArray(new CountyInfo[cityInfo.county.size()]);
                    final String[] array2 = new String[array.length];
                    for (int k = 0; k < array.length; ++k) {
                        array2[k] = array[k].name;
                    }
                    value.put(cityInfo.name, array2);
                }
                // A province or city name that repeats overwrites the earlier entry and keeps the
                // position of the first one.
                BelongHospitalAddActivity.getRegionMap(this.activity).put(provinceInfo.name, value);
            }
            // The loader is given the full reply as JSON, not the map built above.
            BelongHospitalAddActivity.callLoadRegionList(this.activity, new Gson().toJson(regionInfoResultBean));
        }
    }
}
