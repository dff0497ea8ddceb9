/*
 * Three-column province, city and area picker built on AlertDialog. setData flattens the nested
 * map into provinceNames, cityMap (province to its cities) and areaMap (province*city to its
 * areas), then shows the first entries. setValue or showDefault positions the columns and shows
 * the dialog. onValueChange keeps the lower columns in step with the column above and tracks the
 * selected strings. The confirm button dismisses the dialog and passes those strings to the
 * listener, joined with commas.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.CustomNumberPicker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 级联三选择器弹出 
 *
 */
public class CascadePickerDialog extends AlertDialog implements View.OnClickListener ,NumberPicker.OnValueChangeListener{
	/**
	 * Set by setValue, showDefault and onValueChange; a level with no entries leaves its value
	 * null.
	 */
	private String selectedProvince;
	private String selectedCity;
	private String selectedArea;
	private CascadePickerListener listener;
	private CustomNumberPicker provincePicker;
	private CustomNumberPicker cityPicker;
	private CustomNumberPicker areaPicker;
	private LinkedHashMap<String, LinkedHashMap<String,String[]>> dataMap = null;
	/**
	 * Stays null until setData has run; showDefault checks for this before indexing.
	 */
	private String[] provinceNames = null;
	private LinkedHashMap<String, String[]> cityMap = null;
	// key: province + "*" + city
	private LinkedHashMap<String, String[]> areaMap = null;

    /**
     * attrs is not read. The maps must exist before initViews and setData fill them.
     */
    public CascadePickerDialog(Context context, AttributeSet attrs) {
		super(context, 3);	
		 this.dataMap = new LinkedHashMap<String, LinkedHashMap<String,String[]>> ();
		 this.cityMap = new LinkedHashMap<String, String[]>();
		 this.areaMap = new LinkedHashMap<String, String[]>();
		 initViews(context);
	}

	/**
	 * Creates neither the maps nor the picker views; initViews is called only by the other
	 * constructors.
	 */
	protected CascadePickerDialog(Context context, boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public CascadePickerDialog(Context context) {
		this(context,null);
    }
    
    /**
     * The three pickers share one change listener and are told apart by view id in onValueChange,
     * and both buttons go to onClick.
     */
    private void initViews(Context context){
    	LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.layout_cascade_picker, null);
		provincePicker = (CustomNumberPicker) rootView.findViewById(R.id.picker1);
		provincePicker.setOnValueChangedListener(this);
		provincePicker.setMinValue(0);

		cityPicker = (CustomNumberPicker) rootView.findViewById(R.id.picker2);
		cityPicker.setOnValueChangedListener(this);
		cityPicker.setMinValue(0);

		areaPicker = (CustomNumberPicker) rootView.findViewById(R.id.picker3);
		areaPicker.setOnValueChangedListener(this);
		areaPicker.setMinValue(0);
				
		rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		rootView.findViewById(R.id.btn_sure).setOnClickListener(this);		
        setView(rootView);
    }
    
    /**
	 * 设置城市选中监听器.
     * @param listener 监听器.
	 */
	public void setOnSelectedListener(CascadePickerListener listener) {
		this.listener = listener;
	}
	
    /**
     * 设置城市数据.
     *@param map,数据.province,city,area
     */
    public void setData(LinkedHashMap<String, LinkedHashMap<String,String[]>> map){
    	// A null map is ignored and any earlier data is kept.
    	if(map==null){
    		return;
    	}
    	this.dataMap = map;
    	provincePicker.setMaxValue(dataMap.size());
    	Set<String> provinceSet = dataMap.keySet();
    	provinceNames = new String[provinceSet.size()];
    	Iterator<String> provinceItr = provinceSet.iterator();
    	int pindex = 0;
    	// Walks provinces in insertion order, so the picker order follows the order of the
    	// caller's map.
    	while(provinceItr.hasNext()){//省份数据提取
    		provinceNames[pindex] = provinceItr.next();
    		
    		LinkedHashMap<String,String[]> cityManMap = dataMap.get(provinceNames[pindex]);
    		Set<String> citySet = cityManMap.keySet();
    		//添加城市.
    		String[] cityArr = new String[citySet.size()];
    		// Fills cityArr with the city keys in map order; that array becomes the city column
    		// for this province.
    		citySet.<String>toArray(cityArr);
    		cityMap.put(provinceNames[pindex], cityArr);
    		
    		String[] city = new String[citySet.size()];
    		Iterator<String> proItr = citySet.iterator();
    		int cindex = 0;
    		while(proItr.hasNext()){//城市数据提取.
    			city[cindex] = proItr.next();
    			// The area key joins the two names with "*"; province "P" and city "C" give "P*C".
    			areaMap.put(provinceNames[pindex] + "*" + city[cindex],cityManMap.get(city[cindex]));
    			cindex++;
    		}  
    		pindex++;
    	} 
    	
    	// The range is 0 to count minus 1; three provinces give 0..2.
    	provincePicker.setMaxValue(provinceNames.length - 1);
    	provincePicker.setMinValue(0);
    	provincePicker.setDisplayedValues(provinceNames);
		if(provinceNames.length > 0){
			// Displayed values are cleared before the range changes and set again after it, so the
			// old array is never paired with a different range.
			cityPicker.setDisplayedValues(null);
			cityPicker.setMaxValue(cityMap.get(provinceNames[0]).length - 1);
			cityPicker.setMinValue(0);
			cityPicker.setDisplayedValues(cityMap.get(provinceNames[0]));
			
			areaPicker.setDisplayedValues(null);
			areaPicker.setMaxValue(areaMap.get(provinceNames[0] + "*" + cityMap.get(provinceNames[0])[0]).length - 1);
			areaPicker.setMinValue(0);
			areaPicker.setDisplayedValues(areaMap.get(provinceNames[0] + "*" + cityMap.get(provinceNames[0])[0]));
		}    	
    } 
    
    /**
     * 设置显示数据
     */
    public void setValue(String s){
    	Logger.verbose("TAG", "value=" + s);
    	// Empty input does nothing, and the dialog is not shown.
    	if(!StringUtils.isEmpty(s)){
    		// Expects "province,city,area". Part 0 picks the province, part 1 the city and part 2
    		// the area, and any further parts are ignored.
    		String[] areas = s.split(",");
    		for(int i = 0 ; i< areas.length ; i++){
    			// An unknown province leaves both the picker and selectedProvince as they were.
    			if(i == 0){//设置省份
					for(int j = 0 ; j< provinceNames.length ; j++){
						if(provinceNames[j].equals(areas[i])){
							provincePicker.setValue(j);
							selectedProvince = provinceNames[j];
							break;
						}
					}
    			}else if(i == 1){//设置城市
					// Looks up cities by the raw first part, not by selectedProvince, so an
					// unmatched province still finds no city list.
					String[] array = cityMap.get(areas[i - 1]);
					if(array != null && array .length > 0){    						
						cityPicker.setDisplayedValues(null);
						cityPicker.setMaxValue(array.length - 1);
						cityPicker.setDisplayedValues(array);
						for(int j = 0 ; j< array.length ; j++){
							if(array[j].equals(areas[i])){
								cityPicker.setValue(j);
								selectedCity = array[j];
								break;
							}
						}
					}else{
						// With no city list, the column shows a single "--" and no city is
						// selected.
						selectedCity = null;
						cityPicker.setDisplayedValues(null);
						cityPicker.setMaxValue(0);
						
						cityPicker.setDisplayedValues(new String[]{"--"});
		    			cityPicker.setMinValue(0);
					}
    			} else if (i == 2) {// 地区
    				// The key is built from whatever selectedProvince and selectedCity hold after
    				// the earlier parts, including values left from before.
    				String[] array = areaMap.get(selectedProvince + "*" + selectedCity);
    				if (array != null && array.length > 0) {
    					areaPicker.setDisplayedValues(null);
    					areaPicker.setMaxValue(array.length - 1);
    					areaPicker.setDisplayedValues(array);
    					// There is no break, so the scan continues after a match and the last
    					// equal entry wins.
    					for (int j = 0; j < array.length; j++) {
    						if (array[j].equals(areas[i])) {
    							areaPicker.setValue(j);
    							selectedArea = array[j];
    						}
    					}
    				} else {
    					selectedArea = null;
    					areaPicker.setDisplayedValues(null);
    					areaPicker.setMaxValue(0);

    					areaPicker.setDisplayedValues(new String[] { "--" });
    					areaPicker.setMinValue(0);
    				}
    			}
    		}  
    		// Shown only after every column has been positioned.
    		show();
    	}
    }
    
    /**
     * 显示默认数据
     */
    public void showDefault(){
    	// Selects index 0 in every column; with no data, the dialog is still shown with empty
    	// columns.
    	if(provinceNames != null && provinceNames.length > 0){
    		provincePicker.setValue(0);
    		selectedProvince = provinceNames[0];
    		
    		String[] cityArr = cityMap.get(selectedProvince);
    		cityPicker.setDisplayedValues(null);
    		cityPicker.setMaxValue(cityArr.length - 1);
    		cityPicker.setDisplayedValues(cityArr);
    		cityPicker.setValue(0);
    		selectedCity= cityArr[0];
    		
    		String[] areaArr = areaMap.get(selectedProvince + "*" + selectedCity);
    		areaPicker.setDisplayedValues(null);
    		areaPicker.setMaxValue(areaArr.length - 1);
    		areaPicker.setDisplayedValues(areaArr);
    		areaPicker.setValue(0);
    		selectedArea = areaArr[0];
    	}
    	show();
    }
    
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		switch(picker.getId()){
		case R.id.picker1:{		
			// Updated even when the value did not change; the lower columns are rebuilt only on a
			// real change.
			selectedProvince = provinceNames[newVal];
			if(oldVal != newVal){
				String key = provinceNames[newVal];
				
				String[] cityArr = cityMap.get(key);
				
				// A null list, meaning a province absent from cityMap, leaves the city and area
				// columns untouched.
				if(cityArr != null && cityArr.length > 0){
					cityPicker.setDisplayedValues(null);
					cityPicker.setMaxValue(cityArr.length - 1);
					cityPicker.setDisplayedValues(cityArr);
					cityPicker.setMinValue(0);
					
					// selectedCity becomes the new province's first city, and its areas fill the
					// third column.
					selectedCity = cityMap.get(selectedProvince)[0];
					
					String[] areaArr = areaMap.get(selectedProvince + "*" + selectedCity); 
					if(areaArr != null && areaArr.length > 0){
						selectedArea = areaArr[0];
						
						areaPicker.setDisplayedValues(null);
						areaPicker.setMaxValue(areaArr.length - 1);
						areaPicker.setDisplayedValues(areaArr);
						areaPicker.setMinValue(0);
					}else if(areaArr != null && areaArr.length == 0){
						selectedArea = null;
						areaPicker.setDisplayedValues(null);
		    			areaPicker.setMaxValue(0);
		    			
		    			areaPicker.setDisplayedValues(new String[]{"--"});
		    			areaPicker.setMinValue(0);
					}
				}else if(cityArr != null && cityArr.length == 0){
					selectedCity= null;
					cityPicker.setDisplayedValues(null);
	    			cityPicker.setMaxValue(0);
	    			
	    			cityPicker.setDisplayedValues(new String[]{"--"});
	    			cityPicker.setMinValue(0);
	    			
	    			selectedArea = null;
					areaPicker.setDisplayedValues(null);
	    			areaPicker.setMaxValue(0);
	    			
	    			areaPicker.setDisplayedValues(new String[]{"--"});
	    			areaPicker.setMinValue(0);
				}
			}
			break;
		}
		case R.id.picker2:{
			// If no province was chosen yet, the first one is used, which is the one setData
			// shows.
			if(StringUtils.isEmpty(selectedProvince)){
				selectedProvince = provinceNames[0];
			}
			// newVal indexes the city list of selectedProvince, which must be the list the city
			// column is showing.
			selectedCity= cityMap.get(selectedProvince)[newVal];
			if(oldVal != newVal){
				String cityPro = cityMap.get(selectedProvince)[newVal];
				String[] areaArr = areaMap.get(selectedProvince + "*" + cityPro);
				if(areaArr != null && areaArr.length > 0){
					selectedArea = areaArr[0];
					
					areaPicker.setDisplayedValues(null);
					areaPicker.setMaxValue(areaArr.length - 1);
					areaPicker.setDisplayedValues(areaArr);
					areaPicker.setMinValue(0);
				}else if(areaArr != null && areaArr.length == 0 ){
					selectedArea = null;
					areaPicker.setDisplayedValues(null);
	    			areaPicker.setMaxValue(0);
	    			
	    			areaPicker.setDisplayedValues(new String[]{"--"});
	    			areaPicker.setMinValue(0);
				}
			}	
			break;
		}
		case R.id.picker3:{
			// Uses selectedProvince and selectedCity when they name a known pair, else the shown row.
			String[] areaArr = areaMap.get(selectedProvince + "*" + selectedCity);
			selectedArea = areaArr != null ? areaArr[newVal] : areaPicker.getDisplayedValues()[newVal];	
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Confirm dismisses before notifying, so the listener runs with the dialog already closed.
		switch(v.getId()){
		case R.id.btn_sure:{
			dismiss();
			Logger.verbose("TAG", "mProvince=" + selectedProvince + ",mCity=" + selectedCity + ",mArea=" + selectedArea);
			if(listener  != null){
				// Joins the non-empty parts with commas in the format setValue reads. Province "P"
				// with no city or area gives "P"; all three give "P,C,A".
				StringBuffer sbLevelFlag = new StringBuffer();
				if(StringUtils.isNotEmpty(selectedProvince)) {
					sbLevelFlag.append(selectedProvince);
				}
				if(StringUtils.isNotEmpty(selectedCity)) {
					sbLevelFlag.append(",");
					sbLevelFlag.append(selectedCity);
				}
				if(StringUtils.isNotEmpty(selectedArea)) {
					sbLevelFlag.append(",");
					sbLevelFlag.append(selectedArea);
				}
				// Besides the joined string, the raw parts are passed as well, any of which may be
				// null.
				listener.onSelected(sbLevelFlag.toString(),selectedProvince, selectedCity, selectedArea);			
			}
			break;
		}
		case R.id.btn_cancel:{
			dismiss();
			break;
		}
		default:
			break;
		}
	}
}
