/*
 * Shows a single-button message dialog from the dlg_about layout, with an optional title and a
 * plain or styled body. setupLayout binds the two text views and routes the button to onClick.
 * Both onClick and hideProgress close the dialog through closeDialog.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.solrono.doctor.R;

public class ServiceBagAboutDialog extends BaseDialog {
    /**
     * Keep these without initializers: an initializer would run after the super constructor and
     * wipe a value assigned during it. The constructors' setters need both views already bound by
     * setupLayout.
     */
    TextView contentView2;
    TextView titleView;

    public ServiceBagAboutDialog(Context context, int titleRes, int contentRes, View view) {
        super(context, R.layout.dlg_about, null, view, DialogStyle.SINGLE_BUTTON);
        this.setTitleText(context.getResources().getString(titleRes));
        this.setContentText(context.getResources().getString(contentRes));
    }

    public ServiceBagAboutDialog(Context context, String title, String content, View view) {
        super(context, R.layout.dlg_about, null, view, DialogStyle.SINGLE_BUTTON);
        this.setTitleText(title);
        this.setContentText(content);
    }

    /**
     * 使按钮文字可自定义
     */
    public ServiceBagAboutDialog(Context context, String title, String content, String singleText, View view) {
        super(context, R.layout.dlg_about, null, view, DialogStyle.SINGLE_BUTTON);
        this.setTitleText(title);
        this.setContentText(content);
        this.setSingleText(singleText);
    }

    /**
     * 使按钮和文字都可自定义
     */
    public ServiceBagAboutDialog(Context context, String title, SpannableStringBuilder content, String singleText, View view) {
        super(context, R.layout.dlg_about, null, view, DialogStyle.SINGLE_BUTTON);
        this.setTitleText(title);
        this.setContentText(content);
        this.setSingleText(singleText);
    }

    /**
     * The layout reaches the super constructor as R.layout.dlg_about, not through this method.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void closeDialog() {
        // With an owner activity the dialog closes through super.onBackPressed(); otherwise it is
        // dismissed directly.
        if(this.getOwnerActivity() != null) {
            super.onBackPressed();
            return;
        }

        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        this.closeDialog();
    }

    /**
     * 此对话框想要隐藏加载中的提示，就直接隐藏此对话框就好
     */
    @Override
    public void hideProgress() {
        this.closeDialog();
    }

    public String getContentText() {
        // Reads the text view's current contents rather than a stored copy.
        return this.contentView2.getText().toString();
    }

    public void setContentText(String arg2) {
        this.contentView2.setText(arg2);
    }

    public void setContentText(SpannableStringBuilder arg2) {
        this.contentView2.setText(arg2);
    }

    public String getTitleText() {
        return this.titleView.getText().toString();
    }

    @Override
    protected void setupLayout(DialogStyle style) {
        super.setupLayout(style);
        this.getWindow().setGravity(17);
        this.titleView = (TextView) this.contentView.findViewById(R.id.about_title);
        this.contentView2 = (TextView) this.contentView.findViewById(R.id.about_text);
        // Routes the single button to this dialog's onClick, which closes it.
        this.setSingleListener(this);
    }

    public void setTitleText(String arg2) {
        // A null or empty title hides the title view, e.g. "" gives GONE while "Notice" is shown.
        if(arg2 != null && !"".equals(arg2)) {
            this.titleView.setText(arg2);
            this.titleView.setVisibility(View.VISIBLE);
            return;
        }

        this.titleView.setVisibility(View.GONE);
    }
}
