/*
 * Builds one row of the scheduling service-time editor by inflating a layout with a checkable
 * header and a seek bar for the number of times. The row starts unchecked with the seek bar
 * hidden, and setNum checks it and shows the bar. The check and seek listeners read and update the
 * row's public view fields directly. Callers read back the checked state, the count from the seek
 * bar, and the type fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.MultipleElemRelativeLayout2;

/**
 * 修改服务项目时间:主项目类
 *
 */
public class ServiceTimeItemView extends LinearLayout{

	/**
	 * The view fields are public so the check and seek listeners can reach them; all of them are
	 * set in initView.
	 */
	public View rootView;
	public MultipleElemRelativeLayout2 multipleLayout;
	/** 	时间RelativeLayout		 **/
	public RelativeLayout seekLayout;
	public TextView titleView;
	/** 	时间TextView			 **/
	public TextView timesView;
	public SeekBar seekBar;
	/** 	类型		 		**/
	public String type;
	/**
	 * Set only by the five-argument constructor; null otherwise.
	 */
	public String typeId;
	/**
	 * Used as the summary suffix; a null name is shown as nothing.
	 */
	public String name;

	/**
	 * This constructor leaves name null, so the summary has no suffix and no icon or content text
	 * is set.
	 */
	public ServiceTimeItemView(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * 
	 * @param context
	 * @param name 名称
	 * @param type 类型
	 */
	public ServiceTimeItemView(Context context, String name, String type) {
		// The fields are assigned before initView so that its summary text includes the name.
		super(context);
		this.type = type;
		this.name = name;
		initView(context);
		
		setName(name);
		
		// type must not be null, or equals throws; any other type leaves the icon unset.
		if(type.equals("phone")){
			setLeftIcon(R.drawable.menu_phone_icon);
		}else if(type.equals("text")){
			setLeftIcon(R.drawable.menu_text_icon);
		}else if(type.equals("outer_service")){
			setLeftIcon(R.drawable.menu_order_icon);
		}
	}
	
	/**
	 * 
	 * @param context
	 * @param name 名称
	 * @param num 排班次数
	 * @param type 类型
	 * @param typeId 类型ID
	 */
	public ServiceTimeItemView(Context context, String name, int num, String type, String typeId) {
		super(context);
		this.type = type;
		this.typeId = typeId;
		this.name = name;
		initView(context);
		
		setName(name);
		// setNum runs after initView, so the row ends checked with the bar visible, overriding
		// initView's unchecked defaults.
		setNum(num);
		if(type.equals("phone")){
			setLeftIcon(R.drawable.menu_phone_icon);
		}else if(type.equals("text")){
			setLeftIcon(R.drawable.menu_text_icon);
		}else if(type.equals("outer_service")){
			setLeftIcon(R.drawable.menu_order_icon);
		}
	}
	
	/**
	 * Inflates into this view itself, so rootView is this layout and the lookups find the inflated
	 * children.
	 */
	private void initView(Context context){
		
		rootView = LayoutInflater.from(context).inflate(R.layout.scheduling_activity_set_item, this);
		multipleLayout = (MultipleElemRelativeLayout2)rootView.findViewById(R.id.mul_layout);
		seekLayout = (RelativeLayout)rootView.findViewById(R.id.mul_seek_layout);
		titleView = (TextView)rootView.findViewById(R.id.textview1);
		timesView = (TextView)rootView.findViewById(R.id.textview2);
		seekBar = (SeekBar)rootView.findViewById(R.id.seekbar);
		
		multipleLayout.setCheck(false);
		seekLayout.setVisibility(View.GONE);
		multipleLayout.setSummaryText(getResources().getString(R.string.sche_not_accept) + (name == null ? "" : name) );
		
		multipleLayout.setCheckClickListener(new ServiceTimeCheckListener( this ));
		
		seekBar.setOnSeekBarChangeListener(new ServiceTimeSeekListener( this ) );
		
	}

	/**
	 * Unlike the check listener, setNum sets the check state itself, because this change comes
	 * from code rather than a click.
	 */
	public void setNum(int num) {
		timesView.setText(getResources().getString(R.string.sche_times, num));
		seekBar.setProgress(num);
		multipleLayout.setCheck(true);
		multipleLayout.setSummaryText(getResources().getString(R.string.sche_accept) + (name == null ? "" : name));
		seekLayout.setVisibility(View.VISIBLE);
	}
	
	public void setName(String name) {
		multipleLayout.setContentText(name);
	}
	
	public void setLeftIcon(int resID) {
		multipleLayout.setLeftIcon(resID);
	}
	
	public boolean isAccepted() {
		return multipleLayout.isChecked();
	}
	
	public String getType() {
		return type;
	}
	
	/**
	 * Returns the seek bar progress, which the seek listener raises to 1 whenever a change brings
	 * it to 0.
	 */
	public int getCount() {
		return seekBar.getProgress();
	}
	
	public String getTypeId() {
		return typeId;
	}
	
}
